/*
 * Gives CheckoutUIKt twelve no-argument callbacks that all act on one captured MutableState, so
 * instances built around the same state share it. switchId, set once in the constructor, chooses
 * which helper receives the state.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// invoke()
public final class CheckoutUiStateLambda implements Function0 {
    public final int switchId;
    public final MutableState state;

    public CheckoutUiStateLambda(MutableState state, int success) {
        this.switchId = success;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 10 each have a branch, and every other id, 11 included, calls
        // invokeCheckoutPageLambda.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.onShippingMethodsLoaded(state);
            case 1:
                return CheckoutUIKt.onShippingAddressClick(state);
            case 2:
                return CheckoutUIKt.onCheckoutStepClosed(state);
            case 3:
                return CheckoutUIKt.onCartRefresh(state);
            case 4:
                return CheckoutUIKt.invokeCheckoutPageStateAction(state);
            case 5:
                return CheckoutUIKt.onCardFormChanged(state);
            case 6:
                return CheckoutUIKt.onStepDisposed(state);
            case 7:
                return CheckoutUIKt.onDetailsExpanded(state);
            case 8:
                return CheckoutUIKt.onCardTypeChanged(state);
            case 9:
                return CheckoutUIKt.invokeCheckoutPageAction(state);
            case 10:
                return CheckoutUIKt.onSheetShown(state);
            default:
                return CheckoutUIKt.invokeCheckoutPageLambda(state);
        }
    }
}
