/*
 * Swaps a layout's background between two gradient drawables as touch events arrive, without
 * consuming the events.
 */
package com.teltator.mgr;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Pressed-state feedback for a layout acting as a button: down sets pressedBackground, up or cancel
 * sets normalBackground.
 */
class ButtonTouchListener implements View.OnTouchListener {
	final AdManager manager;
	final LinearLayout layout;
	final GradientDrawable normalBackground;
	final GradientDrawable pressedBackground;

	ButtonTouchListener(AdManager manager, LinearLayout layout,
			GradientDrawable normalBackground,
			GradientDrawable pressedBackground) {
		this.manager = manager;
		this.layout = layout;
		this.normalBackground = normalBackground;
		this.pressedBackground = pressedBackground;
	}

	/**
	 * Returning false lets the layout's own touch handling, such as click detection, run after the
	 * background change.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MOVE and other actions match no case, so the pressed background stays while the
		// finger moves.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			layout.setBackgroundDrawable(pressedBackground);
			break;
		case MotionEvent.ACTION_CANCEL:
			layout.setBackgroundDrawable(normalBackground);
			break;
		case MotionEvent.ACTION_UP:
			layout.setBackgroundDrawable(normalBackground);
		}
		return false;
	}
}
