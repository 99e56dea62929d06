/*
 * Holds the boss's bullet sprite, whose texture is chosen by the static gameID: 1 picks the city
 * boss bullet and 2 the forest one. Any other value leaves sprite null, so construct only once
 * gameID is 1 or 2.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

public class BulletFinalZombi 
{
	public PixelPerfectSprite sprite;
	public String name;
		
	public BulletFinalZombi()
	{
		
		if(GameSceneCity.gameID==1)
		{
			sprite = new PixelPerfectSprite(0, 0, ResourcesManager.getInstance().bulletJefeCityRegion, ResourcesManager.getInstance().vbom); 
			sprite.setScale(1.0f);
		}
		if(GameSceneCity.gameID==2)
		{
			sprite = new PixelPerfectSprite(0, 0, ResourcesManager.getInstance().bulletJefeForestRegion, ResourcesManager.getInstance().vbom); 
			sprite.setScale(1.0f);
		}
	}
	
	@Override
	public String toString()
	{
		return super.toString();
	}
}
