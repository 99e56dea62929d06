// Stand-in for AndEngine's PathModifier (GLES2 API): moves an entity along a path over the duration.
// Each segment gets a share of the time by its length and is eased on its own; the listener hears
// when the path and each waypoint's segment start and finish.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier implements IEntityModifier
{
	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	private final float[] mSegmentDurations;
	private int mSegment = -1;
	private float mSegmentSecondsElapsed;
	private boolean mFinished;

	/**
	 * pEntityModifierListener is ignored here, while AndEngine tells it when the path starts and
	 * finishes.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction)
	{
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
		mEaseFunction = pEaseFunction;
		// AndEngine refuses a path of fewer than two points; here zero points fail in this
		// constructor and one point fails at the first update.
		final int segments = pPath.mPoints.size() - 1;
		mSegmentDurations = new float[segments];
		float length = 0;
		for (int i = 0; i < segments; i++)
		{
			mSegmentDurations[i] = pPath.getSegmentLength(i);
			length += mSegmentDurations[i];
		}
		for (int i = 0; i < segments; i++)
		{
			mSegmentDurations[i] = length == 0 ? pDuration / segments : pDuration * mSegmentDurations[i] / length;
		}
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		float used = 0;
		if (mSegment < 0 && !mFinished)
		{
			mPathModifierListener.onPathStarted(this, pEntity);
			startSegment(0, pEntity);
		}
		while (!mFinished)
		{
			final float duration = mSegmentDurations[mSegment];
			final float step = Math.min(pSecondsElapsed - used, duration - mSegmentSecondsElapsed);
			used += step;
			mSegmentSecondsElapsed += step;
			final boolean segmentDone = mSegmentSecondsElapsed >= duration;
			final float percentage = segmentDone ? 1 : mEaseFunction.getPercentage(mSegmentSecondsElapsed, duration);
			final float[] from = mPath.mPoints.get(mSegment);
			final float[] to = mPath.mPoints.get(mSegment + 1);
			pEntity.setPosition(from[0] + (to[0] - from[0]) * percentage, from[1] + (to[1] - from[1]) * percentage);
			if (!segmentDone)
			{
				break;
			}
			mPathModifierListener.onPathWaypointFinished(this, pEntity, mSegment);
			if (mSegment + 1 < mSegmentDurations.length)
			{
				startSegment(mSegment + 1, pEntity);
			}
			else
			{
				mFinished = true;
				mPathModifierListener.onPathFinished(this, pEntity);
			}
		}
		return used;
	}

	private void startSegment(final int pSegment, final Entity pEntity)
	{
		mSegment = pSegment;
		mSegmentSecondsElapsed = 0;
		mPathModifierListener.onPathWaypointStarted(this, pEntity, pSegment);
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSegment = -1;
		mSegmentSecondsElapsed = 0;
		mFinished = false;
	}

	public static class Path
	{
		private final ArrayList<float[]> mPoints;

		public Path(final int pLength)
		{
			// pLength only sizes the list, so more points may follow, unlike AndEngine's
			// fixed-size path.
			mPoints = new ArrayList<float[]>(pLength);
		}

		public Path to(final float pX, final float pY)
		{
			mPoints.add(new float[] { pX, pY });
			return this;
		}

		private float getSegmentLength(final int pSegment)
		{
			final float[] from = mPoints.get(pSegment);
			final float[] to = mPoints.get(pSegment + 1);
			return (float) Math.hypot(to[0] - from[0], to[1] - from[1]);
		}
	}

	public interface IPathModifierListener
	{
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
