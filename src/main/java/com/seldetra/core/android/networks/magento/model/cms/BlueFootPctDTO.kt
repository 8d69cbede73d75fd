/*
 * Holds a pair of nullable string coordinates that Moshi maps from the JSON keys "x" and "y" and
 * that Android can pass through a Parcel. writeToParcel and the nested Creator must handle the two
 * strings in the same order.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueFootPctDTO(
    @Json(name = "x")
    val x: String? = null,
    @Json(name = "y")
    val y: String? = null
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The layout is x then y, with no length or presence header, so Creator reads them back purely
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.x)
        dest.writeString(this.y)
    }

    class Creator : Parcelable.Creator<BlueFootPctDTO> {
        override fun createFromParcel(source: Parcel): BlueFootPctDTO {
            return BlueFootPctDTO(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<BlueFootPctDTO?> = arrayOfNulls(size)
    }

    companion object {
       @JvmField val CREATOR: Parcelable.Creator<BlueFootPctDTO> = Creator()
    }
}
