/*
 * Singleton that holds one reference per screen, points the engine at one of them and loads or
 * unloads resources around each switch. The path runs splash, then menu (which disposes the
 * splash), then options, credits or the level screen, then a game. Moves between the level screen
 * and a game show the loading scene and do the heavy loading in a one-shot 0.1 s timer, so
 * loadLevelGame must run first to create that loading scene.
 */
package com.fenvetix.pandemic;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	
	//---------------------------------------------
	// SCENES
	//---------------------------------------------

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene optionsScene;
	private BaseScene creditsScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene levelgameScene;

	//---------------------------------------------
	// DEFAULT ENGINE
	//---------------------------------------------

	private Engine engine = ResourcesManager.getInstance().engine;

	//---------------------------------------------
	// VALUES
	//---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_OPTIONS,
		SCENE_LEVELGAME,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_CREDITS
	}

	/**
	 * Starts as SCENE_SPLASH because createSplashScene sets currentScene without calling setScene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	//---------------------------------------------
	// SCENE SWITCHING
	//---------------------------------------------

	public void setScene(BaseScene scene)
	{
		// The scene must be non-null, because its type is read after the engine switch.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public void setScene(SceneType sceneType)
	{
	    // The stored scene for the type must already be built by its create or load method.
	    switch (sceneType)
	    {
	        case SCENE_SPLASH:
	            setScene(splashScene);
	            break;
	        case SCENE_MENU:
	            setScene(menuScene);
	            break;
	        case SCENE_OPTIONS:
	            setScene(optionsScene);
	            break;
	        case SCENE_LEVELGAME:
	            setScene(levelgameScene);
	            break;
	        case SCENE_GAME:
	            setScene(gameScene);
	            break;
	        case SCENE_LOADING:
	            setScene(loadingScene);
	            break;
	        case SCENE_CREDITS:
	            setScene(creditsScene);
	            break;
	        default:
	            break;
	    }
	}
	
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}


	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// The splash is returned through the callback rather than setScene, as the engine's
		// scene-creation step requires.
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}	
	
	private void disposeSplashScene()
	{
		// Runs only from createMenuScene, after the menu is set, so the splash is never disposed
		// while showing.
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadGameSpriteGraphics();		
		menuScene = new MainMenuScene();
		setScene(menuScene);
		disposeSplashScene();
	}
	
	public void loadMenuScene(final Engine mEngine)
	{
		// Reuses the menu built by createMenuScene and only reloads its textures, which
		// loadLevelGame unloads.
		setScene(menuScene);
		ResourcesManager.getInstance().loadMenuTextures();
	}
	
	public void loadOptionsScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadOptionsResources();
		// A fresh options scene is built on every visit.
		optionsScene = new OptionsGameScene();
		setScene(optionsScene);
		ResourcesManager.getInstance().loadOptionsTextures();
	}
	
	public void loadCreditsScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadCreditsResources();
		creditsScene = new CreditsGameScene();
		setScene(creditsScene);
		ResourcesManager.getInstance().loadCreditsTextures();		
	}
	
	public void loadLevelGame(final Engine mEngine)
	{
		loadingScene = new LoadingScene();
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// The timer unregisters itself on first fire, so loading runs once, after the loading
		// scene is set.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadLevelGameResources();
				ResourcesManager.getInstance().loadGameScreenGraphics();
				levelgameScene = new LevelGameScene();
				setScene(levelgameScene);
			}
		}));
	}
	
	public void backLevelGameScene(final Engine mEngine)
	{
		setScene(loadingScene);
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadLevelGameTextures();
				setScene(levelgameScene);
			}
		}));
	}
	/**
	 * Holds the level id until the timer fires, when it is copied into BaseScene.gameID before
	 * GameSceneCity is built.
	 */
	private int gameid;
	public void loadGameScene(final Engine mEngine, int id)
	{
		gameid = id;
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadLevelGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				
				BaseScene.gameID = gameid;
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameSceneCity();
				setScene(gameScene);
			}
		}));
	}
	public void restartCityScene()
	{
		// Swaps in a new city game directly, with no loading scene and no resource reload.
		GameSceneCity.getInstance().detach();
		gameScene.disposeScene();
		gameScene =null;
		gameScene = new GameSceneCity();
		setScene(gameScene);
	}
}
