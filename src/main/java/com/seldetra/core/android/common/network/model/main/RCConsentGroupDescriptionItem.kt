/*
 * Holds a name and description pair. Moshi maps it from JSON keys of the same names, and Android
 * can pass it in a Parcel, writing both strings in field order.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentGroupDescriptionItem(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "description")
    val description: String? = null
) : Parcelable {

    /**
     * The order must match createFromParcel: name first, then description. A null string is
     * written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCConsentGroupDescriptionItem> {
        override fun createFromParcel(parcel: Parcel): RCConsentGroupDescriptionItem {
            return RCConsentGroupDescriptionItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RCConsentGroupDescriptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
