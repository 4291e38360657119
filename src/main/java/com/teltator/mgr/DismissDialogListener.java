/*
 * Dialog button handler that dismisses the dialog; unlike cancel, dismiss does not run a cancel
 * listener.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final NetworkUtils helper;

	DismissDialogListener(NetworkUtils helper) {
		this.helper = helper;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
