// Stand-in for AndEngine's HUD (GLES2 API): a scene over the camera that is updated and touched first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene
{
	public HUD()
	{
		super(null);
	}
}
