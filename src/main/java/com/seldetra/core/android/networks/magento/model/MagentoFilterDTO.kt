/*
 * Holds one search filter: a field, a value and a condition type, each optional and null by
 * default.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFilterDTO(
        @Json(name = "field") val field: String? = null,
        @Json(name = "value") val value: String? = null,
        @Json(name = "condition_type") val conditionType: String? = null
)
