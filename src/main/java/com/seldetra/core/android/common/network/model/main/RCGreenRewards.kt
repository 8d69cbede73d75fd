/*
 * Holds the rewards-program settings decoded from JSON: a title, texts, onboarding data, a
 * challenge list and two on/off flags. Every property is nullable and defaults to null, so an
 * absent key leaves that property null.
 */
package com.seldetra.core.android.common.network.model.main

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsTextForProgram
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCGreenRewards(
    @Json(name = "title") val title: String? = null,
    @Json(name = "texts") val texts: GreenRewardsTextForProgram? = null,
    @Json(name = "onboarding") val onboarding: RCGreenRewardsOnBoarding? = null,
    @Json(name = "challenges") val challenges: List<GreenRewardsChallengeResponse>? = null,
    @Json(name = "is_challenges_enabled") val isChallengesEnabled: Boolean? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null,
)
