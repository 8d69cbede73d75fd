/*
 * Status payload whose four fields are all optional and default to null, so any subset of
 * "status", "uid", "enrollment_date" and "green_rewards" may be absent.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsStatusResponse(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "uid")
    val uid: String? = null,
    @Json(name = "enrollment_date")
    val enrollmentDate: String? = null,
    @Json(name = "green_rewards")
    val greenRewards: GreenRewardsProgramResponse? = null
)
