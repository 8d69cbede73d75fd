/*
 * Models the data/version envelope of a category response, and generateAdapter = true makes Moshi
 * use CategoryResponseJsonAdapter for it.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "data")
    val data: List<CategoryItem>,
    @Json(name = "version")
    val version: Int
)
