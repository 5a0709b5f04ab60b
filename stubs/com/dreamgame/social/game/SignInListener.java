// Stand-in for the social plugin's sign-in listener: part of the plain sign-in stand-in.
package com.dreamgame.social.game;

public interface SignInListener {
	void onSignInFailed();

	void onSignInSucceeded();
}
