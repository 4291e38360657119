/*
 * Holds the context and server url used by the popup's app dialog, the ad download and the
 * one-time update prompt; both dialogs reach the screen through runnables posted to the main
 * looper.
 */
package com.teltator.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The host app's link to the ad server; url is the server's address, ending in '/'.
 */
public class AppConnect {
	/**
	 * Static and reassigned by every constructor, so the stored prompt flag is shared by all
	 * instances.
	 */
	static SharedPreferences prefs;
	// True while the update prompt is open.
	static boolean dialogShowing;
	final Context context;
	final String url;

	public AppConnect(Context context, String url) {
		this.context = context;
		this.url = url;
		prefs = context.getSharedPreferences("com.teltator.mgr",
				Context.MODE_PRIVATE);
	}

	/**
	 * Fetches the ad's app, named by the ad id.
	 */
	void downloadAd(Context context, String adId) {
		new AppDownloader().download(context, this.url + "download?ad_id="
				+ adId, adId);
	}

	void showAppDialog(Context context, AdInfo adInfo) {
		AdDialogData data = new AdDialogData(adInfo.title, adInfo.text,
				"Download", new DownloadAdListener(this, adInfo), "Cancel",
				new CancelListener(this));
		new Handler(Looper.getMainLooper())
				.post(new ShowAdDialogWithContextRunnable(this, context, data));
	}

	/**
	 * Offers the host app's new version at url, once.
	 */
	public void showPromptDialog(String url) {
		// dialogShowing stops a repeat call before the posted dialog appears; the stored flag
		// stops every later one.
		if (dialogShowing || prefs.getBoolean(AppConfig.KEY_PROMPT_SHOWN, false))
			return;
		dialogShowing = true;
		Dialog dialog = new AdDialog().create(this.context, new AdDialogData(
				"Update", "A new version of this app is available.",
				"Download", new ConfirmDownloadListener(this, url), "Cancel",
				new ClearFlagListener(this)));
		// The flag is stored when the dialog appears, not when it is answered.
		dialog.setOnShowListener(new MarkShownListener(this));
		new Handler(Looper.getMainLooper())
				.post(new ShowPromptDialogRunnable(this, dialog));
	}
}
