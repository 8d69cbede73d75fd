/*
 * Defers one of two cart UI calls until invoke runs, using two untyped captured values whose
 * meaning depends on kind.
 */
package com.seldetra.core.android.cart;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class CartCallbackLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * For kind 0, first must be a Function0 and second a MutableState. For any other kind, first
     * must be a List and second a String.
     */
    public CartCallbackLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartUIKt.runActionWithState((Function0) first, (MutableState) second);
            // Passes the arguments in reverse order, second then first, to match containsSku's
            // parameters.
            default:
                return CartUIKt.containsSku((String) second, (List) first);
        }
    }
}
