/*
 * Toggles music, sound and vibration on the options screen, checking each toggle's tile (1 on, 0
 * off) and its effect. It then checks that the menu button follows the new settings and that a
 * reopened options screen shows the saved choices. Finally it reads the three booleans back from
 * UserData and from the GAME_USERDATA preferences.
 */
package com.fenvetix.pandemic;

import static com.fenvetix.pandemic.Player.CENTER_X;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest
{
	/**
	 * Centres of the three toggles; they share their y values with the menu buttons.
	 */
	static final float MUSIC_Y = 235, SOUND_Y = 435, VIBRATE_Y = 635;

	@Test
	public void togglesSwitchMusicSoundAndVibrationAndKeepTheChoice()
	{
		Player player = Player.atMenu();
		ResourcesManager resources = ResourcesManager.getInstance();
		player.tap(CENTER_X, Player.MENU_OPTIONS_Y);
		OptionsGameScene options = player.current(OptionsGameScene.class);
		// Music starts on, so its tile is 1.
		assertEquals(1, tile(options, 0));

		// Each music tap turns the menu music off or on and flips the tile.
		player.tap(CENTER_X, MUSIC_Y);
		assertFalse(resources.music.isPlaying());
		assertEquals(0, tile(options, 0));
		player.tap(CENTER_X, MUSIC_Y);
		assertTrue(resources.music.isPlaying());
		assertEquals(1, tile(options, 0));

		player.tap(CENTER_X, SOUND_Y);
		assertEquals(0, tile(options, 1));
		// The sound choice is kept in the static BaseScene.sound.
		assertFalse(BaseScene.sound);

		player.tap(CENTER_X, VIBRATE_Y);
		assertEquals(0, tile(options, 2));
		// Time passes so that the check at the menu sees only what the menu button does.
		player.play(0.2);

		// A menu button now neither vibrates nor sounds.
		player.back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, player.scene());
		player.tap(CENTER_X, Player.MENU_OPTIONS_Y);
		// With vibration off, pressing the options button does not vibrate.
		assertFalse(player.vibrating());

		// A new options screen starts from the saved values; vibrate on vibrates.
		options = player.current(OptionsGameScene.class);
		assertEquals(1, tile(options, 0));
		assertEquals(0, tile(options, 1));
		assertEquals(0, tile(options, 2));
		// Turning vibration back on vibrates at once.
		player.tap(CENTER_X, VIBRATE_Y);
		assertEquals(1, tile(options, 2));
		assertTrue(player.vibrating());

		assertTrue(UserData.getInstance().isMusic());
		assertFalse(UserData.getInstance().isSound());
		assertTrue(UserData.getInstance().isVibrate());
		SharedPreferences saved = player.activity.getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE);
		// Each default is the opposite of the expected value, so a missing key fails the assert.
		assertTrue(saved.getBoolean("musickey", false));
		assertFalse(saved.getBoolean("soundkey", true));
		assertTrue(saved.getBoolean("vibratekey", false));
	}

	/** Tile of the i-th toggle: 0 music, 1 sound, 2 vibrate. */
	static int tile(OptionsGameScene options, int i)
	{
		// Toggles are counted in child order among TiledSprite children only.
		return Player.child(options, TiledSprite.class, i).getCurrentTileIndex();
	}
}
