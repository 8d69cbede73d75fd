/*
 * Holds one address-book entry as a value that Moshi reads and writes through the snake_case keys
 * named on each property, and that Android can pass between components as a Parcelable. Every
 * property is nullable and defaults to null, so a JSON object that lacks any key still yields an
 * instance. street holds a list of strings, not one string.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressItemParam(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "region")
    val region: RegionParam? = null,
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
    @Json(name = "company")
    val company: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "default_shipping")
    val defaultShipping: Boolean? = null,
    @Json(name = "default_billing")
    val defaultBilling: Boolean? = null
) : Parcelable
