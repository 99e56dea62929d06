/*
 * Builds the level boss for the current gameID and starts its firing loop. selectZombi picks the
 * boss texture, its life in vida and a repeating timer registered on the GameSceneCity instance.
 * Each tick takes a bullet from that level's pool, places it at the boss and animates it 830
 * pixels down over 2 seconds. It then attaches the bullet to the scene and adds it to
 * bulletListFinalZombi under a lock on that list.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;

public class FinalZombi 
{
	public PixelPerfectAnimatedSprite sprite;
	int value, vida;
	TimerHandler finalzombi_handler;
	BulletFinalZombi bfz;
		
	public FinalZombi()
	{
		this.selectZombi();
	}
	
	public void selectZombi()
	{
		value = 1; 
		
		// Life and fire rate per level: 1 gives 50 life and a shot every 0.5 s, and 2 gives 80
		// life and one every 2 s. Any other gameID leaves sprite and handler null.
		switch(GameSceneCity.gameID)
		{
		case 1:
		vida = 50;
		sprite = new PixelPerfectAnimatedSprite(0, 0, ResourcesManager.getInstance().zombieJefeRegion, ResourcesManager.getInstance().vbom);
		
		finalzombi_handler = new TimerHandler(0.5f, true, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler)
	        {        	
	        	bfz = BulletPoolFinalZombiCity.getInstance().obtainPoolItem();
	        	bfz.sprite.setPosition(sprite.getX()+15, sprite.getY()+sprite.getHeight()/2);		        	
	        	MoveYModifier mod = new MoveYModifier(2, bfz.sprite.getY(), bfz.sprite.getY()+830);
	        	bfz.sprite.registerEntityModifier(mod);
				
	        	bfz.sprite.setZIndex(sprite.getZIndex() + 1);
	        	bfz.sprite.setVisible(true);
	        	
	        	// Detaching first lets a reused pooled sprite be attached again, since AndEngine
	        	// rejects attaching an entity that still has a parent.
	        	bfz.sprite.detachSelf();
	        	GameSceneCity.getInstance().attachChild(bfz.sprite);
	        	
	        	// This lock only excludes other code that also synchronizes on this same list
	        	// while using it.
	        	synchronized(GameSceneCity.getInstance().bulletListFinalZombi)
	    		{
	    			GameSceneCity.getInstance().bulletListFinalZombi.add(bfz);
	    		}

	        }
	    });
		GameSceneCity.getInstance().registerUpdateHandler(finalzombi_handler);
		break;

		case 2:
			vida = 80;
			sprite = new PixelPerfectAnimatedSprite(0, 0, ResourcesManager.getInstance().BigBossRegion, ResourcesManager.getInstance().vbom);
			
			finalzombi_handler = new TimerHandler(2.0f, true, new ITimerCallback()
		    {
		        public void onTimePassed(final TimerHandler pTimerHandler)
		        {        	
		        	bfz = BulletPoolFinalZombiForest.getInstance().obtainPoolItem();
		        	// Centers the bullet on the boss: with boss x 100, width 200 and bullet width
		        	// 20, x = 100 + 100 - 10 = 190. y is 50 above the boss's vertical middle.
		        	bfz.sprite.setPosition((sprite.getX()+sprite.getWidth()/2)-bfz.sprite.getWidth()/2, sprite.getY()+sprite.getHeight()/2-50);
		        	MoveYModifier mod = new MoveYModifier(2, bfz.sprite.getY(), bfz.sprite.getY()+830);
		        	bfz.sprite.registerEntityModifier(mod);
					
		        	bfz.sprite.setZIndex(sprite.getZIndex() + 1);
		        	bfz.sprite.setVisible(true);
		        	
		        	bfz.sprite.detachSelf();
		        	GameSceneCity.getInstance().attachChild(bfz.sprite);
		        	
		        	synchronized(GameSceneCity.getInstance().bulletListFinalZombi)
		    		{
		    			GameSceneCity.getInstance().bulletListFinalZombi.add(bfz);
		    		}

		        }
		    });
			GameSceneCity.getInstance().registerUpdateHandler(finalzombi_handler);
			break;
		}
	}
}
