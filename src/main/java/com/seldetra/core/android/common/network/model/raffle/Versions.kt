/*
 * Carries the min_android and update_message strings, both nullable and read through
 * VersionsJsonAdapter.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Versions(
    @Json(name = "min_android") val minAndroid: String?,
    @Json(name = "update_message") val updateMessage: String?
)
