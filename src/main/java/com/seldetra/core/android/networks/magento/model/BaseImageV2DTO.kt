/*
 * Image URL set parsed by Moshi and passed between Android components as a Parcelable, with
 * crop-first accessors that fall back to the legacy medium and large URLs.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseImageV2DTO(
    @Json(name = "medium") val mediumLegacy: String? = null,
    @Json(name = "large") val largeLegacy: String? = null,
    @Json(name = "medium_crop") val mediumCrop: String? = null,
    @Json(name = "large_crop") val largeCrop: String? = null
) : Parcelable {

    /**
     * For example, largeCrop null and largeLegacy "a" gives "a"; if both are null, the result is
     * null.
     */
    val largeUrl: String?
        get() = largeCrop ?: largeLegacy

    val mediumUrl: String?
        get() = mediumCrop ?: mediumLegacy

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order must match the positional read order in createFromParcel, or URLs would
        // land in the wrong fields. The derived URLs are not written because they are recomputed
        // from these four.
        dest.writeString(mediumLegacy)
        dest.writeString(largeLegacy)
        dest.writeString(mediumCrop)
        dest.writeString(largeCrop)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseImageV2DTO> = object : Parcelable.Creator<BaseImageV2DTO> {
            override fun createFromParcel(source: Parcel): BaseImageV2DTO =
                BaseImageV2DTO(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<BaseImageV2DTO?> =
                arrayOfNulls(size)
        }
    }
}
