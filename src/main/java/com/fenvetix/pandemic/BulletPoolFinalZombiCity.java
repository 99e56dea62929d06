package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Lazily created pool of the city boss's bullets.
 */
public class BulletPoolFinalZombiCity extends GenericPool<BulletFinalZombi>{

	public static BulletPoolFinalZombiCity instance;

	@Override
	protected BulletFinalZombi onAllocatePoolItem() {
		return new BulletFinalZombi();
	}

	protected BulletPoolFinalZombiCity()
	{
	}

	public static BulletPoolFinalZombiCity getInstance()
	{
		if(instance == null)
			instance = new BulletPoolFinalZombiCity();
		return instance;
	}

	/**
	 * Strips modifiers and handlers, hides and detaches the bullet, so a reused one starts idle.
	 */
	@Override
	public void onHandleRecycleItem(BulletFinalZombi b){
		b.sprite.clearEntityModifiers();
		b.sprite.clearUpdateHandlers();
		b.sprite.setVisible(false);
		b.sprite.detachSelf();
	}
}
