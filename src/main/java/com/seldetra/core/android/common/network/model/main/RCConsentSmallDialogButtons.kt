/*
 * Holds two optional button labels for a small consent dialog. The generated Moshi adapter fills
 * them from the JSON keys accept_all and more_information. They pass between Android components as
 * a Parcelable, so the write and read order must match.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentSmallDialogButtons(
    @Json(name = "accept_all") val acceptAll: String? = null,
    @Json(name = "more_information") val moreInformation: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes acceptAll then moreInformation, and null strings come back as null. createFromParcel
     * must read the values in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(acceptAll)
        dest.writeString(moreInformation)
    }

    class Creator : Parcelable.Creator<RCConsentSmallDialogButtons> {
        override fun createFromParcel(parcel: Parcel): RCConsentSmallDialogButtons {
            return RCConsentSmallDialogButtons(
                acceptAll = parcel.readString(),
                moreInformation = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RCConsentSmallDialogButtons?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentSmallDialogButtons> = Creator()
    }
}
