/*
 * Carries a linked product's id, sku, name, color and list of images from JSON, each null when its
 * key is absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoLinkProductDTO(
	@Json(name = "product_id") val productId: String? = null,
	@Json(name = "sku") val sku: String? = null,
	@Json(name = "name") val name: String? = null,
	@Json(name = "color") val color: String? = null,
	@Json(name = "images") val images: List<BaseImageV2DTO>? = null,
)
