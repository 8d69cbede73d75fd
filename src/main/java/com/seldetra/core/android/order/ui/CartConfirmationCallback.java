/*
 * Adapts a cart order confirmation fragment's static handlers to a one-argument Kotlin function,
 * and the stored id picks which handler runs.
 */
package com.seldetra.core.android.order.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CartConfirmationCallback implements Function1 {

    public final int classId;
    public final BaseCartOrderConfirmationFragment fragment;

    public CartConfirmationCallback(BaseCartOrderConfirmationFragment baseCartOrderConfirmationFragment, int i) {
        this.classId = i;
        this.fragment = baseCartOrderConfirmationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 and 1 cast the argument to String, and any other id treats it as a List, so a
        // mismatched argument type fails with ClassCastException.
        switch (this.classId) {
            case 0:
                return BaseCartOrderConfirmationFragment.onTextReceived(this.fragment, (String) obj);
            case 1:
                return BaseCartOrderConfirmationFragment.onMessageReceived(this.fragment, (String) obj);
            default:
                return BaseCartOrderConfirmationFragment.onItemsReceived(this.fragment, (List) obj);
        }
    }
}
