/*
 * Captures arguments for a shipping method row, or for a category filter row, so the row can be
 * recomposed. Because the two shapes differ, payload and onAction are typed Object and cast
 * according to kind at invoke time.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.checkout.CheckoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda: kind selects the composable that is invoked again with the captured arguments.
public final class CartShippingLambda implements Function2 {
    public final androidx.compose.ui.Modifier state;
    /**
     * Holds a ShippingMethodItem for kinds 0 and 1, or a Function1 for kind 2 and above.
     */
    public final Object payload;
    /**
     * Holds a Function0 for kinds 0 and 1, or a String for kind 2 and above.
     */
    public final Object onAction;
    public final boolean expanded;
    public final int flagsA;
    public final int flagsB;
    public final int kind;

    /**
     * Use only with kind 0 or 1. Any other kind reaches the default branch, which casts the
     * ShippingMethodItem to Function1 and throws.
     */
    public CartShippingLambda(androidx.compose.ui.Modifier state, ShippingMethodItem item, Function0 onAction, boolean expanded, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.payload = item;
        this.onAction = onAction;
        this.expanded = expanded;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Always sets kind 2, so the Function1 and String are read back through the default branch's
     * casts.
     */
    public CartShippingLambda(androidx.compose.ui.Modifier state, boolean expanded, Function1 payload, String onAction, int flagsA, int flagsB) {
        this.kind = 2;
        this.state = state;
        this.expanded = expanded;
        this.payload = payload;
        this.onAction = onAction;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return CartUIKt.recomposeShippingMethodItem(this.state, (ShippingMethodItem) this.payload, (Function0) this.onAction, this.expanded, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // The checkout screen reuses the same argument layout as the cart's shipping row.
            case 1:
                return CheckoutUIKt.recomposeCheckoutShippingMethodItem(this.state, (ShippingMethodItem) this.payload, (Function0) this.onAction, this.expanded, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // The argument order here is state, expanded, payload, onAction, which differs from
            // the first two branches where expanded comes after onAction.
            default:
                return ProductCategoryFilterPageKt.recomposeCategoryFilterItem(this.state, this.expanded, (Function1) this.payload, (String) this.onAction, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        }
    }
}
