/*
 * Checks the pause flow in the forest level. The back key opens a child scene and stops the forest
 * music; the test then shows that zombies, spawning and shooting freeze, and that tapping the
 * middle resumes all of them. Back twice leaves through loading to the level select with the menu
 * music.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest
{
	@Test
	public void backPausesTheGameResumeGoesOnAndBackWhilePausedLeaves()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(2);
		// The first splitter comes down where the seeded Random puts it, at x 114, away from the bullets.
		game.rnd = new Random(3);
		ResourcesManager resources = ResourcesManager.getInstance();
		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 240, 700);
		player.play(1);
		ZombiSpliter zombie = game.zombispliterlist.getFirst();

		player.back();
		// The pause screen is a child scene of the game.
		assertNotNull(game.getChildScene());
		assertFalse(resources.musicForest.isPlaying());
		float y = zombie.sprite.getY();
		// Snapshots of the spawned count and bullets fired, to compare after 2 s of pause.
		int spawned = GameSceneCity.countZombi, shots = game.bulletCount;
		player.play(2);
		assertEquals(y, zombie.sprite.getY(), 0);
		assertEquals(spawned, GameSceneCity.countZombi);
		assertEquals(shots, game.bulletCount);

		// Resume, in the middle of the screen.
		player.tap(Player.CENTER_X, 400);
		// Resuming removes the child scene and restarts the forest music.
		assertNull(game.getChildScene());
		assertTrue(resources.musicForest.isPlaying());
		player.play(1);
		// The splitter moves on and new zombies spawn once resumed.
		assertTrue(zombie.sprite.getY() > y);
		assertTrue(GameSceneCity.countZombi > spawned);

		player.back();
		// The first back pauses; the second, while paused, leaves the level.
		player.back();
		assertEquals(SceneManager.SceneType.SCENE_LOADING, player.scene());
		player.play(0.2);
		assertEquals(SceneManager.SceneType.SCENE_LEVELGAME, player.scene());
		assertTrue(resources.music.isPlaying());
	}
}
