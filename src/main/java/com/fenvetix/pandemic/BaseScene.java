/*
 * Abstract base for every game screen. Its constructor copies the shared engine, activity, buffer
 * manager and camera from the ResourcesManager singleton, loads the sound, music and vibration
 * settings from UserData and creates the haptic Launcher. It then calls the subclass's
 * createScene. Subclasses supply back-key handling, the scene type and disposal.
 */
package com.fenvetix.pandemic;

import android.app.Activity;

import com.immersion.uhl.Launcher;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Esta clase es el prototipo para cualquier escena que desee implementar
 * Establecemos 4 métodos que se deben implementar cuando se aplica BaseScene
 *
 */
public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------	
	protected Engine engine;
	protected Activity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	
	/**
	 * Static, so each new scene overwrites these for all scenes.
	 */
	protected static boolean sound;
	protected static boolean music;
	protected static boolean vibrate;
	protected Launcher launcher;
	public static int gameID;
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	public BaseScene()
	{
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		
		// createScene runs inside this constructor, before subclass field initializers run. Such
		// fields are unset during createScene and are assigned again after it.
		this.initiateVibrate();
		this.initiateSound();
		this.initiateMusic();
		this.createScene();
	}
	
	//---------------------------------------------
	// ABSTRACT METHODS
	//---------------------------------------------
	
	public abstract void onBackKeyPressed();
	public abstract void createScene();
	public abstract SceneManager.SceneType getSceneType();
	public abstract void disposeScene();
	private void initiateMusic(){BaseScene.music = UserData.getInstance().isMusic();}
	private void initiateSound(){BaseScene.sound = UserData.getInstance().isSound();}
	private void initiateVibrate()
	{
		
		BaseScene.vibrate = UserData.getInstance().isVibrate();
		try
		{
			// If this throws, launcher stays null; callers wrap launcher.play in a
			// RuntimeException catch.
			this.launcher = new Launcher(activity);
		}
		catch (RuntimeException e)
		{
			e.getMessage();
		}
		
	}
}
