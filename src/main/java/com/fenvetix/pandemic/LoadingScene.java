package com.fenvetix.pandemic;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * Shown while a level or the level select loads.
 */
public class LoadingScene extends BaseScene
{
	@Override
	public void createScene()
	{
		Text loadingText = new Text(0, 0, resourcesManager.font, "LOADING...", new TextOptions(HorizontalAlign.LEFT), vbom);
		loadingText.setPosition(camera.getCenterX() - loadingText.getWidth() / 2, camera.getCenterY() - loadingText.getHeight() / 2);
		attachChild(loadingText);
	}

	@Override
	public void onBackKeyPressed()
	{
		// Loading cannot be interrupted by the back key.
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
	}
}
