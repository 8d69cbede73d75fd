/*
 * Adapts three one-argument CheckoutUIKt callbacks to Function1. Each one forwards the captured
 * function together with the invoke argument.
 */
package com.seldetra.core.android.checkout;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// invoke(T)
public final class CheckoutToggleLambda implements Function1 {
    public final int switchId;
    public final Function1 function;

    public CheckoutToggleLambda(Function1 function, int success) {
        this.switchId = success;
        this.function = function;
    }

    @Override
    public final Object invoke(final Object argument) {
        // Id 0 expects a Boolean, id 1 a String and any other id a Context. If the caller passes
        // another type, the cast throws ClassCastException.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.invokeCheckoutUINewsletter(function, (Boolean) argument);
            case 1:
                return CheckoutUIKt.onShippingOptionSelected(function, (String) argument);
            default:
                return CheckoutUIKt.createCheckoutToolbar(function, (Context) argument);
        }
    }
}
