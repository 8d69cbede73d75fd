/*
 * Address fields mapped to snake_case JSON keys, all nullable with null defaults, so any subset of
 * keys yields an instance. @Parcelize generates the Parcelable code so instances can travel in
 * Android Bundles and Intents, while the generated Moshi adapter handles JSON.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressItemParam(
    @Json(name = "region_code")
    val regionCode: String? = null,
    @Json(name = "region")
    val region: String? = null,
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
    @Json(name = "email")
    val email: String? = null
) : Parcelable
