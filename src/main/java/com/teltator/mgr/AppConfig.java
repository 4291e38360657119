/*
 * Preference key that keeps AppConnect's update prompt from showing twice.
 */
package com.teltator.mgr;

class AppConfig {
	/** Set once the update prompt has been shown. */
	static final String KEY_PROMPT_SHOWN = "prompt_shown";
}
