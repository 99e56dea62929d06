package com.fenvetix.pandemic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

/**
 * Plays GameActivity as a person would: touches on its content view at camera coordinates (480 x
 * 800), the back key, and time passing on the main looper.
 */
class Player
{
	// Centres of the buttons, in camera coordinates.
	static final float CENTER_X = 240;
	static final float MENU_PLAY_Y = 235, MENU_OPTIONS_Y = 435, MENU_CREDITS_Y = 635;
	static final float CITY_Y = 325, FOREST_Y = 620;

	final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	/** Looper time of the last touch down. */
	long downAt;

	/** Starts the game and lets the splash pass. */
	static Player atMenu()
	{
		Player player = new Player();
		player.play(2.5);
		return player;
	}

	void play(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Plays frame by frame until the condition holds; fails after the given seconds. */
	void playUntil(BooleanSupplier condition, double seconds)
	{
		for (double t = 0; !condition.getAsBoolean(); t += 0.016)
		{
			assertTrue("not reached in " + seconds + " s", t < seconds);
			play(0.016);
		}
	}

	/** Plays until the given second after the last touch down. */
	void playToSecond(double second)
	{
		play(Math.max(0, downAt + second * 1000 - SystemClock.uptimeMillis()) / 1000);
	}

	/**
	 * Lets the scene's spawners act only around the given second after the last touch down, so
	 * that only what is due then comes.
	 */
	void spawnOnlyAround(GameSceneCity game, double second)
	{
		game.zombistart = false;
		playToSecond(second - 0.05);
		game.zombistart = true;
		playToSecond(second + 0.05);
		game.zombistart = false;
	}

	SceneManager.SceneType scene()
	{
		return SceneManager.getInstance().getCurrentSceneType();
	}

	<T extends BaseScene> T current(Class<T> type)
	{
		return type.cast(SceneManager.getInstance().getCurrentScene());
	}

	void touch(int action, float x, float y)
	{
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		downAt = action == MotionEvent.ACTION_DOWN ? now : downAt;
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps, then lets the loading scene pass. */
	void tapAndLoad(float x, float y)
	{
		tap(x, y);
		play(0.2);
	}

	void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	boolean vibrating()
	{
		return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
	}

	/** From the main menu, opens the level select and the level (1 city, 2 forest). */
	GameSceneCity startLevel(int level)
	{
		tapAndLoad(CENTER_X, MENU_PLAY_Y);
		tapAndLoad(CENTER_X, level == 1 ? CITY_Y : FOREST_Y);
		return current(GameSceneCity.class);
	}

	/**
	 * The game scene takes touches 800 ms after it was built, by the wall clock, which the looper
	 * does not move.
	 */
	void waitForTouches()
	{
		try
		{
			Thread.sleep(850);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
		play(0.05);
	}

	/** Moves the finger so that the player's bullets fly up through the middle of the entity. */
	void aimAt(Entity target, float fingerY)
	{
		touch(MotionEvent.ACTION_MOVE, target.getX() + target.getWidth() / 2 - 14.5f, fingerY);
	}

	/** The HUD's texts: 0 the kills, 1 the score. */
	String hudText(int i)
	{
		return Player.child(ResourcesManager.getInstance().camera.getHUD(), Text.class, i).getText().toString();
	}

	static int hearts(GameSceneCity game)
	{
		int hearts = 0;
		for (Sprite heart : game.alHeart)
		{
			hearts += heart.isVisible() ? 1 : 0;
		}
		return hearts;
	}

	/** The i-th child of the entity, of the given type. */
	static <T extends Entity> T child(Entity parent, Class<T> type, int i)
	{
		for (int c = 0; c < parent.getChildCount(); c++)
		{
			if (type.isInstance(parent.getChildByIndex(c)) && i-- == 0)
			{
				return type.cast(parent.getChildByIndex(c));
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " " + i);
	}
}
