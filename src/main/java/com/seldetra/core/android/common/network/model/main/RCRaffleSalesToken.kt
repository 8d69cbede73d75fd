/*
 * Holds two optional strings read from the close_title and close_body keys; either is null when
 * absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRaffleSalesToken(
    @Json(name = "close_title")
    val closeTitle: String? = null,

    @Json(name = "close_body")
    val closeBody: String? = null
)
