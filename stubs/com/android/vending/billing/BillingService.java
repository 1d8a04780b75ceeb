package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Play billing service. It answers unpaid: billing is supported, nothing
 * is owned and every buy request is refused (response 4, item unavailable). Only test code sets
 * paid; then a buy request is granted and the item is owned until it is consumed.
 */
public class BillingService extends IInAppBillingService.Stub {
	static final String TAG = "BillingService";
	/** Only test code sets this. */
	public static boolean paid = false;
	/** Owned items when paid: sku to purchase token. */
	public static final Map<String, String> owned = new LinkedHashMap<String, String>();
	private final Context context;

	public BillingService(Context context) {
		this.context = context;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		Log.i(TAG, "isBillingSupported " + type);
		return 0;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Log.i(TAG, "getBuyIntent " + sku + (paid ? " granted" : " refused"));
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", paid ? 0 : 4);
		if (paid) {
			owned.put(sku, UUID.randomUUID().toString());
			bundle.putParcelable("BUY_INTENT",
					PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		}
		return bundle;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		if (paid) {
			for (Map.Entry<String, String> item : owned.entrySet()) {
				skus.add(item.getKey());
				data.add(purchaseData(item.getKey()));
				signatures.add("");
			}
		}
		Log.i(TAG, "getPurchases " + skus);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	/** The purchase data the store hands back for an owned sku. */
	public static String purchaseData(String sku) {
		try {
			return new JSONObject().put("productId", sku).put("purchaseToken", owned.get(sku)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		boolean consumed = owned.values().remove(purchaseToken);
		Log.i(TAG, "consumePurchase " + purchaseToken + (consumed ? " consumed" : " not owned"));
		return consumed ? 0 : 8;
	}
}
