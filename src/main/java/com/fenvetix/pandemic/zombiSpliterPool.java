/*
 * Keeps one shared pool of ZombiSpliter objects: it makes a new one when the pool runs empty, and
 * on recycle it resets the item's sprite before the item is reused.
 */
package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

public class zombiSpliterPool extends GenericPool<ZombiSpliter> {

	public static zombiSpliterPool instance = new zombiSpliterPool();
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected ZombiSpliter onAllocatePoolItem() {
		return new ZombiSpliter();
	}
	
	private zombiSpliterPool() {
	}
	
	public static zombiSpliterPool getInstance() {
		// The field is set when the class loads, so a new pool is only built here if something has
		// set it to null.
		if(instance== null) instance = new zombiSpliterPool();
		return instance;
	}

	@Override
	public void onHandleRecycleItem(ZombiSpliter item) {
		// Clearing modifiers and update handlers first stops leftover animations or updates from
		// acting on the hidden, pooled sprite.
		item.sprite.clearEntityModifiers();
		item.sprite.clearUpdateHandlers();
		item.sprite.setVisible(false);
		item.sprite.detachSelf();
	}
}
