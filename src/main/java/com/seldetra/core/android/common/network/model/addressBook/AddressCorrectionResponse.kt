/*
 * A parcelable address record whose properties Moshi maps from snake-case or lowercase JSON keys
 * such as "firstname" and "region_id". Every property is nullable. The defaults (empty strings, 0,
 * an empty list) apply only when a constructor argument is omitted. The `street` getter reshapes
 * the raw line list into a fixed two-line value.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressCorrectionResponse(
    @Json(name = "telephone") val telephone: String? = "",
    @Json(name = "firstname") val firstName: String? = "",
    @Json(name = "lastname") val lastName: String? = "",
    @Json(name = "city") val city: String? = "",
    @Json(name = "country_id") val countryId: String? = "",
    @Json(name = "postcode") val postCode: String? = "",
    @Json(name = "region") val region: String? = "",
    @Json(name = "region_id") val regionId: Int? = 0,
    @Json(name = "street") val streetValue: List<String>? = listOf(),
) : Parcelable {
    // First and second street lines; a missing line becomes an empty string.
    val street: Street
        get() = Street(streetValue?.getOrNull(0) ?: "", streetValue?.getOrNull(1) ?: "")

    /**
     * Holds exactly two lines built by the `street` getter; extra list entries beyond the second
     * are dropped there.
     */
    @Parcelize
    data class Street (
        val firstLine: String,
        val secondLine: String,
    ) : Parcelable
}
