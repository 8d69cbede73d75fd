/*
 * Holds a raffle release record (an id, a list of sizes, a store code and two image strings) so
 * Android can pass it between components in a Parcel. The secondary constructor reads the fields
 * in the same order that writeToParcel writes them, and CREATOR rebuilds objects through that
 * constructor.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class RaffleNewRelease(
    var id: String? = null,
    var availableSize: List<String>? = null,
    var storeCode: String? = null,
    var imageLarge: String? = null,
    var imageMedium: String? = null
) : Parcelable {
    /**
     * Reads must keep the same order as the writes below. A null size list is written and read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(availableSize)
        parcel.writeString(storeCode)
        parcel.writeString(imageLarge)
        parcel.writeString(imageMedium)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaffleNewRelease> {
        override fun createFromParcel(parcel: Parcel): RaffleNewRelease {
            return RaffleNewRelease(parcel)
        }

        override fun newArray(size: Int): Array<RaffleNewRelease?> {
            return arrayOfNulls(size)
        }
    }
}
