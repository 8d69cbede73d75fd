/*
 * Holds the list decoded from the JSON key "Items", or null when the list is missing.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateRetrieveResponse(
    @Json(name = "Items")
    val items: List<LoqateRetrieveItem>?
)
