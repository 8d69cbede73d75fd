/*
 * Wraps the single required JSON "content" object of a menu payload.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CMSMenuResponse(
    @Json(name = "content")
    val content: CategoryResponse,
)
