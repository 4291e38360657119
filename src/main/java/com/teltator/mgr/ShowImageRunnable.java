/*
 * Makes the given image view visible; like any other view change, this has to run on the UI
 * thread.
 */
package com.teltator.mgr;

import android.view.View;
import android.widget.ImageView;

class ShowImageRunnable implements Runnable {
	final AdManager manager;
	ImageView imageView;

	ShowImageRunnable(AdManager manager, ImageView imageView) {
		this.manager = manager;
		this.imageView = imageView;
	}

	public void run() {
		imageView.setVisibility(View.VISIBLE);
	}
}
