/*
 * Adapts three CheckoutUIKt calls to Kotlin's one-argument function type, with switchId choosing
 * the call. The captured value and the invoke argument are cast to the types that call needs, so a
 * wrong pairing fails with ClassCastException only when invoke runs.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.MutableState;

import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core3.g0_2;

// invoke(T)
public final class CheckoutBindingLambda implements Function1 {
    public final int switchId;
    public final Object value;

    public CheckoutBindingLambda(int success, Object value) {
        this.switchId = success;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object argument) {
        // Any switchId other than 0 or 1, negatives included, goes to the checkbox call, which
        // needs value to be a Function0 and the argument a Boolean.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.createExpediteEffect((MutableState) value, (g0_2) argument);
            case 1:
                return CheckoutUIKt.bindExpeditedShipping((MutableState) value, (BaseCartExpeditedShippingBinding) argument);
            default:
                return CheckoutUIKt.invokeCheckoutUIAddressCheckbox((Function0) value, (Boolean) argument);
        }
    }
}
