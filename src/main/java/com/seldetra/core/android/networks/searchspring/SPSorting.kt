/*
 * Holds a search response's sort options and passes them across Android boundaries as a Parcelable
 * with a hand-written format. The format is a presence flag, then the element count, then each
 * SPOption's own parcel data. createFromParcel reads back in exactly that order, so both methods
 * must change together.
 */
package com.seldetra.core.android.networks.searchspring

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSorting(
    val options: List<SPOption>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        options?.let {
            // Flag 1 marks a non-null list, so an empty list writes 1 then size 0 and stays
            // distinct from null.
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                item ->
                item.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR: Parcelable.Creator<SPSorting> {
        override fun createFromParcel(parcel: Parcel): SPSorting {
            return SPSorting(
                options = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SPOption>(size).also {
                        list ->
                        repeat(size) {
                            // Items are read with SPOption's creator and no class name in the
                            // stream, matching writeToParcel calling item.writeToParcel directly.
                            list.add(parcelableCreator<SPOption>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SPSorting?> {
            return arrayOfNulls(size)
        }
    }
}
