/*
 * Sizes the banner to the computed ad width and a height taken from heightText or derived from the
 * width, then attaches it to the container.
 */
package com.teltator.mgr;

import android.widget.LinearLayout;

class ShowBannerRunnable implements Runnable {
	final SDKUtils utils;
	final String heightText;

	ShowBannerRunnable(SDKUtils utils, String heightText) {
		this.utils = utils;
		this.heightText = heightText;
	}

	public void run() {
		int width = this.utils.initAdWidth();
		int height = 0;
		if (!NetworkUtils.isEmpty(this.heightText)) {
			height = Integer.parseInt(this.heightText);
		} else {
			// Without heightText the height is width / 6.4, truncated: width 640 gives 100 and
			// width 300 gives 46.
			height = (int) (width / 6.4F);
		}
		this.utils.bannerView.setLayoutParams(new LinearLayout.LayoutParams(width,
				height));
		// The parent check keeps a second run from adding the same view again, which addView would
		// reject with an exception.
		if (this.utils.bannerView.getParent() == null) {
			this.utils.bannerContainer.addView(this.utils.bannerView);
		}
	}
}
