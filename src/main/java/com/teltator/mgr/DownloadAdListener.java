/*
 * Dialog button handler that asks AppConnect to download the ad with adInfo's id, using the
 * connect's stored context; the dialog is left as it is.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

class DownloadAdListener implements DialogInterface.OnClickListener {
	final AppConnect connect;
	final AdInfo adInfo;

	DownloadAdListener(AppConnect connect, AdInfo adInfo) {
		this.connect = connect;
		this.adInfo = adInfo;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.connect.downloadAd(this.connect.context, this.adInfo.getAdId());
	}
}
