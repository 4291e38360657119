/*
 * Plays one session of ExampleActivity against a local AdServer and prints each observed result
 * through show instead of asserting. The run covers the update prompt, banner sizing driven by
 * calling the page client and the "sdk" interface directly, the popup ad cycle, the exit dialog,
 * and a request to a stopped server. Background work is awaited through Await.until, and size
 * idles the main looper because every layout change is only posted.
 */
package com.teltator.mgr;

import static com.teltator.mgr.Await.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.*;
import com.example.app.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Runs the example app against the ad server's stand-in, playing the user and the banner page. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	AdServer server;
	ExampleActivity app;

	static void show(String step, Object what) {
		System.out.println(step + ": " + what);
	}

	static String text(AlertDialog dialog) {
		return shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " | showing " + dialog.isShowing();
	}

	String installed() throws Exception {
		Intent[] started = new Intent[1];
		// The install view is started from the download thread, so it is polled; the array lets
		// the lambda keep the intent it found.
		until(() -> (started[0] = shadowOf(app.getApplication()).getNextStartedActivity()) != null);
		return started[0].getType() + " " + started[0].getData() + " after " + server.asked.get(server.asked.size() - 1);
	}

	String asked(String start) throws Exception {
		until(() -> server.asked.stream().anyMatch(query -> query.startsWith(start)));
		return server.asked.stream().filter(query -> query.startsWith(start)).findFirst().get();
	}

	String size(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		return view.getLayoutParams().width + "x" + view.getLayoutParams().height + ", in container " + (view.getParent() != null);
	}

	@Test
	public void run() throws Exception {
		server = new AdServer(0);
		app = Robolectric.buildActivity(ExampleActivity.class, new Intent().putExtra("url", server.url())).setup().get();
		String url = server.url() + "app.apk";

		AlertDialog prompt = alert();
		show("update prompt", text(prompt));
		press(prompt, AlertDialog.BUTTON_POSITIVE);
		show("prompt Download installs", installed());
		// The stored shown flag keeps a new AppConnect from prompting again, so the latest alert
		// should still be the old prompt.
		new AppConnect(app, server.url()).showPromptDialog(url);
		show("prompt asked by a new AppConnect, new dialog", alert() != prompt);

		WebView web = app.banner.adView;
		WebViewClient page = shadowOf(web).getWebViewClient();
		// The SDKUtils that AdBanner registered, reached through the shadow so the page's calls
		// can be made directly.
		SDKUtils sdk = (SDKUtils) shadowOf(web).getJavascriptInterface("sdk");
		show("banner loads", shadowOf(web).getLastLoadedUrl());
		// The page's load is played by calling the client's callbacks directly; each change is
		// only posted, and size then runs it.
		page.onPageStarted(web, "banner.html", null);
		show("page started", size(web));
		page.onPageFinished(web, "banner.html");
		show("page finished", size(web));
		sdk.showBanner("");
		show("showBanner(\"\")", size(web));
		sdk.fullScreen();
		show("fullScreen()", size(web));
		sdk.collapseBanner();
		show("collapseBanner()", size(web));
		sdk.closeBanner();
		show("closeBanner()", size(web) + ", listener told " + app.bannerClosed);
		sdk.showBanner("50");
		show("showBanner(\"50\")", size(web));
		app.banner.setHidden(true);
		show("setHidden(true)", size(web));

		// loadAds works on its own thread, so wait until a list has arrived before asking for an
		// ad.
		until(() -> app.manager.adList != null);
		app.manager.showAd();
		// The popup is the first showing dialog other than the prompt; it appears only after the
		// image download and a post.
		until(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
		Dialog popup = ShadowDialog.getLatestDialog();
		// The content frame's only child is the panel built in showPopup: the image first, the
		// close button second.
		ViewGroup panel = (ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
		View image = panel.getChildAt(0), close = panel.getChildAt(1);
		show("popup image", app.manager.lastAdId + ", visible " + (image.getVisibility() == View.VISIBLE));
		Object normal = close.getBackground();
		// A press without release, so the touch listener's pressed background is still there for
		// the check.
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		show("close button pressed, background changed", close.getBackground() != normal);
		image.performClick();
		show("image tapped, click reported", asked("click"));
		AlertDialog appDialog = alert();
		show("popup showing " + popup.isShowing() + ", app dialog", text(appDialog));
		press(appDialog, AlertDialog.BUTTON_POSITIVE);
		// Taken right after the press because the download shows its progress dialog at once,
		// before its thread starts.
		Dialog progress = ShadowDialog.getLatestDialog();
		show("app dialog Download installs", installed());
		show("download dialog " + shadowOf(progress).getTitle() + " showed",
				((PercentProgressBar) ((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0)).percentText);
		// Closing the popup leads to the next list request, which starts "ads?&ad_ids".
		show("popup closed, next ads asked", asked("ads?&ad_ids"));
		show("shown bitmaps freed", app.manager.bitmaps == null);
		app.manager.showAd();
		until(() -> ShadowDialog.getLatestDialog() != progress);
		show("next popup shows ad", app.manager.lastAdId);

		app.onBackPressed();
		show("exit dialog", text(alert()));
		press(alert(), AlertDialog.BUTTON_NEGATIVE);
		show("exit dialog Cancel, finishing", app.isFinishing());
		app.onBackPressed();
		AlertDialog exit = alert();
		press(exit, AlertDialog.BUTTON_POSITIVE);
		show("exit dialog Exit, finishing", app.isFinishing());

		server.stop();
		new AdManager(new AppConnect(app, server.url()), "app1", "user1", "").loadAds();
		// The failure alert is posted from the loading thread, so wait until it replaces the exit
		// dialog as the latest alert.
		until(() -> alert() != exit);
		AlertDialog offline = alert();
		show("server unreachable", text(offline));
		press(offline, AlertDialog.BUTTON_POSITIVE);
		show("after OK", text(offline));
	}
}
