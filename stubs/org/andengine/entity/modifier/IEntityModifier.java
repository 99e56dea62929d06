// Stand-in for AndEngine's IEntityModifier (GLES2 API): a change of an entity played over time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier
{
	/**
	 * Plays up to pSecondsElapsed on the entity and returns the seconds it used.
	 */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener
	{
	}
}
