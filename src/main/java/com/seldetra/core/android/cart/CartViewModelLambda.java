/*
 * Dispatches a single-argument callback to one of three cart handlers, using two captured objects
 * whose types and roles change with kind.
 */
package com.seldetra.core.android.cart;

import androidx.lifecycle.p0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class CartViewModelLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Kind 0 expects first to be u4.g_2 and second a Function0, with an Integer argument. Kind 1
     * expects first to be CartViewModelNew and second a MutableState, with a qo.n_2 argument.
     */
    public CartViewModelLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return CartUIKt.onClickableTextClick((u4.g_2) first, (Function0) second, (Integer) value);
            case 1:
                return CartUIKt.onCartStateChanged((CartViewModelNew) first, (MutableState) second, (qo.n_2) value);
            // Here the view model is second rather than first, and first must be a p0_2. The
            // argument must be a List.
            default:
                return CartViewModelNew.onCartListChanged((p0_2) first, (CartViewModelNew) second, (List) value);
        }
    }
}
