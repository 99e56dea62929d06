/*
 * Enters the city level and checks its music, HUD texts (70 to kill) and three hearts. After the
 * touch delay, a held finger starts both shooting and the spawners, whose counts are checked at
 * set times.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest
{
	@Test
	public void cityStartsWithItsMusicAndHudThenATouchStartsSpawnersAndShooting()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(1);
		ResourcesManager resources = ResourcesManager.getInstance();
		assertTrue(resources.musicCity.isPlaying());
		assertFalse(resources.music.isPlaying());
		assertEquals("0/70", player.hudText(0));
		assertEquals("SCORE: 0", player.hudText(1));
		assertEquals(3, Player.hearts(game));

		// Before 800 ms the background takes no touch.
		player.tap(240, 700);
		// The tap above came before waitForTouches, so nothing spawns or fires.
		player.play(1);
		assertEquals(0, GameSceneCity.countZombi);
		assertEquals(0, game.bulletCount);

		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 240, 700);
		// The player stands 120 px above the finger, at 700 - 120 = 580, so a bullet above 570 has
		// already left it.
		player.play(0.4);
		assertEquals(1, game.bulletCount);
		float bulletY = game.bulletList.getFirst().sprite.getY();
		assertTrue(bulletY < 580 - 10);

		// Zombies every 0.7 s, a splitter at 3 s, a surgeon at 5 s, each from the top.
		player.play(2.65);
		// At 3.05 s after the touch: zombies at 0.7, 1.4, 2.1 and 2.8 s make 4, plus the splitter
		// at 3 s.
		assertEquals(4 + 1, GameSceneCity.countZombi);
		assertTrue(game.zombispliterlist.getFirst().sprite.getY() < 10);
		player.play(2.05);
		// At 5.1 s: 7 zombies (0.7 to 4.9 s), the splitter and the surgeon.
		assertEquals(7 + 1 + 1, GameSceneCity.countZombi);
		assertTrue(game.surgeonZombiList.getFirst().sprite.getY() < 10);
		assertEquals(14, game.bulletCount);
	}
}
