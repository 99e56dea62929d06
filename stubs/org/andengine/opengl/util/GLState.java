// Stand-in for AndEngine's GLState (GLES2 API): there is no GL here, so there is nothing to set.
package org.andengine.opengl.util;

public class GLState
{
	public void enableDither()
	{
	}
}
