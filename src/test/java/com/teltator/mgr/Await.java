/*
 * Static helpers that let tests wait on background threads and posted runnables; each idles the
 * main looper first, so posted work runs before anything is checked.
 */
package com.teltator.mgr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper for the tests and the example. */
public class Await {
	/** Until the condition holds; fails after five seconds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// 250 rounds of 20 ms make the five seconds; the looper is idled each round since
		// background threads keep posting.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** The latest alert, once what was posted has run. */
	public static AlertDialog alert() {
		shadowOf(Looper.getMainLooper()).idle();
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	/** An alert's buttons call their listener and dismiss through the main looper. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
