/*
 * Lays out the banner ad view with wrap-content width and zero height, unlike InitLayoutRunnable,
 * which uses the computed ad width.
 */
package com.teltator.mgr;

import android.widget.LinearLayout;

class ResetLayoutRunnable implements Runnable {
	final BannerLoader loader;

	ResetLayoutRunnable(BannerLoader loader) {
		this.loader = loader;
	}

	public void run() {
		this.loader.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}
}
