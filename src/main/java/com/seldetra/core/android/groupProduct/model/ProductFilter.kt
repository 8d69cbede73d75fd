/*
 * Holds a list of filter options and passes it through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle data in the same order. Each option's fields are read and written
 * by ProductFilterOption's own parcel code.
 */
package com.seldetra.core.android.groupProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilter(
    val options: List<ProductFilterOption> = listOf()
) : Parcelable {
    // The options are stored as a count followed by each option's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<ProductFilterOption>(size).apply {
                repeat(size) {
                    add(ProductFilterOption.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first because the constructor reads it to know how many options follow.
        // For example, two options write 2 and then two option records.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductFilter> {
        override fun createFromParcel(parcel: Parcel): ProductFilter {
            return ProductFilter(parcel)
        }

        override fun newArray(size: Int): Array<ProductFilter?> {
            return arrayOfNulls(size)
        }
    }
}
