package com.unity3d.ads.android;

import android.app.Activity;

/**
 * Stand-in for Unity Ads: init keeps the listener and reports one ad fetched; show plays that
 * empty ad through the listener (show, started, completed not skipped, hide) and uses it up.
 */
public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean fetched = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		fetched = true;
		listener.onFetchCompleted();
	}

	public static boolean canShow() {
		return fetched;
	}

	public static boolean show() {
		if (!fetched) {
			return false;
		}
		fetched = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("", false);
		listener.onHide();
		return true;
	}
}
