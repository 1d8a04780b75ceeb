package com.gamemenu.engine;

import android.util.Log;

import com.JalroNex.speedDiabloLOL.BLHelper;

/**
 * Stand-in for the publisher's SDK (ads, rating, more games, exit, billing): each call is logged
 * under the tag "SDK". onBuy answers unpaid (BLHelper.buyFailed) unless test code sets paid.
 */
public class SDK {
	static final String TAG = "SDK";
	/** Only test code sets this. */
	public static boolean paid = false;

	public static void onBuy(String id) {
		Log.i(TAG, "onBuy " + id);
		if (paid) {
			BLHelper.purchaseComplete(id);
		} else {
			BLHelper.buyFailed();
		}
	}

	public static void onShowVideo() {
		Log.i(TAG, "onShowVideo");
	}

	public static void onShowInteristitial() {
		Log.i(TAG, "onShowInteristitial");
	}

	public static void onShowBanner(int id) {
		Log.i(TAG, "onShowBanner " + id);
	}

	public static void onRate() {
		Log.i(TAG, "onRate");
	}

	public static void onShowMore() {
		Log.i(TAG, "onShowMore");
	}

	public static void onExit() {
		Log.i(TAG, "onExit");
	}
}
