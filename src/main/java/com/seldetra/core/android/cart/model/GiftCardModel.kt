/*
 * Holds a gift card's code and amount as nullable strings so they can travel in an Android Parcel;
 * writeToParcel and createFromParcel must keep the same field order, code then amount.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardModel(var code: String? = null, var amount: String? = null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardModel> {
        override fun createFromParcel(parcel: Parcel): GiftCardModel {
            // Reads the two strings back in written order, so a null written for either field
            // comes back as null.
            return GiftCardModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GiftCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
