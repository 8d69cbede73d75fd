package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model representing a retrieved Loqate address item.
 *
 * @property id An _Id_ string of [LoqateRetrieveItem].
 * @property buildingNumber A _BuildingNumber_ string of [LoqateRetrieveItem].
 * @property street A _Street_ string of [LoqateRetrieveItem].
 * @property city A _City_ string of [LoqateRetrieveItem].
 * @property lineOne A _Line1_ string of [LoqateRetrieveItem].
 * @property lineTwo A _Line2_ string of [LoqateRetrieveItem].
 * @property stateCode A _ProvinceCode_ string of [LoqateRetrieveItem].
 * @property stateTitle A _ProvinceName_ string of [LoqateRetrieveItem].
 * @property postalCode A _PostalCode_ string of [LoqateRetrieveItem].
 * @property countryTitle A _CountryName_ string of [LoqateRetrieveItem].
 * @property countryCode A _CountryIso2_ string of [LoqateRetrieveItem].
 * @property addressLabel A _Label_ string of [LoqateRetrieveItem].
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveItem(

    @Json(name = "Id")
    val id: String,

    @Json(name = "BuildingNumber")
    val buildingNumber: String?,

    @Json(name = "Street")
    val street: String?,

    @Json(name = "City")
    val city: String?,

    @Json(name = "Line1")
    val lineOne: String?,

    @Json(name = "Line2")
    val lineTwo: String?,

    @Json(name = "ProvinceCode")
    val stateCode: String?,

    @Json(name = "ProvinceName")
    val stateTitle: String?,

    @Json(name = "PostalCode")
    val postalCode: String?,

    @Json(name = "CountryName")
    val countryTitle: String?,

    @Json(name = "CountryIso2")
    val countryCode: String?,

    @Json(name = "Label")
    val addressLabel: String?,
)
