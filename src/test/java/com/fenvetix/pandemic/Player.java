package com.fenvetix.pandemic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Plays GameActivity as a person would: touches on its content view at camera coordinates, the
 * back key, and time passing on the main looper.
 */
class Player
{
	final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

	/** Starts the game and waits for the main menu. */
	static Player atMenu()
	{
		Player player = new Player();
		player.play(2.5);
		return player;
	}

	void play(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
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
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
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
		play(0.3);
	}

	void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
