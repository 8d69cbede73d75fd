/*
 * Adapts two LoyaltyAvailableCouponsFragment callbacks to a Kotlin no-argument function. kind 0
 * calls openCreateCouponsFragment; any other value, not just 1, calls onBackClick. Each call uses
 * the stored fragment, and invoke returns that call's result.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import kotlin.jvm.functions.Function0;

public final class FragmentNoArgFunction implements Function0 {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final LoyaltyAvailableCouponsFragment fragment;
    public FragmentNoArgFunction(LoyaltyAvailableCouponsFragment fragment, int kind) {
this.kind = kind;
this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.openCreateCouponsFragment(fragment);
            default:
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.onBackClick(fragment);
        }
    }
}
