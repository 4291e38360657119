/*
 * Immutable record that NetworkUtils.request builds from one JSON object: id, url and image are
 * required there, while title and text come back empty when absent.
 */
package com.teltator.mgr;

/**
 * One ad of the server's list.
 */
class AdInfo {
	final String adId;
	final String adUrl;
	final String imageUrl;
	final String title;
	final String text;

	AdInfo(String adId, String adUrl, String imageUrl, String title,
			String text) {
		this.adId = adId;
		this.adUrl = adUrl;
		this.imageUrl = imageUrl;
		this.title = title;
		this.text = text;
	}

	String getAdId() {
		return this.adId;
	}

	String getAdUrl() {
		return this.adUrl;
	}
}
