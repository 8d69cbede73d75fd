/*
 * Single-method interface that receives one object and returns nothing.
 */
package util.pool;

public interface ObjectConsumer {
   void accept(Object obj);
}
