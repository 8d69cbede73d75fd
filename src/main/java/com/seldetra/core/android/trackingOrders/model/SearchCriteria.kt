/*
 * The page position of a search result, read from current_page and page_size; either key, when
 * missing, leaves its value null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCriteria(
    @Json(name = "current_page")
    val currentPage: Int? = null,
    @Json(name = "page_size")
    val pageSize: Int? = null
)
