/*
 * Holds two optional category lists parsed from JSON and lets them cross process or component
 * boundaries through an Android Parcel. writeToParcel and Creator.createFromParcel must mirror
 * each other exactly: children first, then parents, each as an int flag (0 for null, 1 otherwise),
 * the list size and then every item in its own parcel form. Reordering or adding a field means
 * changing both methods together. The CREATOR companion field is the entry point the framework
 * uses to rebuild instances.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    @Json(name = "children_categories")
    val childrenCategories: List<ChildrenCategoryResponse>? = null,
    @Json(name = "parent_categories")
    val parentCategories: List<ParentCategoryResponse>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, followed by its size and items
        val childrenCategories = this.childrenCategories
        if (childrenCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childrenCategories.size)
            for (item in childrenCategories) {
                item.writeToParcel(parcel, flags)
            }
        }
        val parentCategories = this.parentCategories
        if (parentCategories == null) {
            parcel.writeInt(0)
            // Returning here is only an early exit, because nothing follows the parent list in the
            // layout.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(parentCategories.size)
        for (item in parentCategories) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): CategoriesResponse {
            // Reading the flag first keeps null and empty apart: an empty list writes 1 then 0 and
            // reads back as an empty ArrayList, not null.
            val childrenCategories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ChildrenCategoryResponse>(size)
                var index = 0
                // The loop runs exactly size times, and each item consumes its own fields from the
                // parcel in order.
                while (index != size) {
                    list.add(ChildrenCategoryResponse.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            var parentCategories: ArrayList<ParentCategoryResponse>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ParentCategoryResponse>(size)
                var index = 0
                while (index != size) {
                    // parcelableCreator fetches the CREATOR of ParentCategoryResponse, which must
                    // read the same fields its writeToParcel wrote.
                    list.add(parcelableCreator<ParentCategoryResponse>().createFromParcel(parcel))
                    index++
                }
                parentCategories = list
            }
            return CategoriesResponse(childrenCategories, parentCategories)
        }

        override fun newArray(size: Int): Array<CategoriesResponse?> {
            // Filled with nulls so the framework can populate the array itself.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesResponse> = Creator()
    }
}
