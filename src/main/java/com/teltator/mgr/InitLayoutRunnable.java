/*
 * Recomputes the banner's ad width and stores it, then lays out the ad view at that width with
 * zero height so it stays collapsed.
 */
package com.teltator.mgr;

import android.widget.LinearLayout;

class InitLayoutRunnable implements Runnable {

	final BannerLoader loader;

	InitLayoutRunnable(BannerLoader loader) {
		this.loader = loader;
	}

	public void run() {
		this.loader.banner.adWidth = new SDKUtils(this.loader.banner.context).initAdWidth();

		this.loader.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
				this.loader.banner.adWidth, 0));
	}
}
