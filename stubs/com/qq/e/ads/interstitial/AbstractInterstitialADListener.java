package com.qq.e.ads.interstitial;

/** Stand-in for Tencent's interstitial ad listener base class: the callbacks the app overrides. */
public abstract class AbstractInterstitialADListener {
	public abstract void onADReceive();

	public abstract void onNoAD(int errorCode);

	public void onADClosed() {
	}

	public void onADLeftApplication() {
	}
}
