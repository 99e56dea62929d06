// Stand-in for AndEngine's MoveYModifier (GLES2 API): moves Y linearly over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier
{
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY)
	{
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pY)
	{
		pEntity.setY(pY);
	}
}
