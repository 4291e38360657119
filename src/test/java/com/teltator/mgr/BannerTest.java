/*
 * Checks AdBanner and SDKUtils with no server: each test plays page callbacks or script calls by
 * hand, then reads the WebView's LayoutParams after idling the main looper. width is the display
 * width that SDKUtils uses for full-width sizes.
 */
package com.teltator.mgr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	static final String PAGE = "http://localhost/banner.html";
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final LinearLayout container = new LinearLayout(activity);
	/**
	 * An array so the listener lambda can record the call.
	 */
	final boolean[] closed = new boolean[1];
	final AdBanner banner = new AdBanner(activity, container, PAGE, () -> closed[0] = true);
	final int width = new SDKUtils(activity).initAdWidth();

	/** The banner's size once the main looper has run what was posted. */
	String size() {
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup.LayoutParams params = banner.adView.getLayoutParams();
		return params.width + "x" + params.height;
	}

	@Test
	public void bannerLoadsIntoItsContainerAndSizesAsThePageLoads() {
		assertSame(banner.adView, container.getChildAt(0));
		assertEquals(PAGE, shadowOf(banner.adView).getLastLoadedUrl());
		banner.loader.onPageStarted(banner.adView, PAGE, null);
		// Page started: full width, zero height.
		assertEquals(width + "x0", size());
		banner.loader.onPageFinished(banner.adView, PAGE);
		// Page finished: -2 is WRAP_CONTENT, so the height follows the page.
		assertEquals(width + "x-2", size());
		banner.loader.onReceivedError(banner.adView, -2, "unreachable", PAGE);
		// Error: WRAP_CONTENT width, zero height.
		assertEquals("-2x0", size());
	}

	@Test
	public void finishedPageKeepsLayoutWhenTitledErrorAndZeroHeightWhenHidden() {
		banner.loader.onPageStarted(banner.adView, PAGE, null);
		banner.adView.loadUrl("error"); // Robolectric's WebView takes the url as its title
		banner.loader.onPageFinished(banner.adView, "error");
		// A page titled "error" keeps the zero height from the start.
		assertEquals(width + "x0", size());
		banner.adView.loadUrl(PAGE);
		banner.loader.onPageFinished(banner.adView, PAGE);
		banner.setHidden(true);
		// Hidden keeps zero height though the page finished.
		assertEquals(width + "x0", size());
	}

	@Test
	public void pageScriptSizesClosesAndRestoresTheBanner() {
		SDKUtils sdk = (SDKUtils) shadowOf(banner.adView).getJavascriptInterface("sdk");
		sdk.showBanner("80");
		assertEquals(width + "x80", size());
		sdk.fullScreen();
		// Full screen takes the display's height.
		assertEquals(width + "x" + activity.getWindowManager().getDefaultDisplay().getHeight(), size());
		sdk.collapseBanner();
		// Collapse: -1 is MATCH_PARENT width, with zero height.
		assertEquals("-1x0", size());
		sdk.closeBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, container.getChildCount());
		assertTrue(closed[0]);
		sdk.showBanner("");
		// Example: a 480-pixel display gives 480 / 6.4 = 75; showing also puts the view back into
		// the container.
		assertEquals(width + "x" + (int) (width / 6.4F), size());
		assertSame(container, banner.adView.getParent());
		// Without a listener, closing still collapses the banner and removes it.
		sdk.bannerListener = null;
		sdk.closeBanner();
		assertEquals("-1x0", size());
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void exitDialogFinishesTheActivityOnlyOnExit() {
		SDKUtils utils = new SDKUtils(activity);
		utils.showExitDialog();
		AlertDialog dialog = Await.alert();
		// Cancel dismisses without finishing the activity.
		Await.press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		utils.showExitDialog();
		Await.press(Await.alert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
