/*
 * Carries a raffle push payload so Android can pass it in a Parcel. writeToParcel writes the
 * fields in a fixed order and puts a 0/1 flag int before the nullable state and the two
 * timestamps. The Parcel constructor reads that same sequence back, and CREATOR calls that
 * constructor. If a field is added or moved, both sides must change together.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class RafflePushData(
    val raffleID: String = "",
    val state: RafflePushState? = null,
    val title: String? = "",
    val message: String? = "",
    val type: String? = "",
    val userId: String? = "",
    val token: String? = "",
    val tokenForBuy: String? = "",
    val createAt: Long? = null,
    val expirationDate: Long? = null,
) : Parcelable {
    /**
     * raffleID is read with !!, so a parcel whose first string is null throws here. state is
     * rebuilt from its name, so valueOf throws on any name that RafflePushState does not declare.
     */
    constructor(parcel: Parcel) : this(
        raffleID = parcel.readString()!!,
        state = if (parcel.readInt() == 0) null else RafflePushState.valueOf(parcel.readString()!!),
        title = parcel.readString(),
        message = parcel.readString(),
        type = parcel.readString(),
        userId = parcel.readString(),
        token = parcel.readString(),
        tokenForBuy = parcel.readString(),
        createAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        expirationDate = if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raffleID)
        // Writing 1 and then the enum name means the reader only calls readString when it sees
        // flag 1.
        if (state == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(state.name)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeString(userId)
        parcel.writeString(token)
        parcel.writeString(tokenForBuy)
        if (createAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createAt)
        }
        if (expirationDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(expirationDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RafflePushData> {
        override fun createFromParcel(parcel: Parcel): RafflePushData {
            return RafflePushData(parcel)
        }

        override fun newArray(size: Int): Array<RafflePushData?> {
            return arrayOfNulls(size)
        }
    }
}
