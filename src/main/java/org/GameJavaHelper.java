/*
 * Builds the play, billing and ad helpers for one activity and keeps them in static fields, so the
 * static entry points can forward game events without an instance. The constructor must run before
 * any static method, since each one dereferences those fields. The instance methods pass activity
 * lifecycle calls on to the helpers that need them, and they also notify KTPlay on resume and
 * pause.
 */
package org;

import android.app.Activity;
import android.content.Intent;

import com.ktplay.open.KTPlay;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameJavaHelper {

	public static Activity mainAct;
	public static GamePlayHelper sPlayHelper;
	public static GameIAPHelper sIAPHelper;
	public static GameAdHelper sAdHelper;

	public GameJavaHelper(Cocos2dxActivity act) {
		sPlayHelper = new GamePlayHelper(act);
		sIAPHelper = new GameIAPHelper(act);
		sAdHelper = new GameAdHelper(act);
		mainAct = act;
	}

	public static void onPlayEvent(int eid, String Key, int value) {
		sPlayHelper.onGameEvent(eid, Key, value);
	}
	
	public static void onAdEvent(int eid) {
		sAdHelper.onAdEvent(eid);
	}
	public static void onAdControlEvent(int eid) {
		sAdHelper.onAdControlEvent(eid);
	}
	public static void onIAPEvent(int eid,String eventKey, int eventVal) {
		sIAPHelper.onIAPEvent(eid, eventKey, eventVal);
	}
	/**
	 * Maps each statistics code to a named MobclickAgent event with a name parameter and, in most
	 * cases, the value as a second parameter; codes 5, 6 and any other code not listed send
	 * nothing.
	 */
	public static void onStatisticsEvent(int eid,String Key, int val) {
		
		switch(eid){
		case 0: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("level", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "unlock_level", params);
			break;
		}
		case 1: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("buy_number", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "buy_item", params);
			break;
		}
		case 2: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("level", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "use_prop", params);
			break;
		}
		case 3: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("__ct__", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "gold_001", params);
			break;
		}
		case 4: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("level", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "faild_level", params);
			break;
		}
		// Code 7 ignores the value; GameIAPHelper sends it with the product ID after a failed
		// purchase.
		case 7: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			MobclickAgent.onEvent(mainAct, "gold_001_faild", params);
			break;
		}
		case 8: {
			HashMap<String, String> params = new HashMap<>();
			params.put("name", Key);
			params.put("tryType", String.valueOf(val));
			MobclickAgent.onEvent(mainAct, "gold_001_try", params);
			break;
		}
		}

	}
	// Activity life cycle
	public void onStart() {
		sAdHelper.onStart();
		sPlayHelper.onStart();
	}
	
    public void onResume() {
    	sAdHelper.onResume();
    	KTPlay.onResume(mainAct);
    }

    public void onPause() {
    	sAdHelper.onPause();
    	KTPlay.onPause(mainAct);
    }
    
    public void onStop() {
    	sAdHelper.onStop();
    	sPlayHelper.onStop();
    }

    public void onDestroy() {
        sAdHelper.onDestroy();
        sIAPHelper.onDestroy();
    }

    /**
     * Every result goes to both the play helper and the billing helper, in that order.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	sPlayHelper.onActivityResult(requestCode, resultCode, data);
        sIAPHelper.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Only the ad helper decides the back-press result.
     */
    public boolean onBackPressed(){
    	return sAdHelper.onBackPressed();
    }
}
