package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

import app.core3.p2_2;
import app.core3.v0_2;

public final class CartProductLambda implements Function0 {
    public final p2_2 product;
    public final v0_2 state;
    public final int kind;

    /**
     * The constructor takes state before product. Kind 0 dismisses the bottom sheet, and any other
     * kind confirms removal.
     */
    public CartProductLambda(v0_2 state, p2_2 product, int kind) {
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
