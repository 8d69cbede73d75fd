/*
 * Holds one line item of an old-system order as Moshi maps it, with capitalised JSON keys. Every
 * field is a nullable String defaulting to null, so Qty, ItemPrice and Tax keep the received text.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldSystemOrderDTO(
    @Json(name = "SkuId")
    val skuId: String? = null,
    @Json(name = "PartNumber")
    val partNumber: String? = null,
    @Json(name = "Title")
    val title: String? = null,
    @Json(name = "Vendor")
    val vendor: String? = null,
    @Json(name = "Qty")
    val qty: String? = null,
    @Json(name = "ItemPrice")
    val itemPrice: String? = null,
    @Json(name = "Tax")
    val tax: String? = null,
    @Json(name = "IsDropship")
    val isDropship: String? = null,
)
