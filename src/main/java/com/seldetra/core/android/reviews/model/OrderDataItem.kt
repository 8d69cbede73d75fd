/*
 * Parcelable form of one order line item, made of seven strings. writeToParcel and
 * Creator.createFromParcel use the same field order with no count or marker between them. That is
 * why OrderData can place items back to back inside its own parcel.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDataItem(
    val skuParent: String,
    val itemID: String,
    val name: String,
    val url: String,
    val brand: String,
    val price: String,
    val itemImageUrl: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuParent)
        parcel.writeString(itemID)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(brand)
        parcel.writeString(price)
        parcel.writeString(itemImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<OrderDataItem> {
        override fun createFromParcel(parcel: Parcel): OrderDataItem {
            // Named arguments are evaluated in the order listed, and that order must match
            // writeToParcel. Each !! throws if a null string is read.
            return OrderDataItem(
                skuParent = parcel.readString()!!,
                itemID = parcel.readString()!!,
                name = parcel.readString()!!,
                url = parcel.readString()!!,
                brand = parcel.readString()!!,
                price = parcel.readString()!!,
                itemImageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderDataItem?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        /**
         * OrderData calls this CREATOR directly to read each nested item.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDataItem> = Creator()
    }

}
