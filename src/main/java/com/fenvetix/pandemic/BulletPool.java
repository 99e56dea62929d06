package com.fenvetix.pandemic;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Lazily created pool of the player's bullets. GameSceneCity drops it by setting instance to null.
 */
public class BulletPool extends GenericPool<Bullet>{

	public static BulletPool instance;

	@Override
	protected Bullet onAllocatePoolItem() {
		return new Bullet();
	}

	private BulletPool()
	{
	}

	public static BulletPool sharedBulletPool()
	{
		if(instance == null)
			instance = new BulletPool();
		return instance;
	}

	/**
	 * Strips modifiers and handlers, hides and detaches the bullet, so a reused one starts idle.
	 */
	@Override
	public void onHandleRecycleItem(Bullet b){
		b.sprite.clearEntityModifiers();
		b.sprite.clearUpdateHandlers();
		b.sprite.setVisible(false);
		b.sprite.detachSelf();
	}
}
