/*
 * Holds one CMS column read from JSON: its "items" and "form_data" lists, each null when the key
 * is absent.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoColumnDTO(
    @Json(name = "items")
    val items: List<MagentoItemDTO>? = null,
    @Json(name = "form_data")
    val formData: List<MagentoFormDatumDTO>? = null
)
