// Stand-in for AndEngine's SingleValueSpanEntityModifier (GLES2 API): a value going linearly from one
// number to another over a duration, then holding the end value.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;
	private boolean mFinished;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue)
	{
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		if (mFinished)
		{
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		mFinished = mSecondsElapsed >= mDuration;
		// The share is always linear here, whereas AndEngine passes it through an ease function
		// that is linear by default.
		final float percentage = mFinished ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * percentage);
		return used;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mFinished = false;
	}
}
