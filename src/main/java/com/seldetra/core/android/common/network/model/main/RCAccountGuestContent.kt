package com.seldetra.core.android.common.network.model.main

import cp.Json
import cp.JsonClass

/**
 * Both fields default to null when their key is absent.
 */
@JsonClass(generateAdapter = true)
data class RCAccountGuestContent(
    @Json(name = "html") val html: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null
)
