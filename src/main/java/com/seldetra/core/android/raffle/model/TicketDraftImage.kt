/*
 * Carries one draft image record, with its device path and server locations, and moves it between
 * Android components through a Parcel. The write and read sides mirror each other field by field,
 * and the nullable productRaftId is sent as a presence flag right after id, so any reorder must be
 * made on both sides.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDraftImage(

    val id: Int = 0,

    val productRaftId: Int? = 0,

    val devicePath: String? = "",

    val name: String? = "",

    val path: String? = "",

    val file: String? = "",

    val url: String? = "",

    val createdAt: String? = "",

    val updatedAt: String? = ""

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A leading 0 marks a null productRaftId, 1 a value that follows
        if (productRaftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productRaftId)
        }
        dest.writeString(devicePath)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(file)
        dest.writeString(url)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<TicketDraftImage> {
        override fun createFromParcel(parcel: Parcel): TicketDraftImage {
            // The second argument reads the flag written after id; with flag 0 no value follows,
            // so the next read is already devicePath.
            return TicketDraftImage(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketDraftImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDraftImage> = Creator()
    }
}
