/*
 * Adapts three no-argument callbacks, two of them for order pages rather than checkout, to
 * Kotlin's Function0. Each branch passes the captured one-argument function and state to a static
 * page helper chosen by switchId.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.seldetra.core.android.order.orderReceipt.OrderReceiptPageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// invoke()
public final class CheckoutPageLambda implements Function0 {
    public final int switchId;
    public final Function1 function;
    public final State state;

    /**
     * The parameter is a MutableState, but the field keeps it only as a State, and that is all the
     * helpers receive.
     */
    public CheckoutPageLambda(int success, Function1 function, MutableState state) {
        this.switchId = success;
        this.function = function;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 or 1 goes to openReceipt.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.invokeWithState(function, state);
            case 1:
                return OrderReceiptPageKt.invokeShareCallback(function, state);
            default:
                return OrderStoreDetailPageKt.openReceipt(function, state);
        }
    }
}
