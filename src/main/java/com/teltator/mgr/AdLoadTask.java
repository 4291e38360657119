/*
 * AsyncTask whose background step either hands the manager the ad list, when no single ad is set,
 * or shows that one ad; it returns true in both cases.
 */
package com.teltator.mgr;

import android.os.AsyncTask;

import java.util.List;

class AdLoadTask extends AsyncTask {
	List<AdInfo> adList;
	AdInfo adInfo;
	final AdManager manager;

	AdLoadTask(AdManager manager, AdInfo adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	/**
	 * The constructor leaves adList null, so loadAdList receives only what a caller assigned
	 * before execution.
	 */
	protected Boolean loadAds(Void... params) {
		if (this.adInfo == null) {
			this.manager.loadAdList(this.adList);
			return true;
		}
		this.manager.showAdInfo(this.adInfo);
		return true;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadAds((Void[]) params);
	}
}
