/*
 * Holds a Green Rewards program as Moshi reads it from JSON. Every property is nullable and
 * defaults to null, so any of the five keys may be absent.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsProgramResponse(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "challenge")
    val challenge: List<GreenRewardsChallengeResponse>? = null,
    @Json(name = "texts")
    val texts: GreenRewardsTextForProgram? = null
)
