/*
 * Dialog button handler that only clears the static AppConnect.dialogShowing flag, shared by all
 * instances, and does not close the dialog itself.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

class ClearFlagListener implements DialogInterface.OnClickListener {
	final AppConnect connect;

	ClearFlagListener(AppConnect connect) {
		this.connect = connect;
	}

	public void onClick(DialogInterface dialog, int which) {
		AppConnect.dialogShowing = false;
	}
}
