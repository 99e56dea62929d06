/*
 * Plays the forest level through its boss fight. The spawned count is forced to the wave size,
 * time is played until the boss appears, and the test checks that it walks, animates and shoots.
 * Its lives are then brought down with the player's bullets until the game ends, after which the
 * test checks the end texts, the saved forest high score and the return to the level select.
 * hitUntil is shared with HighScoreRulesTest.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossTest
{
	@Test
	public void afterTheWaveTheBossWalksShootsLosesLivesAndItsDefeatSavesTheHighScore()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(2);
		player.waitForTouches();
		player.touch(MotionEvent.ACTION_DOWN, 240, 790);
		// The whole wave of 50 has come: the spawners stop, the boss comes 2.5 s later.
		GameSceneCity.countZombi = 50;
		// Checking at 2.4 s and again at 2.6 s brackets the 2.5 s boss delay.
		player.play(2.4);
		assertNull(game.fz);
		player.play(0.2);
		FinalZombi boss = game.fz;
		assertTrue(boss.sprite.hasParent());
		assertEquals(80, boss.vida);
		assertEquals(50, GameSceneCity.countZombi);

		// Position and tile are taken before 2 s of play, so the asserts below show both movement
		// and animation.
		float x = boss.sprite.getX(), y = boss.sprite.getY();
		int tile = boss.sprite.getCurrentTileIndex();
		player.play(2);
		assertNotEquals(x, boss.sprite.getX());
		assertNotEquals(y, boss.sprite.getY());
		assertNotEquals(tile, boss.sprite.getCurrentTileIndex());
		assertTrue(game.bulletListFinalZombi.size() > 0);

		// Each hit takes a life and gives 20.
		game.alHeart.forEach(heart -> heart.setVisible(true));
		// From 80 lives, vida below 78 needs at least three hits: 80, 79, 78, 77.
		hitUntil(player, game, () -> boss.vida < 78);
		// With one life left, the next hit ends the game, so the test does not play through all 80
		// lives.
		boss.vida = 1;
		hitUntil(player, game, () -> game.endTotalGame);
		// The end texts are Text children of the game scene; the second one holds the final score
		// after its "SCORE: " prefix.
		int score = Integer.parseInt(Player.child(game, Text.class, 1).getText().toString().substring("SCORE: ".length()));
		assertTrue(score > 0);
		assertEquals("ZOMBI KILLS: 0", Player.child(game, Text.class, 0).getText());
		assertEquals(score, UserData.getInstance().getScoreForest());

		// The end screen's button at y 745 leads through loading to the level select, hence the
		// 0.2 s of play.
		player.tap(Player.CENTER_X, 745);
		player.play(0.2);
		assertEquals(SceneManager.SceneType.SCENE_LEVELGAME, player.scene());
		assertEquals("HIGHSCORE: " + score, player.current(LevelGameScene.class).scoreTextForest.getText());
		assertTrue(ResourcesManager.getInstance().music.isPlaying());
	}

	/** Keeps the player's bullets on the boss, frame by frame. */
	static void hitUntil(Player player, GameSceneCity game, java.util.function.BooleanSupplier done)
	{
		// The boss moves, so the finger is re-aimed each frame; the test fails if the condition
		// takes more than 20 s.
		player.playUntil(() -> {
			player.aimAt(game.fz.sprite, 790);
			return done.getAsBoolean();
		}, 20);
	}
}
