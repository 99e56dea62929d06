/*
 * Opens the credits from the main menu and checks that the credits picture is the scene's second
 * Sprite child. It then checks that the back key returns to the menu.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest
{
	@Test
	public void creditsShowAndBackReturnsToTheMenu()
	{
		Player player = Player.atMenu();
		player.tap(Player.CENTER_X, Player.MENU_CREDITS_Y);
		assertEquals(SceneManager.SceneType.SCENE_CREDITS, player.scene());
		CreditsGameScene credits = player.current(CreditsGameScene.class);
		// The credits picture (360 x 600) stands over the background.
		assertEquals(360, Player.child(credits, Sprite.class, 1).getWidth(), 0);

		player.back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
	}
}
