// Stand-in for AndEngine's LoopEntityModifier (GLES2 API): repeats its modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Loops for ever; unlike AndEngine's, this stub takes no loop count or listener.
 */
public class LoopEntityModifier implements IEntityModifier
{
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier)
	{
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		float used = 0;
		while (true)
		{
			final float lap = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += lap;
			if (!mModifier.isFinished())
			{
				return used;
			}
			mModifier.reset();
			if (lap == 0 || used >= pSecondsElapsed)
			{
				return used;
			}
		}
	}

	@Override
	public boolean isFinished()
	{
		return false;
	}

	@Override
	public void reset()
	{
		mModifier.reset();
	}
}
