/*
 * Holds one order address as Moshi reads it. Each property maps to the snake_case key in its @Json
 * annotation, and all are nullable with null defaults, so any key may be missing or null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's codegen supplies the adapter. street allows both a missing
 * list and null lines within it.
 */
@JsonClass(generateAdapter = true)
data class OrderAddressDTO(
    @Json(name = "address_type")
    val addressType: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country_id")
    val countryId: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "entity_id")
    val entityId: Int? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null,
    @Json(name = "postcode")
    val postcode: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "region_code")
    val regionCode: String? = null,
    @Json(name = "region_id")
    val regionId: Int? = null,
    @Json(name = "street")
    val street: List<String?>? = null,
    @Json(name = "telephone")
    val telephone: String? = null
)
