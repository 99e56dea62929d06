package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightingTest
{
	@Test
	public void bulletsKillASplitterAndItsSplitsHurtThePlayer()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(2);
		// Splitters come down where the seeded Random puts them: x 114, then 200.
		game.rnd = new Random(3);
		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 240, 700);

		// In the forest a splitter comes first, at 0.7 s.
		player.playUntil(() -> GameSceneCity.countZombi == 1, 1);
		ZombiSpliter first = game.zombispliterlist.getFirst();
		player.aimAt(first.sprite, 700);
		player.playUntil(() -> !first.sprite.isVisible(), 1.5);
		assertEquals("1/50", player.hudText(0));
		assertEquals("SCORE: 10", player.hudText(1));

		// Beside the next splitter the bullets miss it, and its split falls on the player.
		player.playUntil(() -> !game.zombispliterlist.isEmpty(), 1);
		ZombiSpliter next = game.zombispliterlist.getFirst();
		player.touch(MotionEvent.ACTION_MOVE, next.sprite.getX() + 30 + 35 / 2f, 700);
		player.playUntil(() -> Player.hearts(game) == 2, 5 - 1.5);
		assertTrue(game.bloodPlayer.hasParent());
		assertTrue(game.splitlist.stream().anyMatch(split -> split.sprite.collidesWith(game.spritePlayer)));
	}
}
