/*
 * Wraps a deferred no-argument call that forwards a following-flag, an action and either a coupon
 * or a product to a page-level function. The constructor used fixes the variant. The variant then
 * decides both the cast applied to the stored object and the function that is called, so the two
 * must stay paired.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.profile.model.CouponResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback: variant 0 handles a coupon, variant 1 handles a product.
 */
public final class CouponPageInvoker implements Function0 {
    private final int variant;
    public final boolean $isUserFollowingBrand;
    /**
     * Despite its name, this holds the coupon for variant 0 or the product for variant 1, and
     * invoke casts it to match.
     */
    public final Object $currentBrand;
    public final Function1 $invokeAction;

    public CouponPageInvoker(boolean isUserFollowingBrand, CouponResponse couponResponse, Function1 function1) {
        this.variant = 0;
        this.$isUserFollowingBrand = isUserFollowingBrand;
        this.$currentBrand = couponResponse;
        this.$invokeAction = function1;
    }

    public CouponPageInvoker(boolean isUserFollowingBrand, Function1 function1, BaseProduct baseProduct) {
        this.variant = 1;
        this.$isUserFollowingBrand = isUserFollowingBrand;
        this.$invokeAction = function1;
        this.$currentBrand = baseProduct;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LoyaltyAvailableCouponsPageKt.notifyCouponSelected(this.$isUserFollowingBrand, (CouponResponse) this.$currentBrand, this.$invokeAction);
            default:
                return NewReleasesMainV2PageKt.invokeActionIfNotSubscribed(this.$isUserFollowingBrand, this.$invokeAction, (BaseProduct) this.$currentBrand);
        }
    }
}
