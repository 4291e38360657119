/*
 * Covers AppConnect's dialogs against a local AdServer: the app dialog's download or cancel, the
 * once-only update prompt and cancelling that prompt. stop() also clears dialogShowing, since it
 * is static and showPromptDialog returns early while it is set.
 */
package com.teltator.mgr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppConnectTest {
	final AdServer server = new AdServer(0);
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final AppConnect connect = new AppConnect(activity, server.url());

	public AppConnectTest() throws Exception {
	}

	@After
	public void stop() {
		server.stop();
		AppConnect.dialogShowing = false;
	}

	/** Waits for the install view of the fetched file. */
	void installed(String fileName) throws Exception {
		ShadowApplication application = shadowOf((Application) activity.getApplicationContext());
		Intent[] started = new Intent[1];
		// The install view is started from the download thread, so it is polled.
		Await.until(() -> (started[0] = application.getNextStartedActivity()) != null);
		File file = new File(activity.getFilesDir(), fileName);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("application/vnd.android.package-archive", started[0].getType());
		assertEquals(file.getPath(), started[0].getData().getPath());
		// The saved file must hold exactly the body the server sent.
		assertEquals("placeholder app, not a real package\n", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void appDialogDownloadsTheAdsAppOrCancels() throws Exception {
		AdInfo ad = new AdInfo("7", server.url() + "click", server.url() + "red.png", "Red Ball", "Bounce it.");
		connect.showAppDialog(activity, ad);
		AlertDialog dialog = Await.alert();
		assertEquals("Red Ball", shadowOf(dialog).getTitle());
		assertEquals("Bounce it.", shadowOf(dialog).getMessage());
		Await.press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The download shows its progress dialog during the press, so it is the latest dialog
		// here.
		Dialog progress = ShadowDialog.getLatestDialog();
		installed("7.apk");
		ViewGroup content = progress.findViewById(android.R.id.content);
		// The bar reaches 100 only when the server sends a length and every byte is counted.
		assertEquals("100%", ((PercentProgressBar) content.getChildAt(0)).percentText);
		assertEquals("download?ad_id=7", server.asked.get(0));
		Await.until(() -> !progress.isShowing());

		connect.showAppDialog(activity, ad);
		AlertDialog second = Await.alert();
		Await.press(second, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(second.isShowing());
		// Cancel makes no request: only the earlier download is recorded.
		assertEquals(1, server.asked.size());
	}

	@Test
	public void promptDialogShowsOnceAndDownloadsTheApp() throws Exception {
		connect.showPromptDialog(server.url() + "app.apk");
		// Returns early: dialogShowing is already set, though the first dialog is only posted.
		connect.showPromptDialog(server.url() + "app.apk");
		AlertDialog prompt = Await.alert();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Stored as soon as the prompt appears, before any button.
		assertTrue(AppConnect.prefs.getBoolean(AppConfig.KEY_PROMPT_SHOWN, false));
		Await.press(prompt, AlertDialog.BUTTON_POSITIVE);
		// Download clears the open flag.
		assertFalse(AppConnect.dialogShowing);
		installed(new SDKUtils(activity).getAppName() + ".apk");

		// A new AppConnect shares the stored flag, so no second prompt appears.
		new AppConnect(activity, server.url()).showPromptDialog(server.url() + "app.apk");
		Await.alert();
		assertEquals(2, ShadowDialog.getShownDialogs().size()); // the prompt and the download's
	}

	@Test
	public void promptCancelClearsTheOpenFlag() {
		connect.showPromptDialog(server.url() + "app.apk");
		Await.press(Await.alert(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(AppConnect.dialogShowing);
		// Cancel downloads nothing.
		assertTrue(server.asked.isEmpty());
	}
}
