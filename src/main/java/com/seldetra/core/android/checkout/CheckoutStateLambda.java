/*
 * Adapts three no-argument CheckoutUIKt callbacks to Function0, choosing one by switchId and
 * casting the single captured value to what that callback needs.
 */
package com.seldetra.core.android.checkout;

import kotlin.jvm.functions.Function0;

// invoke()
public final class CheckoutStateLambda implements Function0 {
    public final int switchId;
    public final Object value;

    public CheckoutStateLambda(int success, Object value) {
        this.switchId = success;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 need value to be a Function0. Any other id needs a CheckoutViewModel, or the
        // cast throws.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.invokeOnDismiss((Function0) value);
            case 1:
                return CheckoutUIKt.invokeOnClose((Function0) value);
            default:
                return CheckoutUIKt.invokeCheckoutViewModelAction((CheckoutViewModel) value);
        }
    }
}
