/*
 * Binds one product item to a Function1 callback, so a row's click or action handler can be passed
 * around as a no-argument Function0. Each invoke forwards the same callback and item to the
 * CartUIKt handler chosen by kind.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.cart.model.CartProductItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CartProductActionLambda implements Function0 {
    public final Function1 callback;
    public final CartProductItem item;
    public final int kind;

    /**
     * The kind numbers do not follow handler order: 0 maps to D, 1 to C, 2 to B, 3 to the click
     * handler and 4 to A.
     */
    public CartProductActionLambda(Function1 callback, CartProductItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartUIKt.onProductItemActionD((Function1) callback, item);
            case 1:
                return CartUIKt.onProductItemActionC((Function1) callback, item);
            case 2:
                return CartUIKt.onProductItemActionB((Function1) callback, item);
            case 3:
                return CartUIKt.onProductItemClick((Function1) callback, item);
            case 4:
                return CartUIKt.onProductItemActionA((Function1) callback, item);
            // Every kind outside 0 to 4, including negative values and values above 4, reaches the
            // legacy click handler.
            default:
                return CartUIKt.onProductItemClickLegacy((Function1) callback, item);
        }
    }
}
