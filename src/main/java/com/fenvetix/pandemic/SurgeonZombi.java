/*
 * Pixel-perfect animated zombie sprite at triple scale with 2 life points; SurgeonZombiPool resets
 * life to 2 on recycle.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

public class SurgeonZombi {
	
	public PixelPerfectAnimatedSprite sprite = new PixelPerfectAnimatedSprite(0,0,  
			ResourcesManager.getInstance().surgeonZombiRegion, 	ResourcesManager.getInstance().vbom);
								
	public int life;//health
	
	public SurgeonZombi()
	{
		sprite.setScale(3);
		life = 2;
	}

}
