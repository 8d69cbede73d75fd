/*
 * JSON body carrying a push token and a uid, where type defaults to "android" if not given.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushRequest (
    @Json(name = "type")
    val type: String = "android",

    @Json(name = "token")
    val token: String,

    @Json(name = "uid")
    val uid: String
)
