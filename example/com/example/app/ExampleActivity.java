/*
 * Host screen using each public entry point: onCreate fills an empty LinearLayout, opens the
 * server link, offers the update at url + "app.apk", starts loading popup ads and puts the web
 * banner into the layout; Back asks before leaving.
 */
package com.example.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.teltator.mgr.*;

/**
 * A host app's screen using the library's public calls; its "url" extra is the ad server.
 */
public class ExampleActivity extends Activity implements BannerListener {
	public AppConnect connect;
	public AdManager manager;
	public AdBanner banner;
	public LinearLayout container;
	public boolean bannerClosed;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		String url = getIntent().getStringExtra("url");
		container = new LinearLayout(this);
		setContentView(container);
		connect = new AppConnect(this, url);
		connect.showPromptDialog(url + "app.apk");
		manager = new AdManager(connect, "app1", "user1", "channel=x");
		manager.loadAds();
		banner = new AdBanner(this, container, url + "banner.html", this);
	}

	public void onBannerClose() {
		// Only recorded; ExampleRun reads it after the page closes the banner.
		bannerClosed = true;
	}

	@Override
	public void onBackPressed() {
		new SDKUtils(this).showExitDialog();
	}
}
