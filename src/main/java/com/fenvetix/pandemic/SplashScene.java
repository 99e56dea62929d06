package com.fenvetix.pandemic;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash picture, shown while the menu resources wait to load.
 */
public class SplashScene extends BaseScene
{
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{
		// The splash cannot be left by the back key.
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
