/*
 * Single-method interface that hands out a Releasable from acquire.
 */
package util.pool;

public interface ReleasableProvider {
   Releasable acquire();
}
