/*
 * View model for this screen that holds a profile repository and declares no members of its own.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.profile.repo.ProfileRepository

class LoyaltyUseRewardsInStoreViewModel(
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {
}
