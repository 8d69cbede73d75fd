package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.compose.runtime.Composable

/**
 * Renders nothing; it serves as the Surface content in emptySurface.
 */
internal object LoyaltyUseRewardsInStoreEmptyContent {
    // Empty content
    @Composable
    operator fun invoke() {
    }
}
