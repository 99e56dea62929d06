package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurgeonRulesTest
{
	/**
	 * Only surgeons spawn here: the test lets the spawners act only at the surgeons' times (5 s,
	 * 10 s), and seeds the scene's Random so that the second surgeon comes down left of x 450.
	 */
	@Test
	public void aSurgeonTakesTwoHitsGivesAHeartBackAndAnEscapeCostsTwentyOnce()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(1);
		game.rnd = new Random(3);
		player.waitForTouches();
		// Far right, the bullets fly beside every spawn place but the last 10 px.
		player.touch(MotionEvent.ACTION_DOWN, 480, 790);
		game.alHeart.get(2).setVisible(false);
		player.spawnOnlyAround(game, 5);
		SurgeonZombi surgeon = game.surgeonZombiList.getFirst();
		player.aimAt(surgeon.sprite, 790);
		player.playUntil(() -> surgeon.life == 1, 1);
		assertTrue(surgeon.sprite.isVisible());
		assertEquals("SCORE: 0", player.hudText(1));
		player.playUntil(() -> !surgeon.sprite.isVisible(), 0.5);
		assertEquals("SCORE: 15", player.hudText(1));
		assertEquals("1/70", player.hudText(0));
		assertEquals(3, Player.hearts(game));

		// The next surgeon is the same one, from the pool; it escapes at the bottom.
		player.touch(MotionEvent.ACTION_MOVE, 480, 790);
		player.spawnOnlyAround(game, 10);
		assertTrue(surgeon.sprite.isVisible());
		assertSame(surgeon, game.surgeonZombiList.getLast());
		player.playUntil(() -> !surgeon.sprite.isVisible(), 10.1);
		player.play(1);
		assertEquals("SCORE: -5", player.hudText(1));
		assertFalse(game.surgeonZombiList.contains(surgeon));
	}
}
