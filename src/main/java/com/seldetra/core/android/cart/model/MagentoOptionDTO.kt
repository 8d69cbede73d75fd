/*
 * Carries one option's label, value and size, which Moshi reads from JSON under those same key
 * names, and lets the option pass between Android components in a Parcel.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoOptionDTO(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "size") val size: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(size)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MagentoOptionDTO> {
        /**
         * Reads the fields in the order writeToParcel wrote them (label, value, size), so adding
         * or reordering a field means changing both methods together.
         */
        override fun createFromParcel(parcel: Parcel): MagentoOptionDTO = MagentoOptionDTO(
            label = parcel.readString(),
            value = parcel.readString(),
            size = parcel.readString()
        )
        override fun newArray(size: Int): Array<MagentoOptionDTO?> = arrayOfNulls(size)
    }
}
