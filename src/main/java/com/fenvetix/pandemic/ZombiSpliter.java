/*
 * Zombie sprite that, through a repeating timer, fires Split projectiles straight down from its
 * position. The constructor only builds split_handler, so shots start once that handler is
 * registered. Each shot comes from splitpool and is attached to GameSceneCity and added to its
 * splitlist under that list's lock.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;

public class ZombiSpliter {

	public PixelPerfectAnimatedSprite sprite = new PixelPerfectAnimatedSprite(0,0,  
			ResourcesManager.getInstance().zombieSpliterRegion, 	ResourcesManager.getInstance().vbom);
	
	TimerHandler split_handler;
	
	public ZombiSpliter()
	{
		sprite.setScale(3);
		// Firing interval by gameID: 3 s for 1, 1.7 s for 2, 0 for any other.
		float delay = 0;
		if(GameSceneCity.gameID == 1)
			delay = 3;
		if(GameSceneCity.gameID == 2)
			delay = 1.7f;
		split_handler = new TimerHandler(delay, true, new ITimerCallback()
	    {
		    public void onTimePassed(TimerHandler pTimerHandler)
		    {
			    if(sprite.isVisible())
			    {
					Split sp = splitpool.getInstance().obtainPoolItem();
					sp.sprite.setPosition(sprite.getX() + 5, sprite.getY());
					// The shot travels 830 px down in 3 s; from y 100 it ends at 930.
					float dist = sp.sprite.getY() + 830;
					MoveYModifier mod = new MoveYModifier(3, sprite.getY(), dist);
					sp.sprite.registerEntityModifier(mod);
					sp.sprite.setZIndex(sprite.getZIndex() + 1);
					sp.sprite.setVisible(true);
					GameSceneCity.getInstance().attachChild(sp.sprite);
					synchronized(GameSceneCity.getInstance().splitlist)
					{
						GameSceneCity.getInstance().splitlist.add(sp);
					}
			    }	 		
		   
	    }
    });
	}
}
