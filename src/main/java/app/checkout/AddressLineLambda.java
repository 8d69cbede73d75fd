/*
 * Draws an inline text labelled as the required first street address line, passing the stored long
 * value through to ProductFieldComponents.InlineText.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressLineLambda implements Function2 {
    public final long value;

    public AddressLineLambda(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
        // Returns early after comp.V() only when the low two bits of changed equal 2 and comp.E()
        // is true. For example, changed 6 gives 6 & 3 = 2, so the check runs, while changed 1
        // always draws.
        if ((((Number)changed).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer)compose;
            if (comp.E()) {
                comp.V();
                return Unit.INSTANCE;
            }
        }
        ProductFieldComponents.InlineText("Street Address First Line *", value, compose, 0);
        return Unit.INSTANCE;
    }
}
