/*
 * Adapts one of three composable calls to a two-argument function. Each instance stores a
 * modifier, text, click callback, enabled flag and two int flag values. invoke pairs them with the
 * Composer and int passed in at call time. The $$default field picks the target: 0 for the
 * checkout button, 1 for the address checkbox, and any other value for the group-product option
 * item.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CheckoutFilterLambda implements Function2 {
    public final Modifier composer;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * Fixes $$default at 0, so instances built here always render the checkout button when
     * invoked.
     */
    public CheckoutFilterLambda(Modifier composer, String text, Function0 onClick, boolean enabled, int changed, int changed1) {
        this.$$default = 0;
        this.composer = composer;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Takes the selector explicitly; enabled comes before onClick here, the reverse of the other
     * constructor.
     */
    public CheckoutFilterLambda(Modifier composer, String text, boolean enabled, Function0 onClick, int changed, int changed1, int $$default) {
        this.$$default = $$default;
        this.composer = composer;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts p0 to Composer and unboxes p1, so a null p1 throws
        // NullPointerException and a p0 that is not a Composer throws ClassCastException.
        switch ($$default) {
            case 0:
                Composer composer0 = (Composer) p0;
                int $changed = (Integer) p1;
                return CheckoutUIKt.showCheckoutButton(composer, text, onClick, enabled, $$changed, $$changed1, composer0, $changed);
            case 1:
                Composer composer1 = (Composer) p0;
                int $changed1 = (Integer) p1;
                return CheckoutUIKt.showAddressCheckbox(composer, text, onClick, enabled, $$changed, $$changed1, composer1, $changed1);
            default:
                Composer composer2 = (Composer) p0;
                int $changed2 = (Integer) p1;
                return GroupProductFilterPageKt.optionItemCallback(composer, text, onClick, enabled, $$changed, $$changed1, composer2, $changed2);
        }
    }
}
