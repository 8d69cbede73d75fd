/*
 * Request body holding an integer entityId, a string value and a uid, all required by its adapter.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleUpdateRequest(
    @Json(name = "entityId")
    val entityId: Int,

    @Json(name = "value")
    val value: String,

    @Json(name = "uid")
    val uid: String
)
