// Stand-in for the billing plugin: no store is rebuilt. Its catalog, empty until a test or a run
// fills it, is the store's input. Every answer is posted to the main looper, as a store
// connection answers later, and a purchase always answers unpaid.
package com.dreamgame.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dreamgame.billing.util.SkuDetails;

import java.util.HashMap;
import java.util.Map;

public class BillingPlugin {
	/** Product id to price. */
	public static final Map<String, String> catalog = new HashMap<>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final String mPublicKey;

	public BillingPlugin(Activity act, String base64PublicKey, BillingCallback setup) {
		mPublicKey = base64PublicKey;
		mHandler.post(() -> setup.onBilling(true, "setup done"));
	}

	public void queryAllItemsAsync(String[] skus, QueryCallback cb) {
		Map<String, SkuDetails> products = new HashMap<>();
		for (String sku : skus) {
			if (catalog.containsKey(sku))
				products.put(sku, new SkuDetails(catalog.get(sku)));
		}
		mHandler.post(() -> cb.onQueryFinished(true, products));
	}

	public void launchPurchaseFlow(String sku, BillingCallback cb) {
		mHandler.post(() -> cb.onBilling(false, "not paid: " + sku));
	}

	public void onActivityResult(int request, int response, Intent data) {
	}

	public void onDestroy() {
	}
}
