/*
 * Shows a dialog that was already built, deferring only the show call to wherever this runnable is
 * run.
 */
package com.teltator.mgr;

import android.app.Dialog;

class ShowAppDialogRunnable implements Runnable {
	final AppConnect connect;
	final Dialog dialog;

	ShowAppDialogRunnable(AppConnect connect, Dialog dialog) {
		this.connect = connect;
		this.dialog = dialog;
	}

	public void run() {
		this.dialog.show();
	}
}
