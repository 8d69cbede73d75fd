/*
 * Holds one CMS block entry read from JSON; every field is nullable and defaults to null when its
 * key is absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoCmsBlockResponse(
    @param:Json(name = "block_id") val blockId: String? = null,
    @param:Json(name = "is_enabled") val isEnabled: Boolean? = null,
    val type: String? = null
)
