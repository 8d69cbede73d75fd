/*
 * Makes a named filter group and its list of values passable through an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: a null flag, the size
 * and each value, then name, then code.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterGroup(var values: List<ProductFilterValue>? = null,
                              var name: String? = null, var code: String? = null)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null code is treated as empty, so it never matches.
     */
    fun isFastShipping() = (code ?: "").equals("fast_shipping", ignoreCase = true)

    fun isStoreAvailabilityFilter() = (code ?: "").equals("store_availability", ignoreCase = true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size, then each element
        val list = values
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ProductFilterGroup> {
        override fun createFromParcel(parcel: Parcel): ProductFilterGroup {
            val list: ArrayList<ProductFilterValue>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Values share the group's parcel position, so each read must take exactly
                    // what ProductFilterValue.writeToParcel wrote, or name and code come out
                    // wrong.
                    list.add(ProductFilterValue.CREATOR.createFromParcel(parcel))
                }
            }
            return ProductFilterGroup(list,
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductFilterGroup?> {
            return arrayOfNulls(size)
        }
    }
}
