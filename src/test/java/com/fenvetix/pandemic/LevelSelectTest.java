/*
 * Seeds only a forest high score and checks both high score texts on the level select. Each level
 * is then opened through the loading scene, with gameID checked, and left with two back presses; a
 * last back press returns to the menu.
 */
package com.fenvetix.pandemic;

import static com.fenvetix.pandemic.Player.CENTER_X;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
	@Test
	public void showsHighScoresAndOpensEachLevelThroughLoading()
	{
		// No city key is stored, so the city text shows "---".
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE)
				.edit().putInt("scoreForestKey", 120).commit();
		Player player = Player.atMenu();
		player.tapAndLoad(CENTER_X, Player.MENU_PLAY_Y);
		LevelGameScene levels = player.current(LevelGameScene.class);
		assertEquals("HIGHSCORE: ---", levels.scoreTextCity.getText());
		assertEquals("HIGHSCORE: 120", levels.scoreTextForest.getText());

		for (int level = 1; level <= 2; level++)
		{
			// Each tap passes through SCENE_LOADING, and 0.2 s lets the level finish loading.
			player.tap(CENTER_X, level == 1 ? Player.CITY_Y : Player.FOREST_Y);
			assertEquals(SceneManager.SceneType.SCENE_LOADING, player.scene());
			player.play(0.2);
			assertEquals(SceneManager.SceneType.SCENE_GAME, player.scene());
			assertEquals(level, BaseScene.gameID);
			// Back pauses the game, back again leaves it.
			player.back();
			player.back();
			// Leaving a level also passes through loading before the level select shows.
			player.play(0.2);
			assertEquals(SceneManager.SceneType.SCENE_LEVELGAME, player.scene());
		}
		player.back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
	}
}
