/*
 * Callback the host hands to AdBanner; SDKUtils keeps it for the page's closeBanner.
 */
package com.teltator.mgr;

/**
 * Handed in by the host app; told when the banner page closes the banner.
 */
public interface BannerListener {
	void onBannerClose();
}
