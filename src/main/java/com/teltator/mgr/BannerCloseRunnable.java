package com.teltator.mgr;

import android.widget.LinearLayout;

class BannerCloseRunnable implements Runnable {
	final SDKUtils utils;

	BannerCloseRunnable(SDKUtils utils) {

		this.utils = utils;
	}

	/**
	 * Full width, height 0 collapses the banner before its views are removed.
	 */
	public void run() {
		this.utils.bannerView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		this.utils.bannerContainer.removeAllViews();

		// The listener is optional.
		if (this.utils.bannerListener != null)
			this.utils.bannerListener.onBannerClose();
	}
}
