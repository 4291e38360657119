/*
 * Creates and shows an AdDialog for the stored data with the context supplied at construction
 * instead of the one AppConnect holds.
 */
package com.teltator.mgr;

import android.content.Context;

class ShowAdDialogWithContextRunnable implements Runnable {
	final AppConnect connect;
	final Context context;
	final AdDialogData data;

	ShowAdDialogWithContextRunnable(AppConnect connect,
			Context context, AdDialogData data) {
		this.connect = connect;
		this.context = context;
		this.data = data;
	}

	public void run() {
		new AdDialog().create(this.context, this.data).show();
	}
}
