/*
 * Starts GameActivity on a new Player without atMenu and checks that the splash comes first. After
 * 2.5 s, past the splash's 2 s timer, the menu is shown with its music playing.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void gameActivityShowsTheSplashThenTheMenuWithItsMusic()
	{
		Player player = new Player();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, player.scene());

		player.play(2.5);
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
		assertTrue(ResourcesManager.getInstance().music.isPlaying());
	}
}
