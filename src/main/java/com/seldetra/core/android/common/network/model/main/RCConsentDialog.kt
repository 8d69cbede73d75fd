/*
 * Models one consent dialog with an optional title, subtitle and buttons, parsed by its Moshi
 * adapter and carried through Parcels. Fields are written as title, then subtitle, then a flagged
 * buttons block, and Creator reads them in exactly that order.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentDialog(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "buttons")
    val buttons: RCConsentSmallDialogButtons? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the two strings need no presence flag, and readString
        // returns null for them when read back.
        dest.writeString(title)
        dest.writeString(subtitle)
        if (buttons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buttons.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RCConsentDialog> {
        override fun createFromParcel(parcel: Parcel): RCConsentDialog {
            // Kotlin evaluates these arguments left to right, which matches the order in which
            // writeToParcel wrote the fields.
            return RCConsentDialog(
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt() == 0)) null else RCConsentSmallDialogButtons.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<RCConsentDialog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentDialog> = Creator()
    }
}
