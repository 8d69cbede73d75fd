/*
 * Defines a product record that Android can pass between components by writing it into a Parcel
 * and rebuilding it from one. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable Int fields get a presence flag ahead of their value, while String fields rely
 * on Parcel handling null strings itself.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDraftProduct(
    val id: Int = 0,
    val brand: String? = "",
    val color: String? = "",
    val condition: String? = "",
    val description: String? = "",
    val gender: String? = "",
    val name: String? = "",
    val price: String? = "",
    val size: String? = "",
    val status: Int? = -1,
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val productId: Int? = 0
) : Parcelable {
    class Creator : Parcelable.Creator<TicketDraftProduct> {
        override fun createFromParcel(parcel: Parcel): TicketDraftProduct {
            // The reads must follow the write order exactly, because a missing or extra read
            // shifts every later field.
            return TicketDraftProduct(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 flag marks a null value; otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TicketDraftProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDraftProduct> = Creator()
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(brand)
        dest.writeString(color)
        dest.writeString(condition)
        dest.writeString(description)
        dest.writeString(gender)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(size)
        // For example, status 5 writes 1 then 5, while null writes only 0, matching the flag check
        // on read.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
    }
}
