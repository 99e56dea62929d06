/*
 * Main menu: a scrolling background, a pulsing title with a badge that shrinks in once, and Play,
 * Options and Credits buttons stacked at a quarter, half and three quarters of the camera height.
 * Each button gives vibration and sound on press. On a release inside it, it asks SceneManager for
 * the level-select, options or credits scene. Background music starts at creation if the saved
 * setting allows it, and the back key ends the process.
 */
package com.fenvetix.pandemic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene
{

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	String TAG = "com.fenvetix.pandemic";
	
	@Override
	public void createScene() 
	{			
		createBackground();
		CreateMenuChildScene();
		// music was loaded from UserData by the base constructor just before createScene, so this
		// reflects the saved setting.
		if (music)
		{
			resourcesManager.music.play();
		}
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// Terminates the whole process through System.exit rather than finishing the activity.
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType() 
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() 
	{
	}
	
	//---------------------------------------------
	// SCENE METHODS
	//---------------------------------------------

    private void createBackground()
    {
    	Sprite spriteBackground = new Sprite(0,0,resourcesManager.menu_background_region, vbom)
    	{
    	    @Override
    	    protected void preDraw(GLState pGLState, Camera pCamera) 
    	    {
    	       super.preDraw(pGLState, pCamera);
    	       pGLState.enableDither();
    	    }
    	};
    	
    	// Same loop as the other screens: x goes from 0 to -740 in 18.5 s and back, repeated.
    	spriteBackground.registerEntityModifier(new LoopEntityModifier
        (new SequenceEntityModifier(new MoveXModifier(18.5f, 0, -740),new MoveXModifier(18.5f, -740, 0))));
    	attachChild(spriteBackground);
    }
    
    private void CreateMenuChildScene()
    {
    	// Each of these is half a region's width, subtracted from centerX to center that sprite
    	// horizontally.
    	float centerPandemic = resourcesManager.menu_title_region.getWidth() / 2;
    	float centerPlay = resourcesManager.play_region.getWidth() / 2;
    	float centerOptions = resourcesManager.options_region.getWidth() / 2;
    	float centerCredits = resourcesManager.credits_region.getWidth() / 2;
    	
    	float centerX = (camera.getWidth() / 2);
    	// With an 800-pixel-high camera, centerY is 200. This gives the title y 60, the badge y 50
    	// and the buttons y 200, 400 and 600.
    	float centerY = (camera.getHeight() / 4);
    		
    	//Title
    	Sprite spriteTitle = new Sprite(centerX - centerPandemic, 
                (centerY / 2) - 40, 
                resourcesManager.menu_title_region,
                vbom);
    	
    	spriteTitle.registerEntityModifier(new LoopEntityModifier(
    		new SequenceEntityModifier(new ScaleModifier(2.6f, 1.2f, 1.3f), new ScaleModifier(2.6f, 1.3f, 1.2f))));
    	attachChild(spriteTitle);
    	
    	Sprite spriteBeta = new Sprite(centerX - centerPandemic + 250, 
                (centerY / 2) - 50, 
                resourcesManager.beta_region,
                vbom);
    	attachChild(spriteBeta);
    	// Scales from 40.2 down to 0.6 over one second and is not looped, so the badge ends at
    	// 0.6.
    	spriteBeta.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1f, 40.2f, 0.6f)));
    	
    	//Play
    	ButtonSprite buttonPlay = new ButtonSprite(centerX - centerPlay, centerY, resourcesManager.play_region, resourcesManager.play_region_press, vbom)
    	{
	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {
	        	// Vibration and sound play on press, but navigation happens only on a release on the
	        	// button.
	        	if (pSceneTouchEvent.isActionDown()) 
	        	{
		            // launcher is null when the Launcher could not be created; the
		            // RuntimeException catch absorbs that NullPointerException and any playback
		            // failure.
		            if (vibrate)
		        	{
		        		try 
		            	{
		            		launcher.play(12);
		            	}
		            	catch (RuntimeException e)
		            	{
		            		e.getMessage(); 
		            	}
		        	}   
		            if (sound) 
		        	{
		        		resourcesManager.soButton.play();
		        	}  
	            }  
	
	            // Only a release inside the button navigates. Because the gesture stays bound to
	            // the button from the press, a release that slid off still arrives here and is
	            // dropped.
	            if (pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
	            {
	            	onButtonPressed(1);
	            }   
	            // Forwarding lets ButtonSprite switch between its normal and pressed textures.
	            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	        }	        	        
    	};
    	
    	registerTouchArea(buttonPlay);
        attachChild(buttonPlay);
    	
        // Enabling this once covers all three buttons; the later calls set the same scene-wide
        // flag again.
        setTouchAreaBindingOnActionDownEnabled(true);
        
        //Options	
    	ButtonSprite buttonOptions = new ButtonSprite(centerX - centerOptions, 2*centerY, resourcesManager.options_region, resourcesManager.options_region_press, vbom)
    	{
	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {
	        	if (pSceneTouchEvent.isActionDown()) 
	        	{
		            if (vibrate)
		        	{
		        		try 
		            	{
		            		launcher.play(12);
		            	}
		            	catch (RuntimeException e)
		            	{
		            		e.getMessage(); 
		            	}
		        	}   
		            if (sound) 
		        	{
		        		resourcesManager.soButton.play();
		        	}  
	            }  
	
	            if (pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
	            {
	            	onButtonPressed(2);
	            }   
	            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	        }	        	        
    	};
    	
    	registerTouchArea(buttonOptions);
        attachChild(buttonOptions);
    	
        setTouchAreaBindingOnActionDownEnabled(true);
        
        //Credits	
    	ButtonSprite buttonCredits = new ButtonSprite(centerX - centerCredits, 3*centerY, resourcesManager.credits_region, resourcesManager.credits_region_press, vbom)
    	{
	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {
	        	if (pSceneTouchEvent.isActionDown()) 
	        	{
		            if (vibrate)
		        	{
		        		try 
		            	{
		            		launcher.play(12);
		            	}
		            	catch (RuntimeException e)
		            	{
		            		e.getMessage(); 
		            	}
		        	}   
		            if (sound) 
		        	{
		        		resourcesManager.soButton.play();
		        	}  
	            }  
	
	            if (pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
	            {
	            	onButtonPressed(3);
	            }   
	            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	        }	        	        
    	};
    	
    	registerTouchArea(buttonCredits);
        attachChild(buttonCredits);
    	
        setTouchAreaBindingOnActionDownEnabled(true);
    	
    }  
        
     private void onButtonPressed(int id)
     {
 		// Play (1) leads to the level-select scene, not straight into a game; ids other than 1 to
 		// 3 are ignored.
 		switch (id) 
 		{
 			case 1:
 				SceneManager.getInstance().loadLevelGame(engine);
 				break;
 			case 2:		    	
 				SceneManager.getInstance().loadOptionsScene(engine);
 				break;
 			case 3:		    	
 				SceneManager.getInstance().loadCreditsScene(engine);
 				break;
 		}
      }
}
