/*
 * Sizes the banner view to the default display's width and height in pixels. The size is read on
 * each run, so it follows the current rotation.
 */
package com.teltator.mgr;

import android.view.WindowManager;
import android.widget.LinearLayout;

class FullScreenBannerRunnable implements Runnable {
	final SDKUtils utils;
	final WindowManager windowManager;

	FullScreenBannerRunnable(SDKUtils utils,
			WindowManager windowManager) {
		this.utils = utils;
		this.windowManager = windowManager;
	}

	public void run() {
		this.utils.bannerView.setLayoutParams(new LinearLayout.LayoutParams(
				windowManager.getDefaultDisplay().getWidth(), windowManager
						.getDefaultDisplay().getHeight()));
	}
}
