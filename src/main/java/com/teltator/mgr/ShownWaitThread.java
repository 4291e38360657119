/*
 * Waits until the ad container is no longer on screen, frees the manager's cached bitmaps, and
 * then requests the stored URL. The request carries the manager's ad ids joined by semicolons,
 * plus the publisher parameters. Nothing is requested when the manager has no ad ids.
 */
package com.teltator.mgr;

import java.util.Iterator;

class ShownWaitThread extends Thread {

	final AdRequestStarter request;

	ShownWaitThread(AdRequestStarter request) {
		this.request = request;
	}

	public void run() {
		// wait until the ad container is no longer shown
		do
			try {
				// The do-while sleeps at least once, even when container is null, and then polls
				// every 100 ms.
				Thread.sleep(100L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		while ((this.request.container != null)
				&& (this.request.container.isShown()));

		if (this.request.manager.adIds == null
				|| this.request.manager.adIds.isEmpty())
			return;

		try {

			if (this.request.manager.bitmaps != null
					&& (!this.request.manager.bitmaps.isEmpty()))
				for (int index = 0; index < this.request.manager.bitmaps.size(); index++) {
					if (this.request.manager.bitmaps.get(index) != null
							&& (!this.request.manager.bitmaps.get(index)
									.isRecycled())) {
						this.request.manager.bitmaps.get(index).recycle();
					}
				}
			// The list is cleared and set to null only when it is non-empty, so an empty list is
			// kept as it is.
			if (this.request.manager.bitmaps != null
					&& (!this.request.manager.bitmaps.isEmpty())) {
				this.request.manager.bitmaps.clear();
				this.request.manager.bitmaps = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When lastAdId is empty or not in the list and more than one id remains, the last id is
		// dropped: [a, b, c] with lastAdId "x" becomes [a, b].
		if ((NetworkUtils.isEmpty(this.request.manager.lastAdId))
				|| (this.request.manager.adIds
						.lastIndexOf(this.request.manager.lastAdId) == -1))
			if (this.request.manager.adIds.size() > 1) { // 删除最后一条数据
				this.request.manager.adIds.remove(this.request.manager.adIds
						.size() - 1);
			}
		Iterator<String> itr = this.request.manager.adIds.iterator();
		String adIds = "";
		while (itr.hasNext()) {
			adIds += itr.next() + ";";
		}
		// Trims the separator left after the final id, so [a, b] yields "a;b".
		if (adIds.lastIndexOf(";") != -1) {
			adIds = adIds.substring(0, adIds.length() - 1);
		}

		String extra = "&ad_ids=" + adIds
				+ "&publisher_app_id=" + this.request.manager.publisherAppId
				+ "&publisher_user_id=" + this.request.manager.publisherUserId
				+ "&" + this.request.manager.extraParams;
		this.request.manager.requester.request(this.request.url,
				extra);
	}
}
