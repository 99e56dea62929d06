// Stand-in for AndEngine's CameraScene (GLES2 API): a scene laid over the camera.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene
{
	protected Camera mCamera;

	public CameraScene(final Camera pCamera)
	{
		mCamera = pCamera;
	}
}
