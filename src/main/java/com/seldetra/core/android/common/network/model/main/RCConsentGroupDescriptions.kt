/*
 * Pairs two optional group description items, named necessary and marketing, for Moshi JSON
 * mapping and Android parceling. Each item is parceled inline after an int flag, so the writer and
 * the creator must handle the fields in the same order.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentGroupDescriptions(
    @Json(name = "necessary")
    val necessary: RCConsentGroupDescriptionItem? = null,

    @Json(name = "marketing")
    val marketing: RCConsentGroupDescriptionItem? = null
) : Parcelable {

    /**
     * A 0 flag stands for null. A 1 flag is followed by the item's own strings, which
     * createFromParcel reads back by calling the item creator directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (necessary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            necessary.writeToParcel(parcel, flags)
        }
        if (marketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marketing.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCConsentGroupDescriptions> {
        override fun createFromParcel(parcel: Parcel): RCConsentGroupDescriptions {
            return RCConsentGroupDescriptions(
                if (parcel.readInt() == 0) null else RCConsentGroupDescriptionItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RCConsentGroupDescriptionItem.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RCConsentGroupDescriptions?> {
            return arrayOfNulls(size)
        }
    }
}
