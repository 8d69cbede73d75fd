/*
 * Feeds the view model's active-coupon paging data, through f_2.r, into the fragment's active
 * coupons adapter whenever that adapter is set.
 */
package com.seldetra.core.android.profile.loyaltyCard

import U3.f_2

internal class ActiveCouponsObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) {

    suspend fun observe() {
        f_2.r(fragment.profileLoyaltyLegacyViewModel.fetchActiveCoupons()) { pagingData ->
            fragment.couponsAdapterActive?.submitData(pagingData)
        }
    }
}
