/*
 * Routes integer event codes from the game to an ad plugin and to external pages. onAdControlEvent
 * shows or hides the banner, and onAdEvent chooses an interstitial, the quit view, sharing, rating
 * or a social page. The lifecycle methods forward each activity callback to the one AdPlugin the
 * constructor creates.
 */
package org;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dreamgame.ad.AdPlugin;
import com.dreamgame.alchemybubble.R;

public class GameAdHelper {
	public AdPlugin mAdPlugin;
	public Activity mainAct;
	public int pauseCount = 0;
	public int levelPassCount = 0;
	public int levelFailCount = 0;

	public GameAdHelper(Activity act){
		mAdPlugin = new AdPlugin(act,true,true);
		mainAct = act;
	}

	/**
	 * Only codes 2 (show banner) and 3 (hide banner) act; any other code is logged and ignored.
	 */
	public void onAdControlEvent(int eid)
    {
    	Log.e("onAdControlEven", ""+eid);
    	switch(eid)
		{
		case 2:{
			mAdPlugin.showBanner();
			break;
		}
		case 3:{
			mAdPlugin.hideBanner();
			break;
		}
		}
    }
    /**
     * Each interstitial call passes a placement name, so the pause, level pass and level fail
     * codes (2, 3, 4) stay distinct inside the plugin; a code with no case, such as 1, only writes
     * the two log lines.
     */
    public void onAdEvent(int eid)
    {
    	Log.e("GameAdHelper", " onAdEvent:"+eid);
		switch(eid)
		{
		case 0:{
			mAdPlugin.showSplashInterstitial();
			break;
		}
		case 2:{
			mAdPlugin.showInterstitial("pause");
			break;
		}
		case 3:{
			mAdPlugin.showInterstitial("levelPass");
			break;
		}
		case 4:{
			mAdPlugin.showInterstitial("levelFail");
			break;
		}
		case 5:{
			mAdPlugin.switchQuitViewInUIThread();
			break;
		}
		case 10:{
			  mAdPlugin.share(mainAct.getString(R.string.app_name));
			break;
		}
		  case 11: {
			mAdPlugin.rate();		  
			break;
		}
		  case 12: {
			// Codes 12 to 14 open the address stored in a string resource; if no installed app
			// handles the view intent, the exception is swallowed and nothing happens.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(mainAct.getString(R.string.facebook)));
			try {
				mainAct.startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
			}
			 break;
		  }
		  case 13: {
			  Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(mainAct.getString(R.string.twitter)));
		        try {
		        	mainAct.startActivity(intent);
		        } catch (ActivityNotFoundException ignored) {

		        }
			 break;
		  }
		  case 14: {
			  Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(mainAct.getString(R.string.googlePlus)));
		        try {
		        	mainAct.startActivity(intent);
		        } catch (ActivityNotFoundException ignored) {

		        }
			 break;
		  }

		}
		Log.e("GameAdHelper", eid + " over");
    }
    
    public void onStart(){
    	mAdPlugin.onStart();
    }
    
    public void onResume() {
    	mAdPlugin.onResume();
    }

    public void onPause() {
    	mAdPlugin.onPause();
    }
    
    public void onStop() {
    	mAdPlugin.onStop();
    }

    public void onDestroy() {
    	mAdPlugin.onDestroy();
    }
    
    /**
     * Passes the plugin's boolean back unchanged for the activity to act on.
     */
    public boolean onBackPressed(){
    	return mAdPlugin.onBackPressed();
    }
}
