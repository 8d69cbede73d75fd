/*
 * Response model for transactions: a required item list plus optional search criteria and total
 * count, both defaulting to null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentTransactionsResponse(
    val items: List<CTItem>,
    @Json(name = "search_criteria") val searchCriteria: CTSearchCriteria? = null,
    @Json(name = "total_count") val totalCount: Int? = null,
)
