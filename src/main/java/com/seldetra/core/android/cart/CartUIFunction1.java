/*
 * One-argument Kotlin function holding an index and one captured value; invoke casts both the
 * captured value and its argument to the types the chosen CartUIKt lambda expects, then calls it.
 */
package com.seldetra.core.android.cart;

import android.content.Context;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SwipeToDismissBoxValue;

import androidx.compose.runtime.MutableState;

// Dispatches to the cart UI lambda selected by index.
public final class CartUIFunction1 implements Function1 {
    public final int index;
    /**
     * Its type must match the index: SeldetraOrderTotalViewData for 0, Function1 for 1,
     * CartViewModelNew for 2, and MutableState for any other value.
     */
    public final Object captured;

    /**
     * Nothing here checks that obj suits index; a wrong pairing only fails later, inside invoke.
     */
    public CartUIFunction1(int index, Object obj) {
        this.index = index;
        this.captured = obj;
    }

    public final Object invoke(Object obj) {
        // The argument type also follows the index: BaseOrderTotalView for 0, Context for 1,
        // AddressBookItem for 2, and SwipeToDismissBoxValue otherwise; a mismatch throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return CartUIKt.setupOrderTotalView$lambda$15((SeldetraOrderTotalViewData) this.captured, (BaseOrderTotalView) obj);
            case 1:
                return CartUIKt.CartToolbar$lambda$2((Function1) this.captured, (Context) obj);
            case 2:
                return CartUIKt.SetupDeliveryType$lambda$11$lambda$9((CartViewModelNew) this.captured, (AddressBookItem) obj);
            default:
                return CartUIKt.CartItemList$lambda$10((MutableState) this.captured, (SwipeToDismissBoxValue) obj);
        }
    }
}
