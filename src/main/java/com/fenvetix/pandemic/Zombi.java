/*
 * Wraps one of three zombie looks, picked at random when built, in a triple-scale animated sprite.
 * ZombiePool's recycle step never calls selectZombie, so a pooled zombie keeps its look.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import java.util.Random;

public class Zombi {
	
	public PixelPerfectAnimatedSprite sprite;	
	
	int value;
	Random rnd = new Random();

	public Zombi()
	{
		selectZombie();		
	}
	
	private void selectZombie()
	{				
		// nextInt(3) gives 0 to 2, so value is 1 to 3 and the default branch is not reached.
		value = rnd.nextInt(3) + 1;	

		switch (value) {
		case 1:
			sprite = new PixelPerfectAnimatedSprite(0,0,  
					ResourcesManager.getInstance().zombieRegion, 	ResourcesManager.getInstance().vbom);
						
			sprite.setScale(3);
			break;
		case 2:
			sprite = new PixelPerfectAnimatedSprite(0,0,  
					ResourcesManager.getInstance().zombie2Region, 	ResourcesManager.getInstance().vbom);
			
			sprite.setScale(3);
			break;
		case 3:
			sprite = new PixelPerfectAnimatedSprite(0,0,  
					ResourcesManager.getInstance().zombie3Region, 	ResourcesManager.getInstance().vbom);
			
			sprite.setScale(3);
			break;
		default:
			sprite = new PixelPerfectAnimatedSprite(0,0,  
					ResourcesManager.getInstance().zombieRegion, 	ResourcesManager.getInstance().vbom);
			
			sprite.setScale(3);
			break;
		}
	}
}
