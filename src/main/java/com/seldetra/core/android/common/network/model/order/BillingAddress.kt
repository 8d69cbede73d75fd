/*
 * Billing address with eleven nullable properties, each defaulting to null, mapped to snake_case
 * JSON keys through a generated Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, because a parcel carries no field names. Changing one without the other misreads
 * every later field.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingAddress(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "region_id")
    val regionId: Long? = null,
    @Json(name = "country_id")
    val countryId: String? = null,
    @Json(name = "telephone")
    val telephone: String? = null,
    @Json(name = "region_code")
    val regionCode: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "postcode")
    val postcode: String? = null,
    @Json(name = "street")
    val street: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingAddress> {
            override fun createFromParcel(parcel: Parcel): BillingAddress {
                // readString returns null for a string that was written as null, so among the
                // fields only regionId needs an explicit presence flag.
                return BillingAddress(
                    email = parcel.readString(),
                    region = parcel.readString(),
                    firstname = parcel.readString(),
                    lastname = parcel.readString(),
                    regionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    countryId = parcel.readString(),
                    telephone = parcel.readString(),
                    regionCode = parcel.readString(),
                    city = parcel.readString(),
                    postcode = parcel.readString(),
                    street = parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<BillingAddress?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(region)
        dest.writeString(firstname)
        dest.writeString(lastname)
        // Parcel has no nullable long, so a 0 or 1 int comes before the value. A null regionId
        // writes only the 0, and createFromParcel then skips readLong.
        if (regionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(regionId!!)
        }
        dest.writeString(countryId)
        dest.writeString(telephone)
        dest.writeString(regionCode)
        dest.writeString(city)
        dest.writeString(postcode)
        // Pairs with createStringArrayList on the read side, which returns null for a list that
        // was written as null.
        dest.writeStringList(street)
    }
}
