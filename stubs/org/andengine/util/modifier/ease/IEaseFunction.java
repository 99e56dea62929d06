// Stand-in for AndEngine's IEaseFunction (GLES2 API): the share of a change done at a time.
package org.andengine.util.modifier.ease;

public interface IEaseFunction
{
	float getPercentage(float pSecondsElapsed, float pDuration);
}
