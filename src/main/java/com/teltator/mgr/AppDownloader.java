/*
 * Fetches an apk with a percent dialog, then opens the package installer view on it. The dialog is
 * built and shown on the caller's thread; a new thread copies the bytes, updates the bar,
 * dismisses the dialog and starts the install activity.
 */
package com.teltator.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

class AppDownloader {

	/**
	 * Fetches url into appName + ".apk" in the app's files while a percent bar shows the progress,
	 * then opens the installer on it.
	 */
	void download(final Context context, final String url, final String appName) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(appName);
		final PercentProgressBar bar = new PercentProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		bar.setMax(100);
		dialog.setContentView(bar);
		dialog.show();
		new Thread() {
			public void run() {
				File file = new File(context.getFilesDir(), appName + ".apk");
				try {
					URLConnection connection = new URL(url).openConnection();
					// -1 when the server sends no length; the bar then stays at zero.
					long length = connection.getContentLengthLong();
					InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					long done = 0;
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
						done += n;
						if (length > 0)
							bar.setProgress((int) (done * 100 / length));
					}
					out.close();
					in.close();
				} catch (Exception e) {
					// On any failure the dialog is dismissed and no install starts.
					e.printStackTrace();
					dialog.dismiss();
					return;
				}
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				// Needed because context need not be an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}.start();
	}
}
