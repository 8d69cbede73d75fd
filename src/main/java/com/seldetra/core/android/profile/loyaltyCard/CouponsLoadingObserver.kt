/*
 * Turns a loading flag into coupon spinner visibility. True shows piWaitCoupons. False sets it to
 * GONE, so it takes no layout space.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

internal class CouponsLoadingObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            fragment.binding.piWaitCoupons.visibility = View.VISIBLE
        } else {
            fragment.binding.piWaitCoupons.visibility = View.GONE
        }
    }
}
