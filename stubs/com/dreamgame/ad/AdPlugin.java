// Stand-in for the ad plugin: no ad network is rebuilt. It logs each call under "AdPlugin",
// keeps the quit view's state as a flag, and starts the share and rate intents.
package com.dreamgame.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * The quit view flag flips on the UI thread; onBackPressed consumes the press only while the flag
 * is set, clearing it, and rate ignores a missing store app.
 */
public class AdPlugin {
	private static final String TAG = "AdPlugin";
	private final Activity mAct;
	private boolean mQuitViewOpen;

	public AdPlugin(Activity act, boolean banner, boolean interstitial) {
		mAct = act;
	}

	public void showBanner() {
		Log.d(TAG, "showBanner");
	}

	public void hideBanner() {
		Log.d(TAG, "hideBanner");
	}

	public void showSplashInterstitial() {
		Log.d(TAG, "showSplashInterstitial");
	}

	public void showInterstitial(String place) {
		Log.d(TAG, "showInterstitial " + place);
	}

	public void switchQuitViewInUIThread() {
		mAct.runOnUiThread(() -> {
			mQuitViewOpen = !mQuitViewOpen;
			Log.d(TAG, mQuitViewOpen ? "quit view opened" : "quit view closed");
		});
	}

	public boolean onBackPressed() {
		if (!mQuitViewOpen)
			return false;
		mQuitViewOpen = false;
		Log.d(TAG, "quit view closed");
		return true;
	}

	public void share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		mAct.startActivity(send);
	}

	public void rate() {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mAct.getPackageName()));
		try {
			mAct.startActivity(view);
		} catch (ActivityNotFoundException ignored) {
		}
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
