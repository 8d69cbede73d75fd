package com.seldetra.core.android.common.network.model.loqate

import cp.Json
import cp.JsonClass

/**
 * Items is nullable, so a missing or null "Items" key parses as null.
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveResponse(
    @Json(name = "Items")
    val items: List<LoqateRetrieveItem>?
)
