/*
 * Holds one required enroll_date string, written as JSON by Moshi's generated adapter.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsEnrollRequest(
    @Json(name = "enroll_date")
    val enrollDate: String,
)
