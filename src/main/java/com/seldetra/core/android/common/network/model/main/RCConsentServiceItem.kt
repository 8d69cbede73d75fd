/*
 * Holds one consent service entry with four optional strings, filled from JSON by Moshi and sent
 * between Android components as a Parcelable; the parcel is written and read in one fixed field
 * order, so both sides must change together.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentServiceItem(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "group")
        val group: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "description")
        val description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentServiceItem> = Creator()
    }

    class Creator : Parcelable.Creator<RCConsentServiceItem> {
        override fun createFromParcel(parcel: Parcel): RCConsentServiceItem {
            // Reads in the same order writeToParcel writes: id, group, name, description;
            // readString returns null where null was written.
            return RCConsentServiceItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RCConsentServiceItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(group)
        dest.writeString(name)
        dest.writeString(description)
    }
}
