/*
 * One page of an order search result, read from the keys items, search_criteria and total_count; a
 * missing items key yields an empty list, and any other missing key yields null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersStoreResponse(
    @Json(name = "items")
    val orders: List<OrdersStoreItem>? = emptyList(),
    @Json(name = "search_criteria")
    val searchCriteria: SearchCriteria? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null
)
