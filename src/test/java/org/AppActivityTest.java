/*
 * Checks that a launch builds the ad and play helpers and reports the product list, and that the
 * life cycle and a back press finish the activity normally. Also checks how statistics ids map to
 * Umeng events, all read from Shadows.calls.
 */
package org;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startCreatesHelpersAndListsProducts() {
		Shadows.launch("iap_gem_01", "$0.99", "iap_pack_02", "$4.99");
		assertTrue(GameJavaHelper.sAdHelper != null && GameJavaHelper.sPlayHelper != null);
		// Two catalog products give the single answer "iap 1,1,2": event 1, result 1 and a product
		// count of 2.
		assertEquals(asList("iap 1,1,2"), Shadows.calls);
	}

	@Test
	public void lifeCycleAndBackPress() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		controller.pause().stop().destroy();

		AppActivity act = Shadows.launch();
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void statisticsSendTheirEvents() {
		Shadows.launch();
		Shadows.calls.clear();
		for (int id = 0; id <= 9; id++)
			GameJavaHelper.onStatisticsEvent(id, "k" + id, 10 + id);
		// Ids 5, 6 and 9 send nothing, 7 drops the value and 8 sends it as tryType. TreeMap prints
		// each map in key order.
		assertEquals(asList("umeng unlock_level {level=10, name=k0}",
				"umeng buy_item {buy_number=11, name=k1}",
				"umeng use_prop {level=12, name=k2}",
				"umeng gold_001 {__ct__=13, name=k3}",
				"umeng faild_level {level=14, name=k4}",
				"umeng gold_001_faild {name=k7}",
				"umeng gold_001_try {name=k8, tryType=18}"), Shadows.calls);
	}
}
