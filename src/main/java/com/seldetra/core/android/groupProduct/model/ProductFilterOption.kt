/*
 * Describes one filter value: its category, display label, raw option string and whether it is
 * selected. These four fields go into a Parcel in the exact order that the Parcel constructor
 * reads them back.
 */
package com.seldetra.core.android.groupProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterOption(
    val type: ProductFilterOptionType,
    val label: String,
    val option: String,
    val isSelected: Boolean = false
) : Parcelable {
    /**
     * The type is stored as its enum name, so valueOf throws if the name does not match a
     * constant. The flag is restored as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        ProductFilterOptionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type.name)
            writeString(label)
            writeString(option)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductFilterOption> {
        override fun createFromParcel(parcel: Parcel): ProductFilterOption {
            return ProductFilterOption(parcel)
        }

        override fun newArray(size: Int): Array<ProductFilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
