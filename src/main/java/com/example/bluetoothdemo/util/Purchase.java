package com.example.bluetoothdemo.util;

import org.json.JSONException;
import org.json.JSONObject;

/** One in-app purchase, read from the purchase data JSON that the billing service returns. */
public class Purchase {
	String mSku;
	String mToken;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.getString("productId");
		mToken = o.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	public String getToken() {
		return mToken;
	}
}
