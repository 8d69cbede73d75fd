/*
 * Holds the raffle and main version entries of a config payload, each optional and null by
 * default.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCVersions(
    @Json(name = "raffle")
    val raffle: RCVersionsItem? = null,
    @Json(name = "main")
    val main: RCVersionsItem? = null,
)
