// Stand-in for the KTPlay community SDK, which no registry serves: it only logs the calls.
package com.ktplay.open;

import android.app.Activity;
import android.util.Log;

public class KTPlay {
	public static void onResume(Activity act) {
		Log.d("KTPlay", "onResume");
	}

	public static void onPause(Activity act) {
		Log.d("KTPlay", "onPause");
	}
}
