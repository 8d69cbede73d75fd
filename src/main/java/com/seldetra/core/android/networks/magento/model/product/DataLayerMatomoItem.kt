/*
 * Holds one item's sku, name, price, quantity, size and category list, each nullable and null by
 * default. Moshi maps each property to the JSON key in its @Json annotation, and Parcelize makes
 * it Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DataLayerMatomoItem(
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "qty")
    val qty: Int? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "categories")
    val categories: List<String>? = null
) : Parcelable
