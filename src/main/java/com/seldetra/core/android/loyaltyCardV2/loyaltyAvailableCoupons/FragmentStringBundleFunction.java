/*
 * Adapts two fragment result callbacks to a Kotlin two-argument function taking a String key and a
 * Bundle. invoke casts both arguments, so arguments of other types throw a ClassCastException.
 * kind 0 then calls onRedeemCouponResult and every other kind calls onFragmentResult, passing the
 * stored fragment, the key and the bundle.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class FragmentStringBundleFunction implements Function2 {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final LoyaltyAvailableCouponsFragment fragment;
    public FragmentStringBundleFunction(LoyaltyAvailableCouponsFragment fragment, int kind) {
this.kind = kind;
this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String key = (String) p0;
        Bundle bundle = (Bundle) p1;
        switch (kind) {
            case 0:
                return LoyaltyAvailableCouponsFragment.onRedeemCouponResult(fragment, key, bundle);
            default:
                return LoyaltyAvailableCouponsFragment.onFragmentResult(fragment, key, bundle);
        }
    }
}
