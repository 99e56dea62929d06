/*
 * Level-select screen: a scrolling background, a pulsing title and one button per level, with that
 * level's high score from UserData under it. A button plays vibration and sound on press; on a
 * release inside it, it asks SceneManager to load the game scene with id 1 or 2. getSceneType
 * re-reads both scores before returning, so the labels refresh whenever it is called. The back key
 * returns to the menu and unloads this screen's textures.
 */
package com.fenvetix.pandemic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class LevelGameScene extends BaseScene
{	
    /**
     * These have no initializers, so the values set in createScene (run from the base constructor)
     * survive; adding an initializer here would reset them afterwards.
     */
    Text scoreTextCity, scoreTextForest;
    String scoreCity, scoreForest;
    /**
     * Assigned only after the base constructor returns, so it is still null while createScene
     * runs.
     */
    String tag = "com.fenvetix.pandemic";
    
	@Override
	public void createScene() 
	{
		createBackground();
		createlevels();
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		SceneManager.getInstance().loadMenuScene(engine);
		ResourcesManager.getInstance().unloadLevelGameTextures();
	}

	@Override
	public SceneManager.SceneType getSceneType() 
	{
		// Relies on createlevels having created both labels; each call re-reads the stored scores.
		refreshScoreCity();
		refreshScoreForest();
		return SceneManager.SceneType.SCENE_LEVELGAME;
	}
	
    private void refreshScoreCity()
    {
    	// A stored score of 0 shows as dashes; otherwise the number is appended, e.g. 1500 gives
    	// "HIGHSCORE: 1500".
    	if (UserData.getInstance().getScoreCity()==0) 
        {
        	scoreCity = "HIGHSCORE: "+"---";
        }
        else
        {
        	scoreCity = "HIGHSCORE: "+UserData.getInstance().getScoreCity();
        }
    	scoreTextCity.setText(scoreCity);
    }
    
    private void refreshScoreForest()
    {
      if(UserData.getInstance().getScoreForest()==0)
      {
      	scoreForest = "HIGHSCORE: "+"---";
      }
      else
      {
      	scoreForest = "HIGHSCORE: "+UserData.getInstance().getScoreForest();
      }
      
      scoreTextForest.setText(scoreForest);
      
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
    	Sprite spriteBackground = new Sprite(0,0, resourcesManager.levelgame_background_region, vbom)
    	{
    	    @Override
    	    protected void preDraw(GLState pGLState, Camera pCamera) 
    	    {
    	       super.preDraw(pGLState, pCamera);
    	       pGLState.enableDither();
    	    }
    	};
    	
    	spriteBackground.registerEntityModifier(new LoopEntityModifier
            (new SequenceEntityModifier(new MoveXModifier(18.5f, 0, -740),new MoveXModifier(18.5f, -740, 0))));
    	
    	attachChild(spriteBackground);
    }
    
    private void createlevels()
    {
    	float centerPandemic = resourcesManager.levelgame_title_region.getWidth() / 2;
    	float centerCityLevel = resourcesManager.citylevel_region.getWidth() / 2;
    	float centerForestLevel = resourcesManager.forestlevel_region.getWidth() / 2;
    	
    	// With a 480 x 800 camera, centerX is 240 and centerY is 200. The title then sits at y 60,
    	// the city button at 200 and the forest button at 3*200 - 105 = 495. Each x subtracts half
    	// the region width to center the sprite.
    	float centerX = (camera.getWidth() / 2);
    	float centerY = (camera.getHeight() / 4);
    		
    	//Title
    	Sprite spriteTitle = new Sprite(centerX - centerPandemic, 
                (centerY / 2) - 40, 
                resourcesManager.levelgame_title_region,
                vbom);
    	
    	// The title pulses between scale 1.2 and 1.3, taking 2.6 s each way, forever.
    	spriteTitle.registerEntityModifier(new LoopEntityModifier(
    		new SequenceEntityModifier(new ScaleModifier(2.6f, 1.2f, 1.3f), new ScaleModifier(2.6f, 1.3f, 1.2f))));
    	attachChild(spriteTitle);
    	
    	//City Level    	
    	ButtonSprite buttonCity = new ButtonSprite(centerX - centerCityLevel, centerY, resourcesManager.citylevel_region, resourcesManager.citylevel_region_touched, vbom)
    	{
	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {
	        	// Vibration and sound play on press, but the level is only loaded on a release on the
	        	// button.
	        	if (pSceneTouchEvent.isActionDown()) 
	        	{
	        		
		            // launcher is null when the Launcher could not be created; the catch absorbs
		            // that NullPointerException as well as playback failures.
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
	
	            // The release must fall inside the button's bounds in scene coordinates. Because
	            // the gesture stays bound to this button after the press, a release that slid off
	            // still arrives here and is ignored.
	            if (pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
	            {
	            	onButtonPressed(1);
	            }   
	            // Forwarding the event keeps ButtonSprite switching between its normal and pressed
	            // textures.
	            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	        }	        	        
    	};
    	
    	registerTouchArea(buttonCity);
        attachChild(buttonCity);
    	
        // Binds the rest of a touch gesture to the area first pressed, so the up event comes back
        // to the same button.
        setTouchAreaBindingOnActionDownEnabled(true);
        
        //Forest Level    	
    	ButtonSprite buttonforest = new ButtonSprite(centerX - centerForestLevel, 3*centerY - 105, resourcesManager.forestlevel_region, resourcesManager.forestlevel_region_touched, vbom)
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
    	
    	registerTouchArea(buttonforest);
        attachChild(buttonforest);
    	
        setTouchAreaBindingOnActionDownEnabled(true);
        
        //Display Texts #################################################################################
        scoreTextCity = new Text(buttonCity.getX()+80, buttonCity.getY()-7, resourcesManager.font, "HIGHSCORE: 0123456789",
                new TextOptions(HorizontalAlign.LEFT), vbom);
        
        scoreTextForest = new Text(buttonforest.getX()+80, buttonforest.getY()-7, resourcesManager.font, "HIGHSCORE: 0123456789",
                new TextOptions(HorizontalAlign.LEFT), vbom);
        
        // This is the same rule as refreshScoreCity: a score of 0 shows dashes.
        if(UserData.getInstance().getScoreCity()==0) 
        {
        	scoreCity = "HIGHSCORE: "+"---";
        }
        else
        {
        	scoreCity = "HIGHSCORE: "+UserData.getInstance().getScoreCity();
        }
        scoreTextCity.setText(scoreCity);
        
        if(UserData.getInstance().getScoreForest()==0)
        {
        	scoreForest = "HIGHSCORE: "+"---";
        }
        else
        {
        	scoreForest = "HIGHSCORE: "+UserData.getInstance().getScoreForest();
        }
        scoreTextForest.setText(scoreForest);
        
        scoreTextCity.setScale(0.75f);
        scoreTextForest.setScale(0.75f);
        attachChild(scoreTextCity);
        attachChild(scoreTextForest);
    }
    private void onButtonPressed(int id)
    {
		// Any id other than 1 or 2 does nothing; the id is passed unchanged to loadGameScene.
		switch (id) 
		{
		    case 1:
		        SceneManager.getInstance().loadGameScene(engine, 1);
		        break;
		    case 2:		    	
		        SceneManager.getInstance().loadGameScene(engine, 2);
		        break;
		}
     }
}
