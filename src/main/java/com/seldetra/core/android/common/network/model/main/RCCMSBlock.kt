/*
 * Holds a CMS block's screen id, block id and enabled flag, each defaulting to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCCMSBlock(
    @Json(name = "screen_id") val screenId: String? = null,
    @Json(name = "block_id") val blockId: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null
)
