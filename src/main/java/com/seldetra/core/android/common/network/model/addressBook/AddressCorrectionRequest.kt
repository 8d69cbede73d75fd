/*
 * Request body for correcting an address, with the street lines kept as a JSON list and also shown
 * as a fixed two-line view.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCorrectionRequest(
    @Json(name = "address") val address: Address
) {
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "telephone") val telephone: String?,
        @Json(name = "firstname") val firstName: String?,
        @Json(name = "lastname") val lastName: String?,
        @Json(name = "city") val city: String?,
        @Json(name = "country_id") val countryId: String?,
        @Json(name = "postcode") val postCode: String?,
        @Json(name = "region") val region: String?,
        @Json(name = "region_id") val regionId: Int?,
        @Json(name = "street") val streetValue: List<String>?
    ) {
        /**
         * Computed on each access, not stored: ["1 High St"] gives Street("1 High St", ""), null
         * gives two empty strings, and lines after the second are dropped.
         */
        val street: Street
            get() = Street(
                firstLine = this.streetValue?.getOrNull(0).orEmpty(),
                secondLine = this.streetValue?.getOrNull(1).orEmpty()
            )

        data class Street(val firstLine: String, val secondLine: String)
    }
}
