/*
 * Moshi body holding only an optional "success" flag, null when absent.
 */
package com.seldetra.core.android.common.arch.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse(
        @Json(name = "success") val success: Boolean? = null,
)
