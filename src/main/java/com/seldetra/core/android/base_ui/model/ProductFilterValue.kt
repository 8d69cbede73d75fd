/*
 * Holds one filter option's name, count, code and store code as nullable strings, and makes it
 * Parcelable by hand by writing and reading these four fields through an Android Parcel.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterValue(
    var name: String? = null,
    var count: String? = null,
    var code: String? = null,
    var storeCode: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(count)
        dest.writeString(code)
        dest.writeString(storeCode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFilterValue> {
        override fun createFromParcel(parcel: Parcel): ProductFilterValue {
            // Reads the fields in the same order writeToParcel writes them; reordering either side
            // would silently swap values.
            return ProductFilterValue(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductFilterValue?> {
            return arrayOfNulls(size)
        }
    }
}
