/*
 * Immutable bundle that AdDialog.create reads field by field; NetworkUtils passes null text and
 * listener for the negative button to get an OK-only alert, and the exit dialog's Cancel has a
 * null listener.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

/**
 * What an AdDialog shows: a title, a message and two buttons; a button without text is left out.
 */
class AdDialogData {
	final String title;
	final String message;
	final String positiveText;
	/**
	 * A null listener still lets the button dismiss the dialog.
	 */
	final DialogInterface.OnClickListener positiveListener;
	final String negativeText;
	final DialogInterface.OnClickListener negativeListener;

	AdDialogData(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener,
			String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
	}
}
