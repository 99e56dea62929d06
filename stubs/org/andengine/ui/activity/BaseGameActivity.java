// Stand-in for AndEngine's BaseGameActivity (GLES2 API): makes the engine, runs the game's creation
// steps, hands the touches on its view to the engine and runs the frame loop while resumed. The
// view draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		final View renderSurfaceView = new View(this);
		renderSurfaceView.setOnTouchListener(mEngine);
		setContentView(renderSurfaceView);
		try
		{
			onCreateResources(() -> { });
			onCreateScene((final Scene pScene) -> mEngine.setScene(pScene));
			onPopulateScene(mEngine.getScene(), () -> { });
		}
		catch (final Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mEngine.stop();
	}

	public TextureManager getTextureManager()
	{
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager()
	{
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable)
	{
		mEngine.runOnUpdateThread(pRunnable);
	}
}
