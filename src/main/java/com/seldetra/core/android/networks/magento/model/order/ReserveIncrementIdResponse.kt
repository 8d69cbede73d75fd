/*
 * Holds the optional increment_id string from a JSON object, defaulting to null when absent.
 */
package com.seldetra.core.android.networks.magento.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveIncrementIdResponse(
    @Json(name = "increment_id") val incrementId: String? = null
)
