// Stand-in for AndEngine's TimerHandler (GLES2 API): counts elapsed time and calls back once the
// time has passed; an auto-reset timer calls back again each time the period passes.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler
{
	private final float mPeriod;
	private final boolean mRepeat;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mFired;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback)
	{
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback)
	{
		mPeriod = pTimerSeconds;
		mRepeat = pAutoReset;
		mCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		if (mRepeat)
		{
			mElapsed += pSecondsElapsed;
			while (mElapsed >= mPeriod)
			{
				mElapsed -= mPeriod;
				mCallback.onTimePassed(this);
			}
		}
		else if (!mFired)
		{
			mElapsed += pSecondsElapsed;
			if (mElapsed >= mPeriod)
			{
				mFired = true;
				mCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset()
	{
		mElapsed = 0;
		mFired = false;
	}
}
