/*
 * Pixel-perfect bullet-split sprite at double scale, pooled by splitpool and fired by
 * ZombiSpliter.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

public class Split {
	PixelPerfectSprite sprite = new PixelPerfectSprite(0,0,
    		ResourcesManager.getInstance().bulletSplitRegion,
    		ResourcesManager.getInstance().vbom);
	public Split()
	{
		sprite.setScale(2);
	}
}
