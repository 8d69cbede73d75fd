/*
 * Wraps a single MutableState so that one of eight show, hide or dismiss handlers for cart
 * dialogs, sheets and popups can run as a Function0. Kind selects the handler.
 */
package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class CartStateLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    /**
     * Any kind of 7 or more, and any negative kind, falls to hideShippingDialog.
     */
    public CartStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 call handlers nested under the CartPage and CartUIProduct holders. Kinds 4
        // and above call top-level CartUIKt functions.
        switch (kind) {
            case 0:
                return CartUIKt$CartPage$1$1$3.markRefreshing(state);
            case 1:
                return CartUIKt$CartPage$1$1$3.showShippingPopup(state);
            case 2:
                return CartUIKt$CartUIProduct$13.dismissDeleteDialog(state);
            case 3:
                return CartUIKt$CartUIProduct$8.openBottomSheet(state);
            case 4:
                return CartUIKt.hideDeleteDialog(state);
            case 5:
                return CartUIKt.hideCouponDialog(state);
            case 6:
                return CartUIKt.hideCheckoutDialog(state);
            default:
                return CartUIKt.hideShippingDialog(state);
        }
    }
}
