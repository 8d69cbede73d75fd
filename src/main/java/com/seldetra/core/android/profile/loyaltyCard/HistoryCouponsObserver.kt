/*
 * Feeds the view model's history-coupon paging data, through f_2.r, into the fragment's history
 * coupons adapter whenever that adapter is set.
 */
package com.seldetra.core.android.profile.loyaltyCard

import U3.f_2

internal class HistoryCouponsObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) {
    suspend fun observe() {
        f_2.r(fragment.profileLoyaltyLegacyViewModel.fetchHistoryCoupons()) { pagingData ->
            fragment.couponsAdapterHistory?.submitData(pagingData)
        }
    }
}
