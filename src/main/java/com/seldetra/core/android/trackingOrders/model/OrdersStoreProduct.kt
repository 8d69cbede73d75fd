/*
 * Holds one product line of an order, with nullable fields defaulting to null or an empty image
 * list. It formats its price alone as two-decimal English text, printing 0.00 when price is null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrdersStoreProduct(
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "qty")
    val qty: Int? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = listOf()
){
    val priceTotalText: String
        get() = "%.2f".format(Locale.ENGLISH, price ?: 0.0)
}
