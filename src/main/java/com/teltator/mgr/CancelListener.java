/*
 * Dialog button handler that cancels the clicked dialog, which also runs the dialog's cancel
 * listener if one is set.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final AppConnect connect;

	CancelListener(AppConnect connect) {
		this.connect = connect;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
