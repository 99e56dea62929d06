// Stand-in for AndEngine's AnimatedSprite (GLES2 API): steps through tiles as frame time passes,
// looping or stopping on the last tile and telling its listener.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite
{
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private int mFrame;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach)
	{
		final long[] frameDurations = new long[getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop)
	{
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener)
	{
		// AndEngine rejects a durations array whose length differs from the frame count, but this
		// stub trims it or pads it with zeros. A zero duration then holds the animation on that
		// frame for good, because the loop below only steps past frames whose duration is above
		// zero.
		mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		if (pAnimationListener != null)
		{
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	public void stopAnimation()
	{
		mAnimationRunning = false;
	}

	public boolean isAnimationRunning()
	{
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		if (mAnimationRunning)
		{
			mFrameMillisElapsed += pSecondsElapsed * 1000;
			while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mFrame] && mFrameDurations[mFrame] > 0)
			{
				mFrameMillisElapsed -= mFrameDurations[mFrame];
				final int oldFrame = mFrame;
				if (mFrame + 1 < mFrameDurations.length)
				{
					mFrame++;
				}
				else if (mLoop)
				{
					mFrame = 0;
					if (mAnimationListener != null)
					{
						mAnimationListener.onAnimationLoopFinished(this, -1, -1);
					}
				}
				else
				{
					mAnimationRunning = false;
					if (mAnimationListener != null)
					{
						mAnimationListener.onAnimationFinished(this);
					}
					break;
				}
				setCurrentTileIndex(mFirstTileIndex + mFrame);
				if (mAnimationListener != null)
				{
					mAnimationListener.onAnimationFrameChanged(this, oldFrame, mFrame);
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener
	{
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
