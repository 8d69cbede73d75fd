/*
 * Wraps the online raffle items that arrive as a list under the JSON key data.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleOnlineResponse(
    @Json(name = "data") val data: List<RaffleOnlineItem>
)
