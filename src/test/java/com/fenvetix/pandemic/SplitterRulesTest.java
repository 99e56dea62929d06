/*
 * Lets one seeded splitter walk off the city screen unshot and checks that this costs 10 points
 * and removes it from the list. At 18 s the pool hands back the same object, and the test times
 * the Splits it fires over 7 s, each about 3 s after the last.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplitterRulesTest
{
	/**
	 * Only splitters spawn here (at 3 s and 18 s), left of the player's bullets and splits' way.
	 */
	@Test
	public void aSplitterThatEscapedStillFiresEveryThreeSecondsWhenReused()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(1);
		game.rnd = new Random(3);
		player.waitForTouches();
		// The finger at x 480 keeps the bullets far from the splitter at x 114.
		player.touch(MotionEvent.ACTION_DOWN, 480, 790);
		player.spawnOnlyAround(game, 3);
		ZombiSpliter splitter = game.zombispliterlist.getFirst();
		// Up to 10.1 s is given for the splitter to go off screen and be hidden.
		player.playUntil(() -> !splitter.sprite.isVisible(), 10.1);
		player.play(0.1);
		assertEquals("SCORE: -10", player.hudText(1));
		assertFalse(game.zombispliterlist.contains(splitter));

		player.spawnOnlyAround(game, 18);
		// assertSame shows the escaped splitter was recycled and reused.
		assertSame(splitter, game.zombispliterlist.getFirst());
		List<Long> fired = new ArrayList<>();
		Set<Split> seen = new HashSet<>(game.splitlist);
		// About 437 frames of 16 ms cover 7 s; each Split not seen in the previous frame counts as
		// a new shot at the current looper time.
		for (int frame = 0; frame < 7 / 0.016; frame++)
		{
			player.play(0.016);
			for (Split split : game.splitlist)
			{
				if (!seen.contains(split))
				{
					fired.add(SystemClock.uptimeMillis());
				}
			}
			seen = new HashSet<>(game.splitlist);
		}
		assertTrue(fired.size() >= 2);
		for (int i = 1; i < fired.size(); i++)
		{
			// Consecutive shots must be 3000 ms apart, within 50 ms.
			assertEquals(3000, fired.get(i) - fired.get(i - 1), 50);
		}
	}
}
