package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object LoyaltyUseRewardsInStoreSurface {
    @Composable
    operator fun invoke() {
        // Default Surface around emptyContent, so only the surface itself draws.
        Surface(
            content = ComposableSingletonsLoyaltyUseRewardsInStoreFragment.emptyContent
        )
    }
}
