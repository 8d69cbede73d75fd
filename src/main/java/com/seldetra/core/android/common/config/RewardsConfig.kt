package com.seldetra.core.android.common.config

/**
 * Rewards feature configuration.
 */
data class RewardsConfig(
        val rewardDescription: String
)
