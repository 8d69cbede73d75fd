/*
 * Single-method interface whose create call returns an Object.
 */
package util.pool;

public interface ObjectFactory {
   Object create();
}
