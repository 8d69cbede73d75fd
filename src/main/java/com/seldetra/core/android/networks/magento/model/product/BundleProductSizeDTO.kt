/*
 * Holds four nullable values read from keys in_stock, qty, size_id and value; each defaults to
 * null, so absent keys and explicit nulls both end up null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleProductSizeDTO(

    @Json(name = "in_stock")
    val inStock: Boolean? = null,

    @Json(name = "qty")
    val qty: Int? = null,

    @Json(name = "size_id")
    val sizeId: Int? = null,

    @Json(name = "value")
    val value: String? = null

)
