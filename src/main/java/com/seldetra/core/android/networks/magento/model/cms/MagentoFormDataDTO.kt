/*
 * Holds optional align and metric JSON values, each null when its key is missing.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFormDataDTO(
    @Json(name = "align") val align: String? = null,
    @Json(name = "metric") val metric: MagentoMetricDTO? = null
)
