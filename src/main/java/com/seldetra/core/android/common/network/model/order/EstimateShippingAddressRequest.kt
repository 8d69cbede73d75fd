/*
 * Holds an address (country, postcode, city, street lines, region id and region name) that can be
 * written as JSON under the annotated keys and also carried in an Android Parcel.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateShippingAddressRequest(
    @Json(name = "country_id")
    val countryId: String?,
    @Json(name = "postcode")
    val postcode: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "street")
    val street: List<String>?,
    @Json(name = "region_id")
    val regionId: String?,
    @Json(name = "region")
    val region: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both sequences must change together or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryId)
        dest.writeString(postcode)
        dest.writeString(city)
        // street is written as a string list, and createStringArrayList below is its matching
        // read.
        dest.writeStringList(street)
        dest.writeString(regionId)
        dest.writeString(region)
    }

    class Creator : Parcelable.Creator<EstimateShippingAddressRequest> {
        override fun createFromParcel(parcel: Parcel): EstimateShippingAddressRequest =
            EstimateShippingAddressRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<EstimateShippingAddressRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateShippingAddressRequest> = Creator()
    }
}
