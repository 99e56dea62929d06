// Stand-in for AndEngine's Scene (GLES2 API): the root entity, its touch areas and its child scene
// (modal for updates and touch, as the pause screen uses it). Nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene()
	{
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(final ITouchArea pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea)
	{
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled)
	{
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setBackgroundEnabled(final boolean pEnabled)
	{
		mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene()
	{
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch)
	{
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene()
	{
		mChildScene = null;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate)
		{
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null)
		{
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Back to front: the area registered last is asked first. With binding on action-down, the
	 * area that took the down gets the moves and the up wherever they land.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		if (mChildScene != null && mChildSceneModalTouch)
		{
			mChildScene.onSceneTouchEvent(pSceneTouchEvent);
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea bound = mBoundTouchArea;
		if (bound != null && !pSceneTouchEvent.isActionDown())
		{
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
			{
				mBoundTouchArea = null;
			}
			final float[] local = bound.convertSceneToLocalCoordinates(x, y);
			bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
			return true;
		}
		mBoundTouchArea = null;
		for (int i = mTouchAreas.size() - 1; i >= 0; i--)
		{
			final ITouchArea area = mTouchAreas.get(i);
			if (area.contains(x, y))
			{
				final float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
				{
					if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
					{
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		return false;
	}
}
