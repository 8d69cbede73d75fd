/*
 * Pairs an optional small dialog with an optional large dialog for the consent flow. They are read
 * from JSON under small_dialog and large_dialog and sent through Parcels. writeToParcel and
 * Creator.createFromParcel share the same layout of a flag followed by fields, with the small
 * dialog first, so any added property must go in the same position in both.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentDialogs(
    @Json(name = "small_dialog")
    val smallDialog: RCConsentDialog? = null,
    @Json(name = "large_dialog")
    val largeDialog: RCConsentLargeDialog? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (smallDialog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            smallDialog.writeToParcel(dest, flags)
        }
        if (largeDialog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            largeDialog.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RCConsentDialogs> {
        override fun createFromParcel(parcel: Parcel): RCConsentDialogs {
            // Each readInt consumes the presence flag written for that property. A 0 means nothing
            // else was written for it, so the next read is the following flag.
            return RCConsentDialogs(
                if ((parcel.readInt() == 0)) null else RCConsentDialog.CREATOR.createFromParcel(
                    parcel
                ),
                if ((parcel.readInt() == 0)) null else RCConsentLargeDialog.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<RCConsentDialogs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentDialogs> = Creator()
    }
}
