/*
 * Holds one filter condition as three optional strings, with the JSON key condition_type mapped to
 * conditionType.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTFilter(
    @Json(name = "condition_type") val conditionType: String? = null,
    val field: String? = null,
    val value: String? = null,
)
