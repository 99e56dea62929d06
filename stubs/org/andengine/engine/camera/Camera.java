// Stand-in for AndEngine's Camera (GLES2 API): the visible rectangle of the scene and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera
{
	/**
	 * These are final here, whereas AndEngine's camera can be moved and resized.
	 */
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public float getCenterX()
	{
		return mX + mWidth / 2;
	}

	public float getCenterY()
	{
		return mY + mHeight / 2;
	}

	public float getYMax()
	{
		return mY + mHeight;
	}

	public HUD getHUD()
	{
		return mHUD;
	}

	public void setHUD(final HUD pHUD)
	{
		mHUD = pHUD;
	}
}
