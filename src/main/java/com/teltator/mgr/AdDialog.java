/*
 * Turns an AdDialogData into an AlertDialog with a title, a message and two buttons; create only
 * builds it, and showing is left to the caller.
 */
package com.teltator.mgr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

class AdDialog {

	/**
	 * Its buttons dismiss the dialog by themselves after their listener runs.
	 */
	Dialog create(Context context, AdDialogData data) {
		return new AlertDialog.Builder(context).setTitle(data.title)
				.setMessage(data.message)
				.setPositiveButton(data.positiveText, data.positiveListener)
				.setNegativeButton(data.negativeText, data.negativeListener)
				.create();
	}
}
