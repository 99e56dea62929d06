/*
 * Wraps a pixel-perfect sprite for the player's bullet, built from ResourcesManager's bullet
 * texture and drawn at three times its size; name is left null.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

public class Bullet 
{
	public PixelPerfectSprite sprite;
	public String name;
		
	public Bullet()
	{
		//Insertamos esto para obtener las texturas de bullet
		sprite = new PixelPerfectSprite(0, 0, ResourcesManager.getInstance().bulletPlayerRegion, ResourcesManager.getInstance().vbom); 
		sprite.setScale(3.0f);
	}
	
	@Override
	public String toString()
	{
		return super.toString();
	}
}
