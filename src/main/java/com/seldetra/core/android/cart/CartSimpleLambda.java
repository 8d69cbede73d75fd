package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

/**
 * Kinds 0–2 cast value to Function0, and kind 3 and above cast it to State. The Object passed in
 * must match kind.
 */
public final class CartSimpleLambda implements Function0 {
    public final Object value;
    public final int kind;

    public CartSimpleLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartUIKt$CartPage$1$1$3.runPending((Function0) value);
            case 1:
                return CartUIKt$CartPage$1$1$3.runAction((Function0) value);
            case 2:
                return CartUIKt$CartPage$1$1$3.runCallback((Function0) value);
            default:
                return CartUIKt$CartUIProduct$8.invokeOnRemoveItem((State) value);
        }
    }
}
