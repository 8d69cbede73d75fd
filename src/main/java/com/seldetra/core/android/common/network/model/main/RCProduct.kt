/*
 * Moshi-serializable value with two strings and a list of RCProductLabels, each read from a
 * snake_case JSON key and null when that key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCProduct(
    @Json(name = "recommendations_type") val recommendationsType: String? = null,
    @Json(name = "recommendations_tag") val recommendationsTag: String? = null,
    @Json(name = "labels") val labels: List<RCProductLabels?>? = null
)
