/*
 * Builds a MultiHolder from a pool size and an object factory, sharing the one defaultPool
 * supplier across every call.
 */
package util.pool;

import flags.FlagSupplier;

import scheduling.MultiHolder;

import sizing.PoolCapacity;

public abstract class ResourceFactory {
	public static final FlagSupplier defaultPool = new FlagSupplier(14);

	public static MultiHolder create( int poolSize, ObjectFactory factory ) {
		return new MultiHolder( 21, new PoolCapacity( poolSize ), factory, defaultPool, false );
	}
}
