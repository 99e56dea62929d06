package com.fenvetix.pandemic;

import static com.fenvetix.pandemic.Player.CENTER_X;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	@Test
	public void buttonsVibrateOnPressAndOpenTheirScenesOnRelease()
	{
		Player player = Player.atMenu();

		// Play: the press vibrates; a release where the finger slid off the button does nothing,
		// a release on it opens the loading scene, then the level select.
		player.touch(MotionEvent.ACTION_DOWN, CENTER_X, Player.MENU_PLAY_Y);
		assertTrue(player.vibrating());
		player.touch(MotionEvent.ACTION_MOVE, 20, 20);
		player.touch(MotionEvent.ACTION_UP, 20, 20);
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
		player.tap(CENTER_X, Player.MENU_PLAY_Y);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, player.scene());
		player.play(0.2);
		assertEquals(SceneManager.SceneType.SCENE_LEVELGAME, player.scene());

		player.back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
		player.tap(CENTER_X, Player.MENU_OPTIONS_Y);
		assertEquals(SceneManager.SceneType.SCENE_OPTIONS, player.scene());

		player.back();
		player.tap(CENTER_X, Player.MENU_CREDITS_Y);
		assertEquals(SceneManager.SceneType.SCENE_CREDITS, player.scene());
	}
}
