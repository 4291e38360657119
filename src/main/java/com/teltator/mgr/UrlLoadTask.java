/*
 * Loads a URL into a WebView when load is called; setup keeps the base class's empty behavior.
 */
package com.teltator.mgr;

import android.webkit.WebView;

class UrlLoadTask extends BaseUrlTask {

	final NetworkUtils helper;
	final WebView webView;
	final String url;

	UrlLoadTask(NetworkUtils helper, WebView webView, String url) {
		this.helper = helper;

		this.webView = webView;
		this.url = url;
	}

	protected void load() {
		// A null WebView or an empty URL makes load do nothing.
		if ((this.webView == null) || (NetworkUtils.isEmpty(this.url))) {
			return;
		}
		this.webView.loadUrl(this.url);
	}
}
