/*
 * Packs a CartFragmentNew and an index into a no-argument Kotlin function, so one class can stand
 * in for eleven different callbacks. invoke switches on the index and calls the matching static
 * lambda from CartFragmentNew$onCreateView$1$1$1, passing the stored fragment and returning
 * whatever that lambda returns.
 */
package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

// Dispatches to the cart fragment lambda selected by index.
public final class CartFragmentNewFunction0 implements Function0 {
    public final int index;
    public final CartFragmentNew fragment;

    public CartFragmentNewFunction0(CartFragmentNew cartFragmentNew, int index) {
        this.index = index;
        this.fragment = cartFragmentNew;
    }

    public final Object invoke() {
        // For 0 through 9 the target is invoke$lambda$ with the index plus one, e.g. index 4 calls
        // invoke$lambda$5; any other value, such as 10 or -1, reaches invoke$lambda$21, so adding
        // a case means choosing an index outside that fallback.
        switch (this.index) {
            case 0:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$1(this.fragment);
            case 1:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$2(this.fragment);
            case 2:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$3(this.fragment);
            case 3:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$4(this.fragment);
            case 4:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$5(this.fragment);
            case 5:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$6(this.fragment);
            case 6:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$7(this.fragment);
            case 7:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$8(this.fragment);
            case 8:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$9(this.fragment);
            case 9:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$10(this.fragment);
            default:
                return CartFragmentNew$onCreateView$1$1$1.invoke$lambda$21(this.fragment);
        }
    }
}
