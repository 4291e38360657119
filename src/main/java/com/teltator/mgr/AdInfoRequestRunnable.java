/*
 * When run, starts an AdInfoRequestThread so the ad-info request is sent on its own thread instead
 * of the caller's.
 */
package com.teltator.mgr;

class AdInfoRequestRunnable implements Runnable {
	final AdManager manager;
	AdInfo adInfo;

	AdInfoRequestRunnable(AdManager manager, AdInfo adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	public void run() {
		new AdInfoRequestThread(this).start();
	}
}
