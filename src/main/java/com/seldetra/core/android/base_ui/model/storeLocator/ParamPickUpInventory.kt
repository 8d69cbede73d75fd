/*
 * Carries an id and sku pair through an Android Parcel. writeToParcel writes the two strings in
 * the order id then sku, and the Creator reads them back in that same order.
 */
package com.seldetra.core.android.base_ui.model.storeLocator

import android.os.Parcel
import android.os.Parcelable

data class ParamPickUpInventory(
    var id: String,
    var sku: String
) : Parcelable {

    class Creator : Parcelable.Creator<ParamPickUpInventory> {
        /**
         * The non-null assertions throw if the parcel holds a null string in either position,
         * because both constructor parameters are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ParamPickUpInventory {
            return ParamPickUpInventory(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParamPickUpInventory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParamPickUpInventory> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.sku)
    }
}
