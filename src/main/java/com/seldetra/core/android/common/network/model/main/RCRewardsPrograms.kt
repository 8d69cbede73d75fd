/*
 * Wraps an optional green rewards value, read from the green_rewards key and null when absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRewardsPrograms(
    @Json(name = "green_rewards")
    val greenRewards: RCGreenRewards? = null
)
