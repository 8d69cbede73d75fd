/*
 * Holds one CMS item (content type, children, entity id and form data) that Moshi reads and writes
 * through a generated adapter. formData carries the SingleToArray qualifier, so its list adapter
 * is looked up under that qualifier.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoItemDTO(
    @Json(name = "contentType")
    val contentType: String? = null,
    @Json(name = "children")
    val children: MagentoChildrenDTO? = null,
    @Json(name = "entity_id")
    val entityId: String? = null,
    @Json(name = "form_data")
    @SingleToArray
    val formData: List<MagentoFormDatumDTO>? = null,
)
