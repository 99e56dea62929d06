/*
 * Singleton pool of Zombi objects, created eagerly. Recycling clears modifiers and handlers, hides
 * and detaches the sprite; nothing else is reset.
 */
package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

public class ZombiePool extends GenericPool<Zombi>{

	public static ZombiePool instance = new ZombiePool();
	
	@Override
	protected Zombi onAllocatePoolItem() {
		
		return new Zombi();
	}
	
	private ZombiePool()
	{	
	}

	public static ZombiePool getInstance()
	{
		if(instance == null)
			instance = new ZombiePool();
		return instance;		
	}
	
	@Override
	public void onHandleRecycleItem(Zombi z){
		z.sprite.clearEntityModifiers();
		z.sprite.clearUpdateHandlers();
		z.sprite.setVisible(false);
		z.sprite.detachSelf();
	}
}
