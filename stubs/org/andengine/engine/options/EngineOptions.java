// Stand-in for AndEngine's EngineOptions (GLES2 API): holds the camera and the audio wishes.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions
{
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera)
	{
		mCamera = pCamera;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public AudioOptions getAudioOptions()
	{
		return mAudioOptions;
	}
}
