/*
 * ImageView that catches exceptions thrown while drawing: it cancels its dialog, if one was given
 * and is showing, and logs the message.
 */
package com.teltator.mgr;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.widget.ImageView;

class DialogImageView extends ImageView {
	final AdManager manager;
	Dialog dialog;

	/**
	 * With this constructor the dialog stays null, so a draw failure is only logged.
	 */
	public DialogImageView(AdManager manager, Context context) {
		super(context);
		this.manager = manager;
	}

	public DialogImageView(AdManager manager, Context context,
			Dialog dialog) {
		super(context);
		this.manager = manager;
		this.dialog = dialog;
	}

	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			if (this.dialog != null && this.dialog.isShowing()) {
				this.dialog.cancel();
			}
			String s = e.getMessage();
			// Empty messages are skipped; the warning is logged under the System.err tag.
			if (!NetworkUtils.isEmpty(s))
				Log.w("System.err", s);
		}
	}
}
