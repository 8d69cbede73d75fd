/*
 * Describes one image or video entry in a product slider: its source, its position and whether it
 * is the selected one. It is Parcelable so it can be passed between Android components.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSliderItem (
    val sliderType: ProductSliderType,
    val sourceUrl: String,
    val position: Int,
    val selectedPosition: Boolean
): Parcelable {
    /**
     * Reads fields back in write order. The enum travels as its constant name and is restored with
     * valueOf, which throws on an unknown name; the !! calls throw if a string was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        ProductSliderType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sliderType.name)
        parcel.writeString(sourceUrl)
        parcel.writeInt(position)
        parcel.writeInt(if (selectedPosition) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSliderItem> {
        override fun createFromParcel(parcel: Parcel): ProductSliderItem {
            return ProductSliderItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductSliderItem?> {
            return arrayOfNulls(size)
        }
    }
}
