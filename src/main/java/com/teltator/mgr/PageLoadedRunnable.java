/*
 * After the banner's page loads, refreshes the ad width and sizes the ad view: zero height while
 * the banner is hidden, content height otherwise.
 */
package com.teltator.mgr;

import android.webkit.WebView;
import android.widget.LinearLayout;

class PageLoadedRunnable implements Runnable {
	final BannerLoader loader;
	final WebView webView;

	PageLoadedRunnable(BannerLoader loader, WebView webView) {
		this.loader = loader;
		this.webView = webView;
	}

	public void run() {
		// This runs before the error check, so an error page still updates adWidth.
		this.loader.banner.adWidth = new SDKUtils(this.loader.banner.context).initAdWidth();

		// A page titled "error", in any letter case, leaves the ad view's current layout
		// untouched.
		if ("error".equalsIgnoreCase(this.webView.getTitle())) {
			return;
		}
		if (this.loader.banner.hidden) {
			this.loader.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
					this.loader.banner.adWidth, 0));
		} else
			this.loader.banner.adView.setLayoutParams(new LinearLayout.LayoutParams(
					this.loader.banner.adWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
