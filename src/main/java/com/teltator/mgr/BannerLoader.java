/*
 * Turns the banner WebView's load events into layout runnables posted on the banner's main-looper
 * handler: start, finish and error each post their own, so sizing runs after the callback returns
 * and in the order of the events.
 */
package com.teltator.mgr;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sizes the banner as its page loads.
 */
class BannerLoader extends WebViewClient {
	final AdBanner banner;

	BannerLoader(AdBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.banner.handler.post(new InitLayoutRunnable(this));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		this.banner.handler.post(new PageLoadedRunnable(this, view));
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.banner.handler.post(new ResetLayoutRunnable(this));
	}
}
