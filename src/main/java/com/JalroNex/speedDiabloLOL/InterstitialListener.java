/*
 * Keeps DiabloLOL.bAdCanShow in step with interstitial ad events: it is set when an ad is received
 * and cleared on no ad, on close or when the user leaves the app. After a close it asks aHandler
 * to load another ad 500 ms later.
 */
package com.JalroNex.speedDiabloLOL;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

class InterstitialListener extends AbstractInterstitialADListener{
	final DiabloLOL activity;

	@Override
	public void onADReceive() {
		activity.bAdCanShow = true;
	}
	
	@Override
	public void onADClosed() {
		super.onADClosed();
		activity.bAdCanShow = false;
		activity.aHandler.sendEmptyMessageDelayed(DiabloLOL.HANDLER_LOAD_INTERSTITIAL_AD, 500);
	}


	InterstitialListener(DiabloLOL activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onNoAD(int errorCode) {
		activity.bAdCanShow = false;
	}
	
	@Override
	public void onADLeftApplication() {
		super.onADLeftApplication();
		activity.bAdCanShow = false;
	}
}
