/*
 * Wraps a social plugin for sign-in and a leaderboard. It turns game event codes into plugin calls
 * and reports sign-in state back through the native onGameCall, as (0, 0, 0) when signed in and
 * (0, 1, 0) when not. The sign-in listener stores the current player on success.
 */
package org;

import android.content.Intent;
import android.util.Log;

import com.dreamgame.alchemybubble.R;
import com.dreamgame.social.SocialPlugin;
import com.dreamgame.social.game.GamePlayer;
import com.dreamgame.social.game.SignInListener;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GamePlayHelper {
	protected GamePlayer mplayer;
	protected List<GamePlayer> mPlayerList;
	protected SocialPlugin mPlugin;
	protected Cocos2dxActivity mainAct;
	public GamePlayHelper(Cocos2dxActivity act){
		mainAct = act;
		mPlugin = new SocialPlugin(act, 0, new SignInListener(){

			@Override
			public void onSignInFailed() {
				onGameCall(0,1,0);
			}

			@Override
			public void onSignInSucceeded() {
				mplayer = mPlugin.getCurrentPlayer();
				onGameCall(0,0,0);
			}
			
		}, false);
	}
	
	public void onGameEvent(int eventId, String eventKey, int eventVal)
	{
		Log.e("GamePlayHelper", "onGameEvent eid:"+eventId +" key:"+ eventKey+" val:"+eventVal);
		// Every event is dropped while the plugin is unavailable, so no callback reaches the game.
		if(!mPlugin.isAvailable()){
			return;
		}
		switch( eventId )
		{
		case 10:
			if(mPlugin.isSinedIn()){
				onGameCall(0,0,0);
			}
			else
			{
				// A value of 0 starts interactive sign-in, whose outcome arrives through the
				// listener; any other value reports failure without prompting.
				if(eventVal == 0)
					mPlugin.signIn();
				else
					onGameCall(0,1,0);
			}
			break;
		case 11:
			if(mPlugin.isSinedIn())
				mPlugin.signOut();
			// Reports the signed-out state even when no player was signed in.
			onGameCall(0,1,0);
			break;
		case 12:
			if(mPlugin.isSinedIn()){
				mPlugin.showLeaderboard(mainAct.getString(R.string.leaderboard_puzzle_record));
			}
			else
			{
				// Without a session the leaderboard is not shown; sign-in starts instead, and this
				// call does not show the board afterwards.
				mPlugin.signIn();
			}
			break;
		case 13:
			// A score is dropped without any callback when no player is signed in.
			if(mPlugin.isSinedIn())
				mPlugin.submitScore(mainAct.getString(R.string.leaderboard_puzzle_record), eventVal);
			break;
		default:
			break;
		}
	}
	protected void pushAchievement(String eventKey)
	{
		
	}
	protected void pushScore(String eventKey, int value)
	{
		
	}
	protected void showTipDialog()
	{  

	}
	
	protected void onStart()
	{
		mPlugin.onStart();
	}
	protected void onStop()
	{
		mPlugin.onStop();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		mPlugin.onActivityResult(requestCode, resultCode, data);
	}
	
	public static native void onGameCall(int eventId,int result, int value);
    public static native void onGameCallLeaderBoard(String boardIDStr,String playerNameStr, String oldScoreStr,String playerIdStr,int newScore);

}
