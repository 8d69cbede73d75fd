/*
 * Holds one marker of a content item: an optional position plus three strings. It is Parcelable so
 * that MagentoBlueFootItemDTO can write markers inline in its own parcel. The position goes behind
 * an int flag and is rebuilt through the parcelize parcelableCreator for
 * MagentoBlueFootPositionDTO. That class must therefore read back exactly what its writeToParcel
 * wrote.
 */
package com.seldetra.core.android.networks.magento.model.cms

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoBlueFootMarkerDTO(
    @Json(name = "position")
    val position: MagentoBlueFootPositionDTO? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "image")
    val image: String? = null
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them: the flag and the position, then
     * sku, url and image.
     */
    private constructor(parcel: Parcel) : this(
        // A 0 flag means no position
        if (parcel.readInt() == 0) null else parcelableCreator<MagentoBlueFootPositionDTO>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast, so the nullable property can be written without a
        // null assertion.
        val position = position
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The position writes itself inline with no class name, so the reader has to know its
            // concrete type, as the constructor above does.
            position.writeToParcel(parcel, flags)
        }
        parcel.writeString(sku)
        parcel.writeString(url)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild markers, and MagentoBlueFootItemDTO calls it
     * directly for each marker in its list.
     */
    companion object CREATOR : Parcelable.Creator<MagentoBlueFootMarkerDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoBlueFootMarkerDTO {
            return MagentoBlueFootMarkerDTO(parcel)
        }

        override fun newArray(size: Int): Array<MagentoBlueFootMarkerDTO?> {
            return arrayOfNulls(size)
        }
    }
}
