/*
 * Drives GameJavaHelper.onPlayEvent after a fresh launch: 10 signs in, 11 signs out, 12 shows the
 * leaderboard and 13 submits a score. Answers are read from Shadows.calls, and shown boards from
 * the SocialPlugin log.
 */
package org;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Before
	public void launch() {
		Shadows.launch();
		Shadows.calls.clear();
	}

	@Test
	public void signIn() {
		GameJavaHelper.onPlayEvent(10, "", 1);
		GameJavaHelper.onPlayEvent(10, "", 0);
		GameJavaHelper.onPlayEvent(10, "", 1);
		assertEquals(asList("play 0,1,0", "play 0,0,0", "play 0,0,0"), Shadows.calls);
	}

	@Test
	public void signOut() {
		GameJavaHelper.onPlayEvent(10, "", 0);
		GameJavaHelper.onPlayEvent(11, "", 0);
		GameJavaHelper.onPlayEvent(10, "", 1);
		assertEquals(asList("play 0,0,0", "play 0,1,0", "play 0,1,0"), Shadows.calls);
	}

	@Test
	public void leaderboardAndScore() {
		GameJavaHelper.onPlayEvent(13, "", 500);
		GameJavaHelper.onPlayEvent(12, "", 0);
		// This first leaderboard request logs no board, and score 500 does not appear in any later
		// board.
		assertEquals(asList("play 0,0,0"), Shadows.calls);
		assertEquals(asList(), Shadows.log("SocialPlugin"));
		GameJavaHelper.onPlayEvent(13, "", 120);
		GameJavaHelper.onPlayEvent(13, "", 80);
		GameJavaHelper.onPlayEvent(12, "", 0);
		// SocialPlugin keeps the maximum per board, so 120 beats the later 80.
		assertEquals(asList("leaderboard leaderboard_puzzle_record best 120"), Shadows.log("SocialPlugin"));
	}
}
