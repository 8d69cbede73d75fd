/*
 * Models one item with six optional string fields, each null when absent and mapped by @Json to a
 * capitalized key such as "Sku" or "Saleprice"; prices are kept as strings.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaRProductDTO(@Json(name = "Sku") var sku: String? = null,
                               @Json(name = "Name") var name: String? = null,
                               @Json(name = "Image") var image: String? = null,
                               @Json(name = "Url") var url: String? = null,
                               @Json(name = "Price") var price: String? = null,
                               @Json(name = "Saleprice") var saleprice: String? = null)
