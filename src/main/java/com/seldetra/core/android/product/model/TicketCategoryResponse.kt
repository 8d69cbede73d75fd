/*
 * Wraps the top-level "data" array of ticket category items, which is required.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCategoryResponse(
    @Json(name = "data")
    val data: List<TicketCategoryItem>,
)
