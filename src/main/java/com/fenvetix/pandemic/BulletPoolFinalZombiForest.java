package com.fenvetix.pandemic;

/**
 * Lazily created pool of the forest boss's bullets: the same pool as the city's, kept apart.
 */
public class BulletPoolFinalZombiForest extends BulletPoolFinalZombiCity{

	public static BulletPoolFinalZombiForest instance;

	private BulletPoolFinalZombiForest()
	{
	}

	public static BulletPoolFinalZombiForest getInstance()
	{
		if(instance == null)
			instance = new BulletPoolFinalZombiForest();
		return instance;
	}
}
