/*
 * Carries three optional program-level text strings mapped to snake_case JSON keys, each
 * defaulting to null.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsTextForProgram(
    @Json(name = "progress_title")
    val progressTitle: String? = null,
    @Json(name = "claim_button")
    val claimButton: String? = null,
    @Json(name = "no_challenges")
    val noChallenge: String? = null
)
