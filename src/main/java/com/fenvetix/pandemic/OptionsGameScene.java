/*
 * Builds the options screen: a background that slides sideways forever, a pulsing title, and three
 * tiled toggle buttons for music, sound and vibration stacked down the screen. Each button flips
 * its tile on touch-down and saves the new setting through UserData, so the choice outlives the
 * scene. The vibrate and sound flags the handlers read and write, and the launcher used for touch
 * feedback, come from BaseScene. The back key returns to the menu scene.
 */
package com.fenvetix.pandemic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class OptionsGameScene extends BaseScene 
{
	String TAG = "com.fenvetix.pandemic";
	
	/**
	 * Tile frame indices into the button regions: frame 0 is off and frame 1 is on for all three
	 * buttons, so MUTE, MUTE_SOUND and UNVIBRATE share 0.
	 */
	public static final int MUTE = 0;
	public static final int UNMUTE = 1;
	public static final int MUTE_SOUND = 0;
	public static final int UNMUTE_SOUND = 1;
	public static final int VIBRATE = 1;
	public static final int UNVIBRATE = 0;
	
	public void createScene() {
		createBackground();		
		CreateMenuChildScene();
	}
	
	public void onBackKeyPressed() 
	{		
		// The engine is pointed at the menu before the options textures are released.
		SceneManager.getInstance().loadMenuScene(engine);		
		ResourcesManager.getInstance().unloadOptionsTextures();		    
	}
	
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_OPTIONS;
	}
	
	public void disposeScene() {

	}
	
	private void createBackground() {
		
		Sprite spriteBackground = new Sprite(0, 0, 
				resourcesManager.options_background_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on only for this sprite's draw, to smooth colour banding
				// in the large background.
				pGLState.enableDither();
			}
		};
		 
		// Slides from x 0 to x -740 in 18.5 s and back in another 18.5 s, so one sweep takes 37 s;
		// the region must be at least the camera width plus 740 px wide to cover the screen at x
		// -740.
		spriteBackground.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
		                		new MoveXModifier(18.5f, 0, -740),
		                        new MoveXModifier(18.5f, -740, 0)
                        )
                )
        );
		attachChild(spriteBackground);
	}
	
	private void CreateMenuChildScene()
	{
		// These are half-widths, so centerX - half centres a sprite horizontally. For example,
		// an 800 px camera and a 200 px region give 400 - 100 = 300.
		float centerTitle = resourcesManager.options_title_region.getWidth() / 2;
		float centerMusic = resourcesManager.music_region.getWidth() / 2;		
		float centerSound = resourcesManager.sound_region.getWidth() / 2;
		float centerVibrate = resourcesManager.vibrate_region.getWidth() / 2;		
		
		float centerX = camera.getWidth() / 2;		
		// With a 480 px camera, centerY is 120, so the title sits at y 20 and the buttons at y
		// 120, 240 and 360.
		float centerY = camera.getHeight() / 4;
		
		Sprite spriteTitle = new Sprite(centerX - centerTitle, (centerY / 2) - 40, resourcesManager.options_title_region, vbom);
		// Pulses between 1.2 and 1.3 times natural size, 2.6 s each way, so the title never shows
		// at scale 1.0.
		spriteTitle.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                        		new ScaleModifier(2.6f, 1.2f, 1.3f),
                        		new ScaleModifier(2.6f, 1.3f, 1.2f)
                        )
                )
        );
		attachChild(spriteTitle);
		
		TiledSprite buttonMusic = new TiledSprite(centerX - centerMusic, centerY, resourcesManager.music_region, vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Only the down event toggles; later events of the same tap go to the default
				// handler, so one tap flips the setting once.
				if(pSceneTouchEvent.isActionDown())
				{
					if (vibrate)
					{
						// Any runtime error from the feedback call is swallowed, so the toggle
						// still happens.
						try
				        {
				        	launcher.play(12);
				        }catch(RuntimeException ex)
				        {
				        	ex.getMessage();
				        }
					}
					
					// A playing track is paused and saved as off; anything else is started and
					// saved as on.
					if(resourcesManager.music.isPlaying())
					{
						setCurrentTileIndex(MUTE);
						resourcesManager.music.pause();
						
						UserData.getInstance().setMusic(false);
					}else
					{
						setCurrentTileIndex(UNMUTE);
						resourcesManager.music.play();
						
						UserData.getInstance().setMusic(true);
					}					
					
					return true;
				}
				else return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// The starting frame follows the saved setting, while taps decide by whether the music is
		// playing.
		if(UserData.getInstance().isMusic())
		{
			buttonMusic.setCurrentTileIndex(UNMUTE);
		}else
		{
			buttonMusic.setCurrentTileIndex(MUTE);
		}
		registerTouchArea(buttonMusic);
	    attachChild(buttonMusic);
		
		TiledSprite buttonSound = new TiledSprite(centerX - centerSound, centerY * 2, resourcesManager.sound_region, vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if (vibrate)
					{
						try
				        {
				        	launcher.play(12);
				        }catch(RuntimeException ex)
				        {
				        	ex.getMessage();
				        }
					}
					
					if(sound)
					{
						setCurrentTileIndex(MUTE_SOUND);
						UserData.getInstance().setSound(false);
						
						sound = false;
					}
					else 
					{
						setCurrentTileIndex(UNMUTE_SOUND);
						UserData.getInstance().setSound(true);
						
						sound = true;
					}
					return true;
				}
				else return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		if(UserData.getInstance().isSound())
		{
			buttonSound.setCurrentTileIndex(UNMUTE_SOUND);
		}else
		{
			buttonSound.setCurrentTileIndex(MUTE_SOUND);
		}
		registerTouchArea(buttonSound);
	    attachChild(buttonSound);
		
		TiledSprite buttonVibrate = new TiledSprite(centerX - centerVibrate, centerY * 3, resourcesManager.vibrate_region, vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// Feedback fires on both transitions: when switching off it runs while the
					// flag is still true, and when switching on it runs right after the flag is
					// set.
					if(vibrate)
					{
						if (vibrate)
						{
							try
					        {
					        	launcher.play(12);
					        }catch(RuntimeException ex)
					        {
					        	ex.getMessage();
					        }
						}
						setCurrentTileIndex(UNVIBRATE);
						
						UserData.getInstance().setVibrate(false);
						vibrate = false;
					}
					else
					{	
						setCurrentTileIndex(VIBRATE);
						UserData.getInstance().setVibrate(true);
						
						vibrate = true;
						
						if (vibrate)
						{
							try
					        {
					        	launcher.play(12);
					        }catch(RuntimeException ex)
					        {
					        	ex.getMessage();
					        }
						}
					}
					
					
					return true;
				}
				else return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// This first frame comes from the scene's vibrate flag, not from UserData as for the other
		// two buttons.
		if(vibrate)
		{
			buttonVibrate.setCurrentTileIndex(VIBRATE);
		}else
		{
			buttonVibrate.setCurrentTileIndex(UNVIBRATE);
		}
		registerTouchArea(buttonVibrate);
	    attachChild(buttonVibrate);
	}
}
