package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.compose.runtime.Composable

/**
 * Each lambda wraps the previous one: lambda_3 themes lambda_2, which puts empty lambda_1 in a
 * Surface.
 */
object ComposableSingletonsLoyaltyUseRewardsInStoreFragment {

    internal val lambda_1: @Composable () -> Unit = { LoyaltyUseRewardsInStoreEmptyContent() }

    internal val lambda_2: @Composable () -> Unit = { LoyaltyUseRewardsInStoreSurface() }

    internal val lambda_3: @Composable () -> Unit = { LoyaltyUseRewardsInStoreScreen() }
}
