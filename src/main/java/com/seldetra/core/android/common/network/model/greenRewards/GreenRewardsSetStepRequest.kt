/*
 * Request body whose only field is the list of step items, sent under the JSON key "data".
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsSetStepRequest(
    @Json(name = "data")
    val `data`: List<GreenRewardsSetStepItem>
)
