package com.teltator.mgr;

/**
 * Builds and shows the dialog; run on the UI thread.
 */
class ShowAdDialogRunnable implements Runnable {
	final AppConnect host;
	final AdDialogData data;

	ShowAdDialogRunnable(AppConnect host, AdDialogData data) {
		this.host = host;
		this.data = data;
	}

	public void run() {
		new AdDialog().create(this.host.context, this.data).show();
	}
}
