package com.seldetra.core.android.common.network.model.main

import cp.Json
import cp.JsonClass

/**
 * The "green_rewards" key fills greenRewards; without it the field stays null.
 */
@JsonClass(generateAdapter = true)
data class RCRewardsPrograms(
    @Json(name = "green_rewards")
    val greenRewards: RCGreenRewards? = null
)
