/*
 * Groups a title, an extra text read from additional_text, and a nullable list of blocks.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRewardPointsInfo(
    val title: String? = null,
    @Json(name = "additional_text")
    val additionalText: String? = null,
    val blocks: List<RCRewardPointsBlock>? = null
)
