package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HurtTest
{
	/**
	 * Only one splitter spawns here (the spawners act only at 3 s), and the scene's Random is
	 * seeded, so it comes down at x 114.
	 */
	@Test
	public void aZombieTouchingThePlayerHurtsItThenTheLastHeartEndsTheGameAndRestartStartsAnew()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(1);
		game.rnd = new Random(3);
		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 480, 320);
		player.spawnOnlyAround(game, 3);

		// Beside the splitter the bullets miss it, and it walks into the player.
		ZombiSpliter zombie = game.zombispliterlist.getFirst();
		player.touch(MotionEvent.ACTION_MOVE, zombie.sprite.getX() + 40 + 35 / 2f, 320);
		player.playUntil(() -> Player.hearts(game) == 2, 2);
		assertTrue(game.bloodPlayer.hasParent());
		assertTrue(game.bloodPlayer.isAnimationRunning());
		assertEquals("SCORE: -10", player.hudText(1));

		// For 2 s it cannot be hurt again, though the zombie still touches it.
		player.play(1.9);
		assertEquals(2, Player.hearts(game));
		assertTrue(zombie.sprite.collidesWith(game.spritePlayer));
		game.alHeart.get(1).setVisible(false);
		player.playUntil(() -> game.gameoverDisplayed, 0.2);
		assertEquals(0, Player.hearts(game));
		assertEquals(0.3f, game.rt.getAlpha(), 0.001);
		assertTrue(game.rt.hasParent());
		assertTrue(game.gameOverSprite.hasParent());
		assertFalse(game.spritePlayer.isVisible());

		player.tap(Player.CENTER_X, 435);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, player.scene());
		player.play(0.2);
		GameSceneCity again = player.current(GameSceneCity.class);
		assertEquals(1, BaseScene.gameID);
		assertEquals("SCORE: 0", player.hudText(1));
		assertEquals("0/70", player.hudText(0));
		assertEquals(3, Player.hearts(again));
		assertTrue(ResourcesManager.getInstance().musicCity.isPlaying());
	}
}
