/*
 * Shows the piWaitCoupons spinner while the history adapter's load state matches V_2.b and hides
 * it for every other state. The history adapter's load states are handed to f_2.r.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View
import U3.f_2
import s3.V_2

internal class HistoryLoadStateObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) {

    suspend fun observe() {
        // The adapter is read once, when observe is called, so it must exist before then; a null
        // adapter means nothing is observed.
        fragment.couponsAdapterHistory?.loadStateFlow?.let { loadStateFlow ->
            f_2.r(loadStateFlow) { loadStates ->
                if (loadStates.a == V_2.b) {
                    fragment.binding.piWaitCoupons.visibility = View.VISIBLE
                } else {
                    fragment.binding.piWaitCoupons.visibility = View.GONE
                }
            }
        }
    }
}
