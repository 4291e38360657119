/*
 * When run, starts a ShownWaitThread that waits for the container to leave the screen and then
 * requests the stored URL; a failure to start it is only printed.
 */
package com.teltator.mgr;

import android.widget.LinearLayout;

class AdRequestStarter implements Runnable {
	final AdManager manager;
	LinearLayout container;
	String url;

	AdRequestStarter(AdManager manager, String url,
			LinearLayout container) {
		this.manager = manager;
		this.url = url;
		this.container = container;
	}

	public void run() {
		try {

			new ShownWaitThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
