/*
 * Holds the search and recommendation settings read from JSON, where each of the four fields is
 * nullable and defaults to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSearch(
    @Json(name = "base_url") val baseUrl: String? = null,
    @Json(name = "site_id") val siteID: String? = null,
    @Json(name = "recommendations_url") val recommendUrl: String? = null,
    @Json(name = "search_type") val searchType: String? = null
)
