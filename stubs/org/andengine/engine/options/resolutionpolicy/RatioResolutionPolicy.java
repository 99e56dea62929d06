// Stand-in for AndEngine's RatioResolutionPolicy (GLES2 API); nothing is drawn, so it only exists.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy
{
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio)
	{
	}
}
