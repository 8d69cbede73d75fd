/*
 * Holds one boost entry that Moshi decodes with the generated adapter and that Android passes
 * between components as a Parcelable; all three fields are nullable strings that default to null.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Boost detail. */
@JsonClass(generateAdapter = true)
data class RaffleBoostDTO(
    /** Icon URL */
    @Json(name = "icon_url") val iconUrl: String? = null,
    /** Boost label */
    @Json(name = "label") val label: String? = null,
    /** Boost type */
    @Json(name = "type") val type: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes iconUrl, label and type in this order, and createFromParcel reads them back in the
     * same order, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(iconUrl)
        writeString(label)
        writeString(type)
    }

    class Creator : Parcelable.Creator<RaffleBoostDTO> {
        override fun createFromParcel(parcel: Parcel) = RaffleBoostDTO(
            iconUrl = parcel.readString(),
            label = parcel.readString(),
            type = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<RaffleBoostDTO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaffleBoostDTO> = Creator()
    }
}
