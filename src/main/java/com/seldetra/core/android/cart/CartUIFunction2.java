/*
 * Two-argument Kotlin function carrying one value, a Modifier and two int flag sets. invoke takes
 * a Composer and an int and forwards them, with the stored fields, to one of three composable
 * lambdas in CartUIKt, CheckoutUIKt or StoreLocatorDetailPageKt.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Dispatches to the composable lambda selected by index.
public final class CartUIFunction2 implements Function2 {
    public final int index;
    public final Object value;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Always sets index 0, so an instance built here can only reach the order-total lambda.
     */
    public CartUIFunction2(SeldetraOrderTotalViewData seldetraOrderTotalViewData, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags) {
        this.index = 0;
        this.value = seldetraOrderTotalViewData;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer and the second unboxed from Integer; value is
        // cast to SeldetraOrderTotalViewData for 0, ShippingMethodItem for 1 and List for anything
        // else.
        switch (this.index) {
            case 0:
                return CartUIKt.setupOrderTotalView$lambda$24((SeldetraOrderTotalViewData) this.value, this.modifier, this.changedFlags, this.defaultFlags, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Here modifier precedes value in the call, the reverse of case 0's argument
                // order.
                return CheckoutUIKt.SetupDeliveryType$lambda$25(this.modifier, (ShippingMethodItem) this.value, this.changedFlags, this.defaultFlags, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                return StoreLocatorDetailPageKt.renderDetailSlider$lambda$17(this.modifier, (List) this.value, this.changedFlags, this.defaultFlags, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The only way to set a nonzero index; value must suit the cast invoke applies for that index.
     */
    public CartUIFunction2(androidx.compose.ui.Modifier modifier, Object obj, int changedFlags, int defaultFlags, int index) {
        this.index = index;
        this.modifier = modifier;
        this.value = obj;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
