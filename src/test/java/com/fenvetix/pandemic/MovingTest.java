/*
 * Drags a finger in the forest level and checks the player's placement relative to the finger and
 * its walk tiles for each direction. On release, the test checks that the walk stops, tile 0
 * returns and the fingerprint shows again.
 */
package com.fenvetix.pandemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovingTest
{
	@Test
	public void dragMovesThePlayerAboveTheFingerWithTheWalkOfItsDirection()
	{
		Player player = Player.atMenu();
		GameSceneCity game = player.startLevel(2);
		AnimatedSprite hero = game.spritePlayer;
		player.waitForTouches();

		player.touch(MotionEvent.ACTION_DOWN, 240, 600);
		// While the finger is down, the fingerprint hint is hidden.
		assertFalse(game.spriteFingerPrint.isVisible());
		// To the right: the walk of tiles 14 to 20, 120 px above the finger.
		player.touch(MotionEvent.ACTION_MOVE, 300, 590);
		// The player's 35 px width is centred on the finger: 300 - 17.5 = 282.5.
		assertEquals(300 - 35 / 2f, hero.getX(), 0.01);
		assertEquals(590 - 120, hero.getY(), 0.01);
		assertEquals(14, hero.getCurrentTileIndex());
		// After 0.2 s the walk has moved past its first tile but not beyond 20.
		player.play(0.2);
		assertTrue(hero.getCurrentTileIndex() > 14 && hero.getCurrentTileIndex() <= 20);
		// Once that walk has ended, a drag upwards walks on tiles 0 to 6.
		player.play(0.5);
		// A move mostly upwards (y 590 to 500) picks the upward walk.
		player.touch(MotionEvent.ACTION_MOVE, 310, 500);
		player.play(0.2);
		assertTrue(hero.isAnimationRunning());
		assertTrue(hero.getCurrentTileIndex() > 0 && hero.getCurrentTileIndex() <= 6);

		// Release stops the animation and resets the frame before the fingerprint returns.
		player.touch(MotionEvent.ACTION_UP, 310, 500);
		assertFalse(hero.isAnimationRunning());
		assertEquals(0, hero.getCurrentTileIndex());
		assertTrue(game.spriteFingerPrint.isVisible());
	}
}
