// Stand-in for the collision framework's GenericPool: the same pool as AndEngine's.
package com.makersf.frameworks.shared.collisioncore.utils;

public abstract class GenericPool<T> extends org.andengine.util.adt.pool.GenericPool<T>
{
}
