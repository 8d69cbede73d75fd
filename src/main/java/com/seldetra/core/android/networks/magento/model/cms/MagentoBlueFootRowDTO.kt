/*
 * Row holding optional columns and form_data lists, both null by default, mapped to JSON by a
 * generated adapter.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoBlueFootRowDTO(
    @Json(name = "columns") val columns: List<MagentoColumnDTO>? = null,
    @Json(name = "form_data") val formData: List<MagentoFormDatumDTO>? = null
)
