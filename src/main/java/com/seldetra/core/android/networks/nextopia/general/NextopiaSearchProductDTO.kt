/*
 * Describes one product in a Nextopia search result. Every field is a nullable String defaulting
 * to null, so an absent key yields null, and values such as price and qty stay text for callers to
 * parse.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaSearchProductDTO(
    @Json(name = "Sku") val sku: String? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "Price") val price: String? = null,
    @Json(name = "Description") val description: String? = null,
    @Json(name = "Image") val image: String? = null,
    @Json(name = "Url") val url: String? = null,
    @Json(name = "Brand") val brand: String? = null,
    @Json(name = "Color") val color: String? = null,
    @Json(name = "Size") val size: String? = null,
    @Json(name = "Model") val model: String? = null,
    @Json(name = "Itemgroupid") val itemgroupid: String? = null,
    @Json(name = "Type") val type: String? = null,
    @Json(name = "Category") val category: String? = null,
    @Json(name = "Qty") val qty: String? = null,
    @Json(name = "Saleprice") val saleprice: String? = null,
    @Json(name = "Prices") val prices: String? = null,
    @Json(name = "Nameindex") val nameindex: String? = null,
    @Json(name = "Descindex") val descindex: String? = null,
    @Json(name = "Colorrefine") val colorrefine: String? = null,
    @Json(name = "Isparent") val isparent: String? = null,
    @Json(name = "id") val id: String? = null,
)
