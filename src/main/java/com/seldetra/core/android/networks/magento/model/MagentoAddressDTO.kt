/*
 * Describes one customer address in the Magento JSON shape, with each property bound to its
 * snake_case key through @Json for Moshi to read and write.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON and a key sent
 * as null both end up null here.
 */
@JsonClass(generateAdapter = true)
data class MagentoAddressDTO(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "customer_id")
    val customerId: Long? = null,
    @Json(name = "region")
    val region: MagentoRegionDTO? = null,
    @Json(name = "region_id")
    val regionId: Long? = null,
    @Json(name = "country_id")
    val countryId: String? = null,
    @Json(name = "street")
    val street: List<String>? = null,
    @Json(name = "telephone")
    val telephone: String? = null,
    @Json(name = "postcode")
    val postcode: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "default_shipping")
    val defaultShipping: Boolean? = null,
    @Json(name = "default_billing")
    val defaultBilling: Boolean? = null,
    @Json(name = "is_reserve_subscription")
    val reserveSubscription: Boolean? = null,
)
