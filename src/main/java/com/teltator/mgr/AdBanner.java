/*
 * Builds the banner WebView with script enabled, lets a BannerLoader follow its loads and
 * registers, as the page's "sdk" interface, an SDKUtils that knows the view, container and
 * listener. The view joins the container before its url loads, and every later size change runs on
 * the main-looper handler.
 */
package com.teltator.mgr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * A web banner: a WebView in the host's container, loading the banner page at url. The page
 * calls the "sdk" script interface to size, collapse or close it.
 */
public class AdBanner {
	final Context context;
	final WebView adView;
	final BannerLoader loader;
	final Handler handler = new Handler(Looper.getMainLooper());
	int adWidth;
	boolean hidden;

	public AdBanner(Context context, LinearLayout container, String url,
			BannerListener listener) {
		this.context = context;
		this.adView = new WebView(context);
		this.adView.getSettings().setJavaScriptEnabled(true);
		this.loader = new BannerLoader(this);
		this.adView.setWebViewClient(this.loader);
		SDKUtils utils = new SDKUtils(context);
		utils.bannerView = this.adView;
		utils.bannerContainer = container;
		utils.bannerListener = listener;
		this.adView.addJavascriptInterface(utils, "sdk");
		container.addView(this.adView);
		// Built without an AdManager, as only the WebView path is used here.
		new NetworkUtils(null).loadUrl(this.adView, url);
	}

	/**
	 * A hidden banner keeps zero height; applied at once.
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		// Reuses the finished-page runnable, so hiding goes through the same sizing path as a
		// load.
		this.handler.post(new PageLoadedRunnable(this.loader, this.adView));
	}
}
