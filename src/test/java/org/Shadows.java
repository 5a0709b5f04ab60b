/*
 * Test helpers shared by all test classes. launch resets the billing catalog and the recorded
 * calls, builds AppActivity through its whole start-up, and runs the work that start-up posted.
 * The nested Robolectric shadows replace static methods of GameIAPHelper, GamePlayHelper and
 * MobclickAgent with ones that append a line to calls. calls is static and outlives a test, so
 * each test launches or clears it before asserting.
 */
package org;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dreamgame.billing.BillingPlugin;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The native side and Umeng as the tests see them: each call is recorded in calls. */
public class Shadows {
	static final List<String> calls = new ArrayList<>();

	/** Fills the billing stand-in's catalog from id, price pairs, launches the app and idles. */
	static AppActivity launch(String... idPrice) {
		// catalog is static, so without this it would keep the products of the previous test.
		BillingPlugin.catalog.clear();
		for (int i = 0; i < idPrice.length; i += 2)
			BillingPlugin.catalog.put(idPrice[i], idPrice[i + 1]);
		// Cleared before the activity is built, so calls holds only what start-up sends.
		calls.clear();
		AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs what BillingPlugin posted to the main looper, such as the setup callback and the
		// first query, so start-up is complete when the test begins.
		idle();
		return act;
	}

	/** The messages logged under tag since the last call; clears the log. */
	static List<String> log(String tag) {
		List<String> log = ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
		// This clears the log of every tag, not just the one read.
		ShadowLog.clear();
		return log;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Implements(GameIAPHelper.class)
	public static class NativeIAP {
		@Implementation
		protected static void onIAPResoultCall(int eventId, int result, int value) {
			// Records, for example, "iap 1,1,3" as event id, result and value, in that order.
			calls.add("iap " + eventId + "," + result + "," + value);
		}

		@Implementation
		protected static void onIAPProdectsCall(int eventId, String productPrices, int index) {
			calls.add("price " + eventId + "," + productPrices + "," + index);
		}
	}

	@Implements(GamePlayHelper.class)
	public static class NativePlay {
		@Implementation
		protected static void onGameCall(int eventId, int result, int value) {
			calls.add("play " + eventId + "," + result + "," + value);
		}
	}

	@Implements(MobclickAgent.class)
	public static class Umeng {
		@Implementation
		protected static void onEvent(Context context, String event, Map<String, String> params) {
			// A TreeMap prints params in key order, so expected strings such as {level=10,
			// name=k0} do not depend on hash order.
			calls.add("umeng " + event + " " + new TreeMap<>(params));
		}
	}
}
