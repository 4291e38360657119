package com.teltator.mgr;

import android.webkit.WebView;
import android.widget.LinearLayout;

class PageLoadedRunnable implements Runnable {
	final BannerLoader holder;
	final WebView webView;

	PageLoadedRunnable(BannerLoader holder, WebView webView) {
		this.holder = holder;
		this.webView = webView;
	}

	public void run() {
		this.holder.banner.adWidth = new SDKUtils(this.holder.banner.context).initAdWidth();

		// A page titled "error", in any case, leaves the current layout unchanged.
		if ("error".equalsIgnoreCase(this.webView.getTitle())) {
			return;
		}
		// A hidden banner keeps zero height; otherwise it wraps its content.
		if (this.holder.banner.hidden) {
			this.holder.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
					this.holder.banner.adWidth, 0));
		} else
			this.holder.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
					this.holder.banner.adWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
