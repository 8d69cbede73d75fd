/*
 * Shows the coupon list's progress indicator while the active coupons adapter's refresh load is in
 * progress and hides it otherwise; if no adapter is set it returns at once.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileLoyaltyCardLegacyFragment.observeCouponsLoadState() {
    couponsAdapterActive?.loadStateFlow?.collectLatest {
        when (it.refresh) {
            LoadState.Loading -> {
                binding.piWaitCoupons.visibility = View.VISIBLE
            }
            else -> {
                binding.piWaitCoupons.visibility = View.GONE
            }
        }
    }
}
