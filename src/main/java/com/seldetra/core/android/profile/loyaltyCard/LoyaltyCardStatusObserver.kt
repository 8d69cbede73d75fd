/*
 * Passes each loyalty card status it receives, unchanged, to the fragment's applyLoyaltyCardStatus
 * as a plain function callback.
 */
package com.seldetra.core.android.profile.loyaltyCard

import com.seldetra.core.android.profile.model.LoyaltyCardStatus

internal class LoyaltyCardStatusObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    Function1<LoyaltyCardStatus, Unit> {
    override fun invoke(loyaltyCardStatus: LoyaltyCardStatus) {
        fragment.applyLoyaltyCardStatus(loyaltyCardStatus)
    }
}
