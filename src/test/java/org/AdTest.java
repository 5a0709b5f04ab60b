/*
 * Robolectric tests of GameJavaHelper's static ad entry points. Each test launches AppActivity,
 * sends raw ids to onAdControlEvent or onAdEvent, and then checks the messages logged under the
 * AdPlugin tag or the intents the activity started. Shadows.log reads and clears the log, so it is
 * called once after launch to drop whatever start-up logged.
 */
package org;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dreamgame.alchemybubble.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	@Test
	public void bannerShowsAndHides() {
		Shadows.launch();
		Shadows.log("AdPlugin");
		// Control id 2 is expected to show the banner and id 3 to hide it; id 7 must log nothing,
		// since only two entries are expected.
		GameJavaHelper.onAdControlEvent(2);
		GameJavaHelper.onAdControlEvent(3);
		GameJavaHelper.onAdControlEvent(7);
		assertEquals(asList("showBanner", "hideBanner"), Shadows.log("AdPlugin"));
	}

	@Test
	public void adEventsShowInterstitialsAndQuitView() {
		AppActivity act = Shadows.launch();
		Shadows.log("AdPlugin");
		for (int id : new int[] {0, 2, 3, 4, 5})
			GameJavaHelper.onAdEvent(id);
		assertEquals(asList("showSplashInterstitial", "showInterstitial pause", "showInterstitial levelPass",
				"showInterstitial levelFail", "quit view opened"), Shadows.log("AdPlugin"));
		// Event 5 opened the quit view, so the first back press only closes it and the activity
		// keeps running; the second press finds it closed and finishes the activity.
		act.onBackPressed();
		assertFalse(act.isFinishing());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void shareRateAndLinks() {
		AppActivity act = Shadows.launch();
		GameJavaHelper.onAdEvent(10);
		Intent share = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(act.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TEXT));
		GameJavaHelper.onAdEvent(11);
		assertEquals("market://details?id=com.dreamgame.alchemybubble",
				shadowOf(act).getNextStartedActivity().getDataString());
		int[] links = {R.string.facebook, R.string.twitter, R.string.googlePlus};
		for (int i = 0; i < links.length; i++) {
			// Ids 12, 13 and 14 each open the matching link string as an ACTION_VIEW URI.
			GameJavaHelper.onAdEvent(12 + i);
			Intent view = shadowOf(act).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(act.getString(links[i]), view.getDataString());
		}
		// Event 20 must start nothing, so getNextStartedActivity returns null.
		GameJavaHelper.onAdEvent(20);
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
