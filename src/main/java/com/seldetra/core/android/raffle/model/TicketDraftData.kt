/*
 * Carries one ticket draft record as an immutable value and lets Android pass it between
 * components through a Parcel. writeToParcel emits the fields in declaration order and the nested
 * Creator reads them back in the same order, so both lists must change together.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDraftData(

    val id: Int = 0,

    val email: String? = "",

    val superType: String? = "",

    val type: String? = "",

    val storeCode: String? = "",

    val createdAt: String? = "",

    val updatedAt: String? = "",

    val ticketId: Int? = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which also stores null, so only the nullable Int needs its
     * own presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeString(superType)
        dest.writeString(type)
        dest.writeString(storeCode)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // A leading 0 marks a null ticketId, 1 a value that follows
        if (ticketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketId)
        }
    }

    class Creator : Parcelable.Creator<TicketDraftData> {
        override fun createFromParcel(parcel: Parcel): TicketDraftData {
            // The last argument reads the flag before the value: 1 then 42 yields ticketId 42,
            // while 0 yields null without reading another Int.
            return TicketDraftData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TicketDraftData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDraftData> = Creator()
    }
}
