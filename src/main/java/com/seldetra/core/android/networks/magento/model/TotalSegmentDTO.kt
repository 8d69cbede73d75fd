/*
 * Holds one total segment from JSON with an optional code, title, numeric value and nested
 * extension attributes; every field defaults to null when absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalSegmentDTO(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "value")
    val value: Double? = null,
    @Json(name = "extension_attributes")
    val extensionAttributes: TotalExtensionAttributesDTO? = null,
)
