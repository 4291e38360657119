package com.teltator.mgr;

import android.widget.LinearLayout;

class ResetLayoutRunnable implements Runnable {
	final BannerLoader holder;

	ResetLayoutRunnable(BannerLoader holder) {
		this.holder = holder;
	}

	/**
	 * Zero height keeps the banner hidden.
	 */
	public void run() {
		this.holder.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}
}
