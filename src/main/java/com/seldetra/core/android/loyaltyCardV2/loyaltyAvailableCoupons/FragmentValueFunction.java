/*
 * Adapts four fragment callbacks to a single-argument Kotlin function, choosing the callback by
 * kind. Each case casts the argument to the type its target takes: 0 passes a CouponResponse to
 * onCouponClick, 1 a String to onErrorMessage, and 2 a ScrollStateProvider to onScrollState. Any
 * other kind passes a CouponResponse to onCouponSelected. A mismatched argument throws a
 * ClassCastException.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import state.ScrollStateProvider;

import com.seldetra.core.android.profile.model.CouponResponse;

import kotlin.jvm.functions.Function1;

public final class FragmentValueFunction implements Function1 {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final LoyaltyAvailableCouponsFragment fragment;
    public FragmentValueFunction(LoyaltyAvailableCouponsFragment fragment, int kind) {
this.kind = kind;
this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.onCouponClick(fragment, (CouponResponse) p0);
            case 1:
                return LoyaltyAvailableCouponsFragment.onErrorMessage(fragment, (String) p0);
            case 2:
                return LoyaltyAvailableCouponsFragment.onScrollState(fragment, (ScrollStateProvider) p0);
            default:
                return LoyaltyAvailableCouponsFragment.onCouponSelected(fragment, (CouponResponse) p0);
        }
    }
}
