// Stand-in for the social plugin's signed-in player: part of the plain sign-in stand-in.
package com.dreamgame.social.game;

public class GamePlayer {
}
