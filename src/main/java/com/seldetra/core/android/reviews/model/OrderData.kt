/*
 * Carries an order's customer, location and item data through Android parcels. writeToParcel
 * writes seven strings, then an item count, then each item through OrderDataItem's own writer,
 * then the postal code. Creator.createFromParcel reads them back in exactly that order, so both
 * methods must change together. CREATOR is the static field Android uses to rebuild instances.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val orderId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val city: String,
    val state: String,
    val country: String,
    val items:List<OrderDataItem>,
    val postalCode: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        // The count tells the reader how many item records follow. An empty list writes 0 and no
        // item data.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            // A null read from the parcel makes !! throw a NullPointerException instead of
            // building an OrderData with a null field.
            val orderId = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val email = parcel.readString()!!
            val city = parcel.readString()!!
            val state = parcel.readString()!!
            val country = parcel.readString()!!
            val itemSize = parcel.readInt()
            val items = ArrayList<OrderDataItem>(itemSize)
            var index = 0
            // Each pass consumes one item's seven strings. For example, a count of 2 reads 14
            // strings before the postal code.
            while (index != itemSize) {
                items.add(OrderDataItem.CREATOR.createFromParcel(parcel))
                index++
            }
            val postalCode = parcel.readString()!!
            return OrderData(
                orderId,
                firstName,
                lastName,
                email,
                city,
                state,
                country,
                items,
                postalCode
            )
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = Creator()
    }

}
