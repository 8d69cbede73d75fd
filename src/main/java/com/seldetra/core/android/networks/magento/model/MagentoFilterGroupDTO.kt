/*
 * Wraps an optional list of filters, null when the JSON has no "filters" key.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFilterGroupDTO(
        @Json(name = "filters") val filters: List<MagentoFilterDTO>? = null
)
