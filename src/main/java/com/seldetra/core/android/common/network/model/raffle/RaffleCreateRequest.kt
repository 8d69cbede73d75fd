/*
 * Request body holding code, instagram and uid strings, all three required and non-null.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleCreateRequest (
    @Json(name = "code")
    val code: String,

    @Json(name = "instagram")
    val instagram: String,

    @Json(name = "uid")
    val uid: String
)
