/*
 * Zero-argument callback that hands a fixed index to a Function1 and returns Unit, for use where
 * an action with no arguments is expected.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallbackAction implements Function0 {

   public final int kind;
   public final Function1 onIndex;
   public final int index;

   public IndexCallbackAction(Function1 onIndex, int index, int kind) {
      this.kind = kind;
      this.onIndex = onIndex;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Both kinds do the same thing: call onIndex with the boxed index.
      switch(this.kind) {
         case 0: {
            this.onIndex.invoke(this.index);
            return Unit.INSTANCE;
         }
         default: {
            this.onIndex.invoke(this.index);
            return Unit.INSTANCE;
         }
      }
   }
}
