/*
 * Carries an optional required flag and an optional radius, both null when the JSON omits their
 * keys.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoLocationRequrementDTO(
        @Json(name = "required") val required: Boolean? = null,
        @Json(name = "radius") val radius: Double? = null
)
