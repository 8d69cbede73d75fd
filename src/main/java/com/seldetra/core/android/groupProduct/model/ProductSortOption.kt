/*
 * Describes a sort choice: a category, a label, the list of choice strings and the index of the
 * chosen one. These are written to a Parcel in the same field order that the Parcel constructor
 * reads.
 */
package com.seldetra.core.android.groupProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSortOption(
    val type: ProductFilterOptionType,
    val label: String,
    val options: List<String>,
    val selectedOptionPosition: Int = 0
) : Parcelable {
    /**
     * createStringArrayList reads the list written by writeStringList. The position comes back as
     * a raw index into options, so 0 means the first entry.
     */
    constructor(parcel: Parcel) : this(
        ProductFilterOptionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type.name)
            writeString(label)
            writeStringList(options)
            writeInt(selectedOptionPosition)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSortOption> {
        override fun createFromParcel(parcel: Parcel): ProductSortOption {
            return ProductSortOption(parcel)
        }

        override fun newArray(size: Int): Array<ProductSortOption?> {
            return arrayOfNulls(size)
        }
    }
}
