// Stand-in for AndEngine's ScreenOrientation (GLES2 API); the manifest fixes the orientation.
package org.andengine.engine.options;

public enum ScreenOrientation
{
	PORTRAIT_FIXED
}
