/*
 * Builds an AdDialog from AppConnect's own context and the stored data, then shows it.
 */
package com.teltator.mgr;

class ShowAdDialogRunnable implements Runnable {
	final AppConnect connect;
	final AdDialogData data;

	ShowAdDialogRunnable(AppConnect connect, AdDialogData data) {
		this.connect = connect;
		this.data = data;
	}

	public void run() {
		new AdDialog().create(this.connect.context, this.data).show();
	}
}
