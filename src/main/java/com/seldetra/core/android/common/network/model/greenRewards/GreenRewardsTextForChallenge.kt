/*
 * Carries the display text of one challenge as eight optional strings, each mapped to the JSON key
 * given in its Json annotation.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of keys, including none, still builds an
 * instance.
 */
@JsonClass(generateAdapter = true)
data class GreenRewardsTextForChallenge(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "goal")
    val goal: String? = null,
    @Json(name = "reward")
    val reward: String? = null,
    @Json(name = "success")
    val success: String? = null,
    @Json(name = "message0")
    val message0: String? = null,
    @Json(name = "message50")
    val message50: String? = null,
    @Json(name = "message100")
    val message100: String? = null,
    @Json(name = "message150")
    val message150: String? = null
)
