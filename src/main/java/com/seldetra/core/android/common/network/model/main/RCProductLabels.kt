/*
 * Moshi-serializable label entry with five nullable strings and a nullable integer sort order,
 * each mapped to a snake_case JSON key and defaulting to null when that key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCProductLabels(
    @Json(name = "bg_color") val bgColor: String? = null,
    @Json(name = "sort_order") val sortOrder: Int? = null,
    @Json(name = "text_color") val textColor: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "icon") val icon: String? = null,
)
