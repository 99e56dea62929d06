/*
 * Checks that winning the city level with a score below the stored high score leaves that score
 * unchanged, and that the back key on the end screen returns to the level select.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreRulesTest
{
	@Test
	public void aWinBelowTheHighScoreKeepsItAndBackAfterTheEndLeaves()
	{
		// The score is written before the activity starts, so UserData reads 5000 as the city high
		// score.
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE)
				.edit().putInt("scoreCityKey", 5000).commit();
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(1);
		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 240, 790);
		// 70 is the city wave, so the boss follows; 2.6 s of play passes its 2.5 s delay.
		GameSceneCity.countZombi = 70;
		player.play(2.6);
		// One life makes a single hit end the game.
		game.fz.vida = 1;
		BossTest.hitUntil(player, game, () -> game.endTotalGame);
		assertEquals(5000, UserData.getInstance().getScoreCity());

		player.back();
		player.play(0.2);
		assertEquals(SceneManager.SceneType.SCENE_LEVELGAME, player.scene());
		assertEquals("HIGHSCORE: 5000", player.current(LevelGameScene.class).scoreTextCity.getText());
		assertTrue(ResourcesManager.getInstance().music.isPlaying());
	}
}
