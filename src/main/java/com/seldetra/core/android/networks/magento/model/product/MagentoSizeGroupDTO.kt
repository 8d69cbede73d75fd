/*
 * Holds one size group parsed from JSON: an optional id, name and size list, each null when
 * absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoSizeGroupDTO(
	@Json(name = "group_id") val groupId: Int? = null,
	@Json(name = "group_name") val groupName: String? = null,
	@Json(name = "size") val sizes: List<MagentoProductsSizeDTO>? = null
)
