/*
 * On click, downloads the stored URL under the app name read from a new SDKUtils, then clears the
 * static dialogShowing flag.
 */
package com.teltator.mgr;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	final AppConnect connect;
	final String url;

	ConfirmDownloadListener(AppConnect connect, String url) {
		this.connect = connect;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		new AppDownloader().download(this.connect.context, this.url,
				new SDKUtils(this.connect.context).getAppName());
		// The flag is cleared only after download returns, so an exception thrown by download
		// leaves it set.
		AppConnect.dialogShowing = false;
	}
}
