/*
 * Holds arguments for one of three composables and completes the call when invoked with a Composer
 * and an int. The constructor fixes capacity: 0 for the checkout product list, 1 for the loyalty
 * coupon UI taking a Function1 callback, and 2 for the older loyalty coupon UI taking a
 * CouponsClickListener. Four fields are typed Object and change meaning per constructor, and
 * invoke casts them back by capacity. changedFlags2 and defaultFlags2 are forwarded unchanged in
 * every branch.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsPageKt;
import com.seldetra.core.android.profile.model.CouponResponse;
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CouponLambda implements Function2 {

    /**
     * Holds the List in variant 0 and the Modifier in variants 1 and 2.
     */
    public final Object composer2;
    /**
     * Holds a Function1 in variants 0 and 1 and a UIConfig in variant 2.
     */
    public final Object callback;
    public final boolean enabled2;
    public final boolean selected;
    /**
     * Holds the String id in variant 0 and a CouponResponse otherwise.
     */
    public final Object data;
    /**
     * Holds the String tag in variant 0, a UIConfig in variant 1 and a CouponsClickListener in
     * variant 2.
     */
    public final Object listener;
    public final int defaultFlags2;
    public final int changedFlags2;
    public final int capacity;

    public CouponLambda(java.util.List list, boolean enabled, String id, String tag, Function1 callback, boolean selected, int changedFlags2, int defaultFlags2) {
        this.capacity = 0;
        this.composer2 = list;
        this.enabled2 = enabled;
        this.data = id;
        this.listener = tag;
        this.callback = callback;
        this.selected = selected;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags2 = defaultFlags2;
    }

    public CouponLambda(Modifier composer, CouponResponse data, Function1 callback, UIConfig listener, boolean enabled, boolean selected, int changedFlags2, int defaultFlags2) {
        this.capacity = 1;
        this.composer2 = composer;
        this.data = data;
        this.callback = callback;
        this.listener = listener;
        this.enabled2 = enabled;
        this.selected = selected;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags2 = defaultFlags2;
    }

    /**
     * Differs from the previous constructor only by the listener type, which swaps the roles of
     * the listener and callback fields.
     */
    public CouponLambda(Modifier composer, CouponResponse data, CouponsClickListener listener, UIConfig callback, boolean enabled, boolean selected, int changedFlags2, int defaultFlags2) {
        this.capacity = 2;
        this.composer2 = composer;
        this.data = data;
        this.listener = listener;
        this.callback = callback;
        this.enabled2 = enabled;
        this.selected = selected;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags2 = defaultFlags2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer payload = (Composer) $composer;
        int enabled = (Integer) $changed;

        // Each constructor writes a fixed capacity together with matching field types, so the
        // casts in the branch taken always agree with what was stored.
        switch (capacity) {
            case 0: {
                List list = (List)this.composer2;
                boolean bl = this.enabled2;
                String string = (String)this.data;
                String string2 = (String)this.listener;
                Function1 callback = (Function1)this.callback;
                boolean bl2 = this.selected;

                return CheckoutUIKt.showProducts(list, bl, string, string2, callback, bl2, this.changedFlags2, this.defaultFlags2, payload, enabled);
            }
            case 1: {
                return LoyaltyAvailableCouponsPageKt.showLoyaltyCouponsUi((Modifier)this.composer2, (CouponResponse)this.data, (Function1)this.callback, (UIConfig)this.listener, this.enabled2, this.selected, this.changedFlags2, this.defaultFlags2, payload, enabled);
            }
            default:
                return LoyaltyAvailableCouponsPageKt.showLoyaltyCouponsUiOld((Modifier)this.composer2, (CouponResponse)this.data, (CouponsClickListener)this.listener, (UIConfig)this.callback, this.enabled2, this.selected, this.changedFlags2, this.defaultFlags2, payload, enabled);
        }
    }
}
