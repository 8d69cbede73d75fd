/*
 * A category record with optional id, parent id, sizes and title that is parsed from JSON and
 * written to an Android Parcel. writeToParcel and Creator.createFromParcel must use the same field
 * order. The nullable ints use a flag plus value, and the strings are written directly, since
 * Parcel.writeString and readString carry null themselves.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildrenCategoryResponse(
    val id: Int? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null,
    val sizes: String? = null,
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable integers are written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val parentId = this.parentId
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        // No flag is needed here, because a null string round-trips as null.
        parcel.writeString(sizes)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildrenCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): ChildrenCategoryResponse {
            // Kotlin evaluates arguments from left to right, so each flag is read just before its
            // value. For example, id 5 was written as 1 then 5, the nonzero flag leads to reading
            // 5, and a flag of 0 yields null without reading a value.
            return ChildrenCategoryResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChildrenCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildrenCategoryResponse> = Creator()
    }
}
