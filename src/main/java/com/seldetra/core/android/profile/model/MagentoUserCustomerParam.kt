/*
 * Holds a customer's email, first name and last name, which use the keys email, firstname and
 * lastname in JSON. In a Parcel they are three strings in a fixed order, written and read in that
 * same order.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoUserCustomerParam(
    @Json(name = "email")
    val email: String,
    @Json(name = "firstname")
    val firstname: String,
    @Json(name = "lastname")
    val lastname: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoUserCustomerParam> = object : Parcelable.Creator<MagentoUserCustomerParam> {
            // The read order must match writeToParcel. The !! throws a NullPointerException if any
            // of the three strings reads back as null.
            override fun createFromParcel(parcel: Parcel) = MagentoUserCustomerParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MagentoUserCustomerParam>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(email)
            writeString(firstname)
            writeString(lastname)
        }
    }
}
