/*
 * Holds a margin and a padding string, both optional and read through a generated adapter.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoMetricDTO(
    @Json(name = "margin")
    val margin: String? = null,
    @Json(name = "padding")
    val padding: String? = null,
)
