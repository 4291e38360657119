/*
 * loadAds asks the server on a new thread, and a non-empty reply runs an AdLoadTask that fills
 * adList. showAd runs another AdLoadTask for the first ad, whose background work is showAdInfo: it
 * fetches the image, records it in bitmaps and lastAdId, then posts showPopup to the main thread.
 * Once the popup closes, the next list request carries the listed ids, and the stored bitmaps are
 * recycled and dropped.
 */
package com.teltator.mgr;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Popup ads: loads the server's list of ads and shows them one at a time.
 */
public class AdManager {
	final AppConnect connect;
	final String publisherAppId;
	final String publisherUserId;
	final String extraParams;
	/**
	 * Queries therefore start with "ads?&", because request appends "&publisher_app_id=..." to
	 * this url.
	 */
	final String listUrl;
	final NetworkUtils requester;
	/**
	 * Null until the first list arrives; showAd does nothing before that, and each later list
	 * replaces it.
	 */
	List<AdInfo> adList;
	/**
	 * Same order as adList; read together with lastAdId to build the ad_ids of the next request.
	 */
	List<String> adIds;
	// The shown bitmaps; nulled once they are freed.
	List<Bitmap> bitmaps;
	/**
	 * Set in the background before the popup is posted, so it names the ad being shown.
	 */
	String lastAdId;

	public AdManager(AppConnect connect, String publisherAppId,
			String publisherUserId, String extraParams) {
		this.connect = connect;
		this.publisherAppId = publisherAppId;
		this.publisherUserId = publisherUserId;
		this.extraParams = extraParams;
		this.listUrl = connect.url + "ads?";
		this.requester = new NetworkUtils(this);
	}

	/**
	 * Returns at once and makes one request per call. Example with app1, user1 and channel=x:
	 * ads?&publisher_app_id=app1&publisher_user_id=user1&channel=x; an empty extraParams leaves a
	 * trailing "&".
	 */
	public void loadAds() {
		new Thread() {
			public void run() {
				requester.request(listUrl, "&publisher_app_id="
						+ publisherAppId + "&publisher_user_id="
						+ publisherUserId + "&" + extraParams);
			}
		}.start();
	}

	void loadAdList(List<AdInfo> list) {
		// Ids are collected first, then both fields are set together; an empty list gives empty
		// ids.
		List<String> ids = new ArrayList<String>();
		for (AdInfo adInfo : list)
			ids.add(adInfo.getAdId());
		this.adList = list;
		this.adIds = ids;
	}

	/**
	 * Shows the first ad of the list; nothing before a list is loaded.
	 */
	public void showAd() {
		// Only the first ad of a list is ever shown; a new list is what changes the next ad.
		if (this.adList != null)
			new AdLoadTask(this, this.adList.get(0)).execute(new Void[0]);
	}

	/**
	 * Runs in the background: fetches the ad's image, then opens the popup on the main thread.
	 */
	void showAdInfo(final AdInfo adInfo) {
		final Bitmap bitmap;
		try {
			InputStream in = new URL(adInfo.imageUrl).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Created lazily because freeing sets the list back to null.
		if (this.bitmaps == null)
			this.bitmaps = new ArrayList<Bitmap>();
		this.bitmaps.add(bitmap);
		this.lastAdId = adInfo.getAdId();
		// Views may only be built on the main thread, while this runs in the background.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				showPopup(adInfo, bitmap);
			}
		});
	}

	/**
	 * The ad's image over a close button; tapping the image reports the click and opens the app
	 * dialog. Once the popup closes, the next ads are requested.
	 */
	void showPopup(final AdInfo adInfo, Bitmap bitmap) {
		final Context context = this.connect.context;
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(8, 8, 8, 8);
		panel.setBackgroundDrawable(CornerDrawables.createRoundedDrawable(12,
				"#FFFFFF"));
		DialogImageView image = new DialogImageView(this, context, dialog);
		image.setBackgroundDrawable(CornerDrawables.createTopRoundedDrawable(
				12, "#EEEEEE"));
		image.setImageBitmap(bitmap);
		// Hidden until the posted ShowImageRunnable runs after show(); the popup is found with the
		// image visible.
		image.setVisibility(View.INVISIBLE);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The click is reported first, then the popup closes and the app dialog is posted.
				new AdInfoRequestRunnable(AdManager.this, adInfo).run();
				dialog.dismiss();
				connect.showAppDialog(context, adInfo);
			}
		});
		panel.addView(image);
		LinearLayout close = new LinearLayout(context);
		close.setGravity(Gravity.CENTER);
		close.setPadding(8, 8, 8, 8);
		TextView word = new TextView(context);
		word.setText("Close");
		word.setTextColor(Color.WHITE);
		close.addView(word);
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(Color.parseColor("#3366CC"));
		GradientDrawable pressed = new GradientDrawable();
		pressed.setColor(Color.parseColor("#1A3366"));
		close.setBackgroundDrawable(normal);
		close.setOnTouchListener(new ButtonTouchListener(this, close, normal,
				pressed));
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		panel.addView(close);
		dialog.setContentView(panel);
		dialog.show();
		Handler handler = new Handler(Looper.getMainLooper());
		// Posted after show(), so both run with the dialog on screen; the second leads to the next
		// list request and to freeing the bitmaps once the popup is closed.
		handler.post(new ShowImageRunnable(this, image));
		handler.post(new AdRequestStarter(this, this.listUrl, panel));
	}
}
