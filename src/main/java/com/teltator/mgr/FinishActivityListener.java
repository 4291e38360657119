/*
 * Cancels the dialog and then finishes the activity held by SDKUtils; a context that is not an
 * Activity makes the cast throw ClassCastException.
 */
package com.teltator.mgr;

import android.app.Activity;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
	final SDKUtils utils;

	FinishActivityListener(SDKUtils utils) {
		this.utils = utils;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		((Activity) this.utils.context).finish();
	}
}
