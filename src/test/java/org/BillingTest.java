/*
 * Tests the IAP path of GameJavaHelper.onIAPEvent: event 1 lists products, 2 buys one and 3 asks
 * for a price. Each answer is recorded in Shadows.calls through onIAPResoultCall or
 * onIAPProdectsCall. BillingPlugin posts its answers to the main looper, so tests call
 * Shadows.idle before asserting on anything that depends on them.
 */
package org;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dreamgame.billing.BillingCallback;
import com.dreamgame.billing.BillingPlugin;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/** A store that answers paid: set by this test alone. */
	static class PaidPlugin extends BillingPlugin {
		PaidPlugin(Activity act) {
			super(act, "", (ok, msg) -> { });
		}

		/**
		 * Answers paid at once instead of posting, so the result is recorded without idling the
		 * looper.
		 */
		@Override
		public void launchPurchaseFlow(String sku, BillingCallback cb) {
			cb.onBilling(true, "paid");
		}
	}

	@Test
	public void productListFromCacheOrStore() {
		Shadows.launch("iap_gem_01", "$0.99", "iap_gem_02", "$1.99", "iap_pack_01", "$2.99");
		GameJavaHelper.onIAPEvent(1, "", 0);
		// Launch already sent the count 3 once. Event 1 answers again at once, before any idle,
		// with the same 3, so it is served without a new query.
		assertEquals(asList("iap 1,1,3", "iap 1,1,3"), Shadows.calls);

		Shadows.launch();
		BillingPlugin.catalog.put("iap_gem_05", "$5.99");
		GameJavaHelper.onIAPEvent(1, "", 0);
		// The catalog was empty at launch, so the immediate answer is still 0. After idling, a
		// second answer gives 1, the product added later.
		assertEquals(asList("iap 1,1,0"), Shadows.calls);
		Shadows.idle();
		assertEquals(asList("iap 1,1,0", "iap 1,1,1"), Shadows.calls);
	}

	@Test
	public void purchaseUnpaidPaidAndDropped() {
		AppActivity act = Shadows.launch("iap_gem_03", "$2.99");
		Shadows.calls.clear();
		GameJavaHelper.onIAPEvent(2, "iap_gem_03", 2);
		// The repeated purchase, sent before idling, is expected to be dropped, leaving one unpaid
		// answer 2,0,2 and one Umeng failure event.
		GameJavaHelper.onIAPEvent(2, "iap_gem_03", 2);
		Shadows.idle();
		assertEquals(asList("iap 2,0,2", "umeng gold_001_faild {name=iap_gem_03}"), Shadows.calls);

		Shadows.calls.clear();
		GameJavaHelper.sIAPHelper.mBillingPlugin = new PaidPlugin(act);
		GameJavaHelper.onIAPEvent(2, "iap_pack_01", 6);
		// The value 6 passed with the purchase comes back as the answer's value.
		assertEquals(asList("iap 2,1,6"), Shadows.calls);
	}

	@Test
	public void priceOrNetworkError() {
		Shadows.launch("iap_gem_01", "$0.99");
		Shadows.calls.clear();
		GameJavaHelper.onIAPEvent(3, "iap_gem_01", 5);
		GameJavaHelper.onIAPEvent(3, "iap_pack_03", 8);
		// An id missing from the catalog answers with the text Network error! and still echoes its
		// index 8.
		assertEquals(asList("price 3,$0.99,5", "price 3,Network error!,8"), Shadows.calls);
	}

	@Test
	public void nothingAnswersBeforeSetup() {
		Shadows.calls.clear();
		// Only onCreate runs and the looper is not idled, so none of the three events may answer.
		Robolectric.buildActivity(AppActivity.class).create();
		for (int eid = 1; eid <= 3; eid++)
			GameJavaHelper.onIAPEvent(eid, "iap_gem_01", 0);
		assertTrue(Shadows.calls.isEmpty());
	}
}
