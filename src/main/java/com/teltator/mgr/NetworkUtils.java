/*
 * request fetches and parses the ad list for its AdManager and passes it on through an AdLoadTask;
 * any failure ends the call without touching the current list. loadUrl hands a banner WebView to a
 * UrlLoadTask.
 */
package com.teltator.mgr;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

class NetworkUtils {
	/**
	 * Null for the banner's instance; request reads manager.connect when the server is
	 * unreachable, so it needs one.
	 */
	final AdManager manager;

	NetworkUtils(AdManager manager) {
		this.manager = manager;
	}

	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * GETs url + extra on the calling thread; a non-empty JSON array of ads is handed to the
	 * manager in list mode. An unreachable server is reported in an alert.
	 */
	void request(String url, String extra) {
		List<AdInfo> list = new ArrayList<AdInfo>();
		try {
			InputStream in = new URL(url + extra).openStream();
			// The \A delimiter makes the whole body one token.
			JSONArray array = new JSONArray(new Scanner(in, "UTF-8")
					.useDelimiter("\\A").next());
			in.close();
			for (int i = 0; i < array.length(); i++) {
				JSONObject ad = array.getJSONObject(i);
				// A missing id, url or image throws JSONException and drops the whole list; title
				// and text default to empty.
				list.add(new AdInfo(ad.getString("id"), ad.getString("url"),
						ad.getString("image"), ad.optString("title"), ad
								.optString("text")));
			}
		} catch (IOException e) {
			AdDialogData data = new AdDialogData("Network",
					"The ad server can't be reached.", "OK",
					new DismissDialogListener(this), null, null);
			new Handler(Looper.getMainLooper()).post(new ShowAdDialogRunnable(
					this.manager.connect, data));
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// An empty array starts nothing and leaves adList as it was.
		if (!list.isEmpty()) {
			AdLoadTask task = new AdLoadTask(this.manager, null);
			task.adList = list;
			task.execute(new Void[0]);
		}
	}

	void loadUrl(WebView webView, String url) {
		new UrlLoadTask(this, webView, url).load();
	}
}
