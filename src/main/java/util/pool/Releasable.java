/*
 * Volatile release flag; checkNotReleased throws IllegalStateException once the flag has been set.
 */
package util.pool;

public final class Releasable {
   public volatile boolean released;

   public final void checkNotReleased() {
      if(this.released) {
         throw new IllegalStateException("Already released");
      }
   }
}
