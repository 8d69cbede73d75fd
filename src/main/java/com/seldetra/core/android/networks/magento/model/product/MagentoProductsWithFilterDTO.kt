/*
 * Holds the sort options, default order and direction, filter groups, products and category
 * banners of one JSON object, mapped from snake_case keys; every property defaults to null, so any
 * missing key reads as null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsWithFilterDTO(
    @Json(name = "available_orders")
    val availableOrders: List<AvailableOrderDTO>? = null,
    @Json(name = "default_order")
    val defaultOrder: String? = null,
    @Json(name = "default_order_direction")
    val defaultOrderDirection: String? = null,
    @Json(name = "filters")
    val filtersDTO: List<MagentoProductsFilterGroupDTO>? = null,
    @Json(name = "products")
    val productsDTO: MagentoProductsDTO? = null,
    @Json(name = "category_banner")
    val categoryBanner: List<CategoryBanner>? = null,
)
