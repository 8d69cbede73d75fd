package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.compose.runtime.Composable

/**
 * Each lambda wraps the previous one: themedScreen themes emptySurface, which puts emptyContent in a
 * Surface.
 */
object ComposableSingletonsLoyaltyUseRewardsInStoreFragment {

    internal val emptyContent: @Composable () -> Unit = { LoyaltyUseRewardsInStoreEmptyContent() }

    internal val emptySurface: @Composable () -> Unit = { LoyaltyUseRewardsInStoreSurface() }

    internal val themedScreen: @Composable () -> Unit = { LoyaltyUseRewardsInStoreScreen() }
}
