/*
 * Holds optional labels for the category and service tabs. The generated Moshi adapter maps them
 * from the JSON keys categories and services, and the class is parcelable so it can pass between
 * Android components.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentTabs(
    @Json(name = "categories") val categories: String? = null,
    @Json(name = "services") val services: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categories)
        dest.writeString(services)
    }

    class Creator : Parcelable.Creator<RCConsentTabs> {
        override fun createFromParcel(parcel: Parcel): RCConsentTabs {
            // Reads the values in the order writeToParcel writes them, categories first and then
            // services, and null values come back as null.
            return RCConsentTabs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RCConsentTabs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentTabs> = Creator()
    }
}
