/*
 * Receives coupon row taps and redeem button taps from CouponsAdapter.
 */
package com.seldetra.core.android.profile.ui.adapter

import com.seldetra.core.android.profile.model.CouponResponse

interface CouponsClickListener {

    fun openCouponDetail(coupon: CouponResponse)

    fun redeemCoupon(coupon: CouponResponse)
}
