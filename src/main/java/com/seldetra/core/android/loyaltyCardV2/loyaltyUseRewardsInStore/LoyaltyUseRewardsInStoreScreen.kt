/*
 * Shows the in-store rewards screen as the app theme wrapped around a default, empty Surface.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.compose.runtime.Composable
import theme.AppTheme

internal object LoyaltyUseRewardsInStoreScreen {
    @Composable
    operator fun invoke() {
        AppTheme(
            content = ComposableSingletonsLoyaltyUseRewardsInStoreFragment.emptySurface
        )
    }
}
