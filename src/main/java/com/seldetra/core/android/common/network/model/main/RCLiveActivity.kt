/*
 * Holds one optional flag, read from the JSON key is_enabled.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCLiveActivity(
    @Json(name = "is_enabled")
    val isEnabled: Boolean? = null
)
