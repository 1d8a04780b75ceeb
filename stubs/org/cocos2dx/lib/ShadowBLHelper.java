/*
 * Each native method here only logs its name and any argument under TAG, so tests can read the
 * calls back in order.
 */
package org.cocos2dx.lib;

import android.util.Log;

import com.JalroNex.speedDiabloLOL.BLHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library (libcocos2dcpp): serves BLHelper's native methods on
 * Robolectric by logging each call and its argument under the tag "cocos2dcpp".
 */
@Implements(BLHelper.class)
public class ShadowBLHelper {
	public static final String TAG = "cocos2dcpp";

	@Implementation
	protected static void exitGame() {
		Log.i(TAG, "exitGame");
	}

	@Implementation
	protected static void webout() {
		Log.i(TAG, "webout");
	}

	@Implementation
	protected static void closeShieldLayer() {
		Log.i(TAG, "closeShieldLayer");
	}

	@Implementation
	protected static void setSoundEffectStatue(boolean b) {
		Log.i(TAG, "setSoundEffectStatue " + b);
	}

	@Implementation
	protected static void buyFailed() {
		Log.i(TAG, "buyFailed");
	}

	@Implementation
	protected static void showReward() {
		Log.i(TAG, "showReward");
	}

	@Implementation
	protected static void buyComplete(String order) {
		Log.i(TAG, "buyComplete " + order);
	}

	@Implementation
	protected static void receiveData(String data) {
		Log.i(TAG, "receiveData " + data);
	}

	@Implementation
	protected static void connectSuccess() {
		Log.i(TAG, "connectSuccess");
	}
}
