/*
 * When the dialog appears, records KEY_PROMPT_SHOWN as true in AppConnect's static shared
 * preferences.
 */
package com.teltator.mgr;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MarkShownListener implements DialogInterface.OnShowListener {
	final AppConnect connect;

	MarkShownListener(AppConnect connect) {
		this.connect = connect;
	}

	public void onShow(DialogInterface dialog) {
		SharedPreferences.Editor editor = AppConnect.prefs.edit();
		editor.putBoolean(AppConfig.KEY_PROMPT_SHOWN, true);
		// commit writes synchronously on the calling thread; its success result is not checked.
		editor.commit();
	}
}
