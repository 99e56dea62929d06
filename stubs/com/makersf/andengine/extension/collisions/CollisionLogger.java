// Stand-in for the AndEngine pixel-perfect collision extension's CollisionLogger: it would time the
// collision checks for a log; here it keeps nothing.
package com.makersf.andengine.extension.collisions;

public class CollisionLogger
{
	public CollisionLogger(final String pName)
	{
	}

	public void startCollisionCheck()
	{
	}

	public void endCollisionCheck(final boolean pCollided)
	{
	}
}
