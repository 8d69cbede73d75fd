/*
 * Captures a product State and a MutableState so that a product row's bottom-sheet actions can run
 * as a Function0. Kind 0 dismisses and any other kind confirms removal.
 */
package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class CartProductLambda implements Function0 {
    public final State product;
    public final MutableState state;
    public final int kind;

    /**
     * The parameter order, state then product, differs from the field order. Both targets receive
     * state first.
     */
    public CartProductLambda(MutableState state, State product, int kind) {
        this.kind = kind;
        this.state = state;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartUIKt$CartUIProduct$10.dismissBottomSheet(state, product);
            default:
                return CartUIKt$CartUIProduct$12.confirmRemoveItem(state, product);
        }
    }
}
