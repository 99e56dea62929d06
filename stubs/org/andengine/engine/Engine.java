// Stand-in for AndEngine's Engine (GLES2 API): a frame loop on the main Looper that updates the
// scene, the HUD and the update handlers, and maps touches on the view to the camera. No rendering.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener
{
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	/**
	 * AndEngine updates on its own update thread; here frames run on the main Looper about every
	 * 16 ms, so updates and Android touches share one thread.
	 */
	private final Runnable mFrame = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning)
			{
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions)
	{
		mEngineOptions = pEngineOptions;
	}

	public synchronized void start()
	{
		if (!mRunning)
		{
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public synchronized void stop()
	{
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onUpdate(final float pSecondsElapsed)
	{
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables)
		{
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			if (mUpdateHandlers.contains(handler))
			{
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null)
		{
			mScene.onUpdate(pSecondsElapsed);
		}
		if (getCamera().getHUD() != null)
		{
			getCamera().getHUD().onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent)
	{
		final Camera camera = getCamera();
		final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		// AndEngine also adds the camera's left and top when mapping a touch; here only the size
		// ratio is applied, so a camera not at 0,0 gets other scene points.
		final TouchEvent touchEvent = TouchEvent.obtain(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, pMotionEvent.getActionMasked());
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent))
		{
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}

	public void runOnUpdateThread(final Runnable pRunnable)
	{
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene)
	{
		mScene = pScene;
	}

	public Scene getScene()
	{
		return mScene;
	}

	public Camera getCamera()
	{
		return mEngineOptions.getCamera();
	}

	public MusicManager getMusicManager()
	{
		if (!mEngineOptions.getAudioOptions().needsMusic())
		{
			throw new IllegalStateException("Music was not asked for in the EngineOptions");
		}
		return mMusicManager;
	}

	public SoundManager getSoundManager()
	{
		if (!mEngineOptions.getAudioOptions().needsSound())
		{
			throw new IllegalStateException("Sound was not asked for in the EngineOptions");
		}
		return mSoundManager;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public FontManager getFontManager()
	{
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}
}
