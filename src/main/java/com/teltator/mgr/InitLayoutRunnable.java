package com.teltator.mgr;

import android.widget.LinearLayout;

class InitLayoutRunnable implements Runnable {

	final BannerLoader holder;

	InitLayoutRunnable(BannerLoader holder) {
		this.holder = holder;
	}

	public void run() {
		// Width is recomputed each run; height starts at 0 until the page loads.
		this.holder.banner.adWidth = new SDKUtils(this.holder.banner.context).initAdWidth();

		this.holder.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
				this.holder.banner.adWidth, 0));
	}
}
