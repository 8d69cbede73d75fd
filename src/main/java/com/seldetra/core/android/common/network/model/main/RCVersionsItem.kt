/*
 * Describes one version entry (a minimum Android version string, a required flag and an update
 * message), each null when absent from JSON.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCVersionsItem(
    @Json(name = "min_version_android")
    val minVersionAndroid: String? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "update_message")
    val updateMessage: String? = null,
)
