/*
 * Gives the banner view full parent width and zero height, hiding it while it stays attached to
 * its container.
 */
package com.teltator.mgr;

import android.widget.LinearLayout;

class CollapseBannerRunnable implements Runnable {
	final SDKUtils utils;

	CollapseBannerRunnable(SDKUtils utils) {
		this.utils = utils;
	}

	public void run() {
		this.utils.bannerView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
	}
}
