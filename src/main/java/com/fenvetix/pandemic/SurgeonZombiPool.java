/*
 * Lazily created singleton pool of SurgeonZombi objects. Recycling clears modifiers and update
 * handlers, hides and detaches the sprite and restores life to 2, so a reused zombie starts like a
 * new one.
 */
package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

public class SurgeonZombiPool extends GenericPool<SurgeonZombi>{

	private static SurgeonZombiPool instance;
	
	@Override
	protected SurgeonZombi onAllocatePoolItem() {
		return new SurgeonZombi();
	}
	
	@Override
	public void onHandleRecycleItem(SurgeonZombi sz){
		sz.sprite.clearEntityModifiers();
		sz.sprite.clearUpdateHandlers();
		sz.sprite.setVisible(false);
		sz.sprite.detachSelf();
		sz.life = 2;
	}
	
	private SurgeonZombiPool()
	{	
	}

	public static SurgeonZombiPool getInstance()
	{
		if(instance == null)
			instance = new SurgeonZombiPool();
		return instance;		
	}
}
