package com.seldetra.core.android.profile.ui.adapter;

import android.view.View;

import com.seldetra.core.android.profile.model.CouponResponse;

/**
 * Routes one click to a coupon holder handler. The adapter and coupon are fixed when the listener
 * is built, not read at click time.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final CouponsAdapter adapter;
    public final CouponResponse coupon;
    // Chooses which of the coupon holder's click handlers runs.
    public final int selector;

    public CouponClickListener(CouponsAdapter adapter, CouponResponse coupon, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View it) {
        // Selector 0 runs the coupon click. Every other value, negatives included, runs the action
        // click.
        switch (selector) {
            case 0:
                CouponsAdapter.ViewHolderCoupon.handleCouponClick(adapter, coupon, it);
                return;
            default:
                CouponsAdapter.ViewHolderCoupon.handleCouponActionClick(adapter, coupon, it);
                return;
        }
    }
}
