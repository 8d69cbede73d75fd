/*
 * Adapts a View callback into a Function1 that hands the captured enabled flag, the click callback
 * and the given View to CartUIKt.updateCartView.
 */
package com.seldetra.core.android.cart;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CartViewClickLambda implements Function1 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The boolean parameter named state is stored as enabled.
     */
    public CartViewClickLambda(Function0 callback, boolean state) {
        this.enabled = state;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object target) {
        return CartUIKt.updateCartView(this.enabled, this.onClick, (View) target);
    }
}
