/*
 * Describes a page reference by type string and optional page and block ids, all defaulting to
 * null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCPage(
    @Json(name = "type") val type: String? = null,
    @Json(name = "page_id") val pageId: Int? = null,
    @Json(name = "block_id") val blockId: Int? = null
)
