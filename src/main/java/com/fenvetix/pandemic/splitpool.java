/*
 * Lazily created singleton pool of Split projectiles. Recycling clears the sprite's modifiers and
 * handlers, hides and detaches it.
 */
package com.fenvetix.pandemic;

import com.makersf.frameworks.shared.collisioncore.utils.GenericPool;

public class splitpool extends GenericPool<Split>{

	public static splitpool instance;
	
	@Override
	protected Split onAllocatePoolItem() {
		return new Split();
	}
	
	public static splitpool getInstance()
	{
		if(instance == null)
			instance = new splitpool();
		return instance;		
	}
	
	@Override
	public void onHandleRecycleItem(Split s){
		s.sprite.clearEntityModifiers();
		s.sprite.clearUpdateHandlers();
		s.sprite.setVisible(false);
		s.sprite.detachSelf();
	}
}
