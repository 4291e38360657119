/*
 * One class serves the host, through showExitDialog and getAppName, and the banner page once
 * AdBanner fills bannerView, bannerContainer and bannerListener. Script calls arrive off the main
 * thread, so each interface method only posts a runnable that works on those fields.
 */
package com.teltator.mgr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

/**
 * Helpers for the host app, and the banner page's script interface: each script call is posted to
 * the main thread.
 */
public class SDKUtils {
	final Context context;
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null unless set by AdBanner; closing also works with a null listener.
	 */
	View bannerView;
	LinearLayout bannerContainer;
	BannerListener bannerListener;

	public SDKUtils(Context context) {
		this.context = context;
	}

	WindowManager windowManager() {
		return (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * The default display's width in pixels.
	 */
	int initAdWidth() {
		return windowManager().getDefaultDisplay().getWidth();
	}

	String getAppName() {
		return this.context.getPackageManager()
				.getApplicationLabel(this.context.getApplicationInfo())
				.toString();
	}

	/**
	 * An empty height sizes the banner by the display's width.
	 */
	@JavascriptInterface
	public void showBanner(String height) {
		// Example: "80" gives width x 80; "" gives width x (int) (width / 6.4F), which is 75 for a
		// 480-pixel display.
		this.handler.post(new ShowBannerRunnable(this, height));
	}

	@JavascriptInterface
	public void closeBanner() {
		this.handler.post(new BannerCloseRunnable(this));
	}

	@JavascriptInterface
	public void fullScreen() {
		// The window manager is looked up on the calling thread and handed over.
		this.handler.post(new FullScreenBannerRunnable(this, windowManager()));
	}

	@JavascriptInterface
	public void collapseBanner() {
		this.handler.post(new CollapseBannerRunnable(this));
	}

	/**
	 * Asks whether to leave the app; Exit finishes the activity that context is.
	 */
	public void showExitDialog() {
		// Cancel has no listener, so it only dismisses.
		new AdDialog().create(this.context, new AdDialogData("Exit",
				"Leave " + getAppName() + "?", "Exit",
				new FinishActivityListener(this), "Cancel", null)).show();
	}
}
