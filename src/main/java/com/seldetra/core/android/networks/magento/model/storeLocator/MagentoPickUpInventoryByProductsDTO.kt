/*
 * Holds a pick-up inventory response made of a current store, a store list and a quantity list,
 * each null when its JSON key is absent.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoPickUpInventoryByProductsDTO (

	@Json(name="current")
	val current: StoreLocatorItemsDTO? = null,

	@Json(name="stores")
	val stores: List<StoreLocatorItemsDTO>? = null,
	@Json(name="qtyjson")
	val qtyjson: List<MagentoQtyjsonDTO>? = null
)
