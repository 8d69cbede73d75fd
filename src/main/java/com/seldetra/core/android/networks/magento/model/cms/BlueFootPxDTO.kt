/*
 * Holds a pair of nullable integer coordinates, mapped from the JSON keys "x" and "y" and carried
 * through a Parcel. writeToParcel and the nested Creator share one layout: for x and then y, an
 * int flag, followed by the value only when the flag is 1.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueFootPxDTO(
    @Json(name = "x")
    val x: Int? = null,
    @Json(name = "y")
    val y: Int? = null
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value is preceded by a presence flag: 0 for null, 1 for a value.
        val x = this.x
        if (x == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(x)
        }
        val y = this.y
        if (y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(y)
        }
    }

    class Creator : Parcelable.Creator<BlueFootPxDTO> {
        override fun createFromParcel(source: Parcel): BlueFootPxDTO {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. A 0 flag skips the value read, matching a null that was written with no value
            // after it.
            return BlueFootPxDTO(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<BlueFootPxDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BlueFootPxDTO> = Creator()
    }
}
