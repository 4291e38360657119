/*
 * Sends a request for the ad's URL through the manager's requester, with the publisher app id, the
 * publisher user id and the manager's extra parameters attached.
 */
package com.teltator.mgr;

class AdInfoRequestThread extends Thread {
	final AdInfoRequestRunnable request;

	AdInfoRequestThread(AdInfoRequestRunnable request) {
		this.request = request;
	}

	public void run() {
		// The suffix starts with "&" so it can follow an existing query; an empty extraParams
		// leaves a trailing "&".
		String extra = "&publisher_app_id=" + this.request.manager.publisherAppId
				+ "&publisher_user_id=" + this.request.manager.publisherUserId
				+ "&" + this.request.manager.extraParams;
		this.request.manager.requester
				.request(this.request.adInfo.getAdUrl(), extra);
	}
}
