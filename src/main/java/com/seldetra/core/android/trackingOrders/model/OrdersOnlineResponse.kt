/*
 * Holds the search response for online orders, read with a Moshi codegen adapter; an absent items
 * key falls back to an empty list.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersOnlineResponse(
    @Json(name = "items") val items: List<OrdersOnlineItem>? = emptyList(),
    @Json(name = "search_criteria") val searchCriteria: SearchCriteria? = null,
    @Json(name = "total_count") val totalCount: Int? = null,
)
