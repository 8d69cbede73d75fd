/*
 * Holds a country id, region, region id and postcode as nullable strings that must all be passed
 * to the constructor, with JSON keys matching the property names.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressInformationAddress(
    @Json(name = "countryId")
    val countryId: String?,
    @Json(name = "region")
    val region: String?,
    @Json(name = "regionId")
    val regionId: String?,
    @Json(name = "postcode")
    val postcode: String?
)
