// Stand-in for the social plugin: no sign-in service is rebuilt. signIn() signs a local player
// in at once; each leaderboard keeps its best score, and showing one logs it under "SocialPlugin".
package com.dreamgame.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dreamgame.social.game.GamePlayer;
import com.dreamgame.social.game.SignInListener;

import java.util.HashMap;
import java.util.Map;

public class SocialPlugin {
	private final SignInListener mListener;
	private final Map<String, Integer> mBestScores = new HashMap<>();
	private GamePlayer mPlayer;

	public SocialPlugin(Activity act, int clients, SignInListener listener, boolean signInAtStart) {
		mListener = listener;
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isSinedIn() {
		return mPlayer != null;
	}

	public GamePlayer getCurrentPlayer() {
		return mPlayer;
	}

	public void signIn() {
		mPlayer = new GamePlayer();
		mListener.onSignInSucceeded();
	}

	public void signOut() {
		mPlayer = null;
	}

	public void submitScore(String boardId, int score) {
		mBestScores.merge(boardId, score, Math::max);
	}

	public void showLeaderboard(String boardId) {
		Log.d("SocialPlugin", "leaderboard " + boardId + " best " + mBestScores.get(boardId));
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
