/*
 * Routes a click for one coupon to one of two page-level handlers, chosen by the integer variant
 * fixed at construction. The listener and coupon captured in the constructor go unchanged to
 * whichever handler runs, along with the clicked view.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import android.view.View;

import com.seldetra.core.android.profile.model.CouponResponse;
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener;

/**
 * Shared click listener: variant 0 redeems the coupon, any other opens its detail.
 */
public final class CouponClickHandler implements View.OnClickListener {
    /**
     * Only 0 is special-cased, so every other value, negative ones included, opens the detail
     * handler.
     */
    private final int variant;
    public final CouponsClickListener $clickListener;
    public final CouponResponse $coupon;

    public CouponClickHandler(CouponsClickListener couponsClickListener, CouponResponse couponResponse, int variant) {
        this.variant = variant;
        this.$clickListener = couponsClickListener;
        this.$coupon = couponResponse;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoyaltyAvailableCouponsPageKt.onRedeemClick(this.$clickListener, this.$coupon, view);
                return;
            default:
                LoyaltyAvailableCouponsPageKt.onOpenDetailClick(this.$clickListener, this.$coupon, view);
                return;
        }
    }
}
