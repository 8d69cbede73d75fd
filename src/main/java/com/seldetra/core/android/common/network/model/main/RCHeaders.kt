/*
 * Holds one optional header string, read from the JSON key device_android.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCHeaders(
    @Json(name = "device_android")
    val orderHeaderAndroid: String? = null
)
