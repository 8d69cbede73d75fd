/*
 * Holds six optional JSON values, five strings and a nested MagentoMetricDTO, each read from the
 * key named in its @Json annotation and null when that key is missing.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFormDatumDTO(
    @Json(name = "width") val width: String? = null,
    @Json(name = "remove_padding") val removePadding: String? = null,
    @Json(name = "css_classes") val cssClasses: String? = null,
    @Json(name = "undefined") val undefined: String? = null,
    @Json(name = "align") val align: String? = null,
    @Json(name = "metric") val metric: MagentoMetricDTO? = null,
)
