/*
 * Credits screen: a dithered background slides horizontally back and forth forever, with a credits
 * image on top. The back key returns to the menu and releases the credits textures.
 */
package com.fenvetix.pandemic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class CreditsGameScene extends BaseScene
{	
	private Sprite creditsText;
	
	@Override
	public void createScene() 
	{
		createBackground();
		createText();
	}
	

	@Override
	public void onBackKeyPressed() 
	{
		SceneManager.getInstance().loadMenuScene(engine);
		ResourcesManager.getInstance().unloadCreditsTextures();
	}

	@Override
	public SceneManager.SceneType getSceneType() 
	{
		return SceneManager.SceneType.SCENE_CREDITS;
	}

	@Override
	public void disposeScene() 
	{
	}
	
	private void createText() 
	{
		// Placed at (20, 40) and scaled by 1.2 around its center, so its drawn bounds reach
		// slightly past that corner.
		creditsText = new Sprite(20, 40, resourcesManager.credits_text, vbom);
		creditsText.setScale(1.2f);			
		
		attachChild(creditsText);
	}

    private void createBackground()
    {
    	Sprite spriteBackground = new Sprite(0,0,resourcesManager.credits_background_region, vbom)
    	{
    	    @Override
    	    protected void preDraw(GLState pGLState, Camera pCamera) 
    	    {
    	       super.preDraw(pGLState, pCamera);
    	       pGLState.enableDither();
    	    }
    	};
    	
    	// Each leg lasts 18.5 s: x goes from 0 to -740, then back to 0, and the loop repeats, so
    	// one full cycle takes 37 s.
    	spriteBackground.registerEntityModifier(new LoopEntityModifier
        (new SequenceEntityModifier(new MoveXModifier(18.5f, 0, -740),new MoveXModifier(18.5f, -740, 0))));
    	attachChild(spriteBackground);
    }

}
