package com.seldetra.core.android.profile.ui.adapter;

import android.view.View;

import com.seldetra.core.android.profile.model.CouponResponse;

/**
 * Routes one click to the adapter's coupon click listener. The adapter and coupon are fixed when
 * the listener is built, not read at click time.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final CouponsAdapter adapter;
    public final CouponResponse coupon;
    // Chooses which of the coupon click listener's actions runs.
    public final int selector;

    public CouponClickListener(CouponsAdapter adapter, CouponResponse coupon, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View it) {
        // Selector 0 runs the coupon click, opening the detail. Every other value, negatives
        // included, runs the action click, redeeming the coupon.
        switch (selector) {
            case 0:
                adapter.getCouponClickListener().openCouponDetail(coupon);
                return;
            default:
                adapter.getCouponClickListener().redeemCoupon(coupon);
                return;
        }
    }
}
