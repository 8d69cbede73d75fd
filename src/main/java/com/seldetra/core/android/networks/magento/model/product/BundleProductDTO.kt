/*
 * Describes one bundle option item read from JSON. Every property is nullable with a null default,
 * so an absent key leaves the property null instead of failing the parse.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nested image and sizes values are read through the adapters Moshi finds for their own types.
 */
@JsonClass(generateAdapter = true)
data class BundleProductDTO(
    @Json(name = "can_change_quantity") val canChangeQuantity: Int? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "image") val image: BaseImageV2DTO? = null,
    @Json(name = "is_default") val isDefault: Boolean? = null,
    @Json(name = "option_id") val optionId: Int? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "price_type") val priceType: String? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "sizes") val sizes: List<BundleProductSizeDTO>? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "title") val title: String? = null
)
