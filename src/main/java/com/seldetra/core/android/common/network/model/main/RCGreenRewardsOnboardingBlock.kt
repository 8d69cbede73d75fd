/*
 * Models an onboarding block read from JSON, holding an id, a button title and a button action,
 * all optional strings.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCGreenRewardsOnboardingBlock(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "btn_title")
    val btnTitle: String? = null,
    @Json(name = "btn_action")
    val btnAction: String? = null
)
