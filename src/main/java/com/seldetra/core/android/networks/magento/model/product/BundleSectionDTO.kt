/*
 * Holds one bundle section read from JSON: option id, position, a list of possibly null
 * BundleProductDTO entries, a required flag, title, sku and type. Every property defaults to null,
 * so absent keys simply yield null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleSectionDTO(

    @Json(name = "option_id")
    val optionId: Int? = null,

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "products")
    val products: List<BundleProductDTO?>? = null,

    @Json(name = "required")
    val required: Boolean? = null,

    @Json(name = "section_title")
    val sectionTitle: String? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "type")
    val type: String? = null
)
