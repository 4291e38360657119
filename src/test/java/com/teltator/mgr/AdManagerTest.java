/*
 * Drives AdManager against a local AdServer: the popup cycle from list to click to next request,
 * the unreachable-server alert, the ad_ids rule of ShownWaitThread and the close button's touch
 * feedback. Each test gets a fresh server, activity and manager from the field initialisers, and
 * stop() shuts the server afterwards.
 */
package com.teltator.mgr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.*;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.*;
import android.widget.LinearLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	final AdServer server = new AdServer(0);
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final AdManager manager = new AdManager(new AppConnect(activity, server.url()), "app1", "user1", "channel=x");

	public AdManagerTest() throws Exception {
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void popupShowsAdReportsClickAndAsksForNextAds() throws Exception {
		manager.loadAds();
		Await.until(() -> manager.adList != null);
		manager.showAd();
		Await.until(() -> ShadowDialog.getLatestDialog() != null);
		Dialog popup = ShadowDialog.getLatestDialog();
		ViewGroup content = popup.findViewById(android.R.id.content);
		View image = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(View.VISIBLE, image.getVisibility());
		Bitmap shown = manager.bitmaps.get(0);
		List<AdInfo> first = manager.adList;

		image.performClick();
		// The click query carries the ad's id and the same publisher parameters as the list query.
		Await.until(() -> server.asked.contains("click?ad_id=1&publisher_app_id=app1&publisher_user_id=user1&channel=x"));
		assertFalse(popup.isShowing());
		AlertDialog appDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Red Ball", shadowOf(appDialog).getTitle());
		// lastAdId is 1, which is listed, so both ids 1 and 2 are sent.
		Await.until(() -> server.asked.contains("ads?&ad_ids=1;2&publisher_app_id=app1&publisher_user_id=user1&channel=x"));
		assertTrue(shown.isRecycled());
		assertNull(manager.bitmaps);
		// A fresh list arrives from the ad_ids reply.
		Await.until(() -> manager.adList != first);
		manager.showAd();
		Await.until(() -> ShadowDialog.getLatestDialog() != appDialog);
		assertTrue(manager.adIds.contains(manager.lastAdId));
	}

	@Test
	public void unreachableServerIsReportedInAnAlert() throws Exception {
		server.stop();
		manager.loadAds();
		// loadAds fails on its own thread and posts the alert, so wait for it.
		Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The ad server can't be reached.", shadowOf(alert).getMessage());
		Await.press(alert, AlertDialog.BUTTON_POSITIVE);
		assertFalse(alert.isShowing());
	}

	/** The ad_ids that ShownWaitThread asks for, or null when it asks nothing. */
	String nextAdIds(String lastAdId, String... ids) {
		// A separate manager on the same connection, so adIds and lastAdId can be set directly.
		AdManager manager = new AdManager(this.manager.connect, "app1", "user1", "channel=x");
		manager.adIds = new ArrayList<>(Arrays.asList(ids));
		manager.lastAdId = lastAdId;
		int before = server.asked.size();
		// run() is called directly, so any request happens on this thread before the size check;
		// the panel is null here.
		new ShownWaitThread(new AdRequestStarter(manager, manager.listUrl, null)).run();
		// Example: "ads?&ad_ids=1;2&publisher_app_id=..." splits into "ads?", "ad_ids=1;2" and the
		// rest, so index 1 is the ad_ids pair.
		return server.asked.size() == before ? null : server.asked.get(before).split("&")[1];
	}

	@Test
	public void shownWaitThreadDropsLastListedIdUnlessLastAdIsListed() {
		// "" and "9" are not among 1 and 2, so 2 is dropped; "2" is listed, so both stay.
		assertEquals("ad_ids=1", nextAdIds("", "1", "2"));
		assertEquals("ad_ids=1", nextAdIds("9", "1", "2"));
		assertEquals("ad_ids=1;2", nextAdIds("2", "1", "2"));
		// A single listed id is kept even with a null lastAdId; with no ids, nothing is asked.
		assertEquals("ad_ids=1", nextAdIds(null, "1"));
		assertNull(nextAdIds("1"));
	}

	@Test
	public void closeButtonIsPressedOnlyWhileTouched() {
		LinearLayout button = new LinearLayout(activity);
		GradientDrawable normal = new GradientDrawable(), pressed = new GradientDrawable();
		View.OnTouchListener listener = new ButtonTouchListener(manager, button, normal, pressed);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN,
				MotionEvent.ACTION_CANCEL }) {
			listener.onTouch(button, MotionEvent.obtain(0, 0, action, 0, 0, 0));
			// Pressed only after DOWN; UP and CANCEL both bring back the normal drawable, checked
			// by identity.
			assertSame(action == MotionEvent.ACTION_DOWN ? pressed : normal, button.getBackground());
		}
	}
}
