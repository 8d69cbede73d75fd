/*
 * Holds an optional button's title, action, target URL and deep link, read from JSON with
 * deep_link renamed.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleasesButton(
    val title: String?,
    val action: String?,
    val url: String?,
    @Json(name = "deep_link") val deepLink: String?
)
