/*
 * No-argument action that reads the current String in valueState, wraps it in EnteredValue, hands
 * it to onValue and then calls onDone.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ValueConsumerAction implements Function0 {

   public final int kind;
   public final Function1 onValue;
   public final Function0 onDone;
   public final MutableState valueState;

   public ValueConsumerAction(Function1 onValue, Function0 onDone, MutableState valueState, int kind) {
      this.kind = kind;
      this.onValue = onValue;
      this.onDone = onDone;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      // Both kinds run the same steps, and onValue always receives the value before onDone runs.
      switch(this.kind) {
         case 0: {
            // The value is read at call time rather than at construction, so later changes to
            // valueState are picked up; a value that is not a String fails the cast.
            EnteredValue value = new EnteredValue((String)this.valueState.getValue());
            this.onValue.invoke(value);
            this.onDone.invoke();
            return Unit.INSTANCE;
         }
         default: {
            EnteredValue value = new EnteredValue((String)this.valueState.getValue());
            this.onValue.invoke(value);
            this.onDone.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
