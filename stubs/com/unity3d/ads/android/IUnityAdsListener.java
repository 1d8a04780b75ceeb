package com.unity3d.ads.android;

/** Stand-in for Unity Ads' listener: the calls an ad makes to the app. */
public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String itemKey, boolean skipped);

	void onFetchCompleted();

	void onFetchFailed();
}
