/*
 * Reloads the whole fragment page each time a coupon response arrives, whatever its value,
 * including null.
 */
package com.seldetra.core.android.profile.loyaltyCard

import com.seldetra.core.android.profile.model.CouponResponse

internal class CouponRefreshObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    Function1<CouponResponse?, Unit> {
    override fun invoke(it: CouponResponse?) {
        fragment.refreshPage()
    }
}
