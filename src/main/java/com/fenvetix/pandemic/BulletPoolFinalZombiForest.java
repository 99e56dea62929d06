package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Lazily created pool of the forest boss's bullets.
 */
public class BulletPoolFinalZombiForest extends GenericPool<BulletFinalZombi>{

	private static BulletPoolFinalZombiForest instance;

	@Override
	protected BulletFinalZombi onAllocatePoolItem() {
		return new BulletFinalZombi();
	}

	private BulletPoolFinalZombiForest()
	{
	}

	public static BulletPoolFinalZombiForest getInstance()
	{
		if(instance == null)
			instance = new BulletPoolFinalZombiForest();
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
