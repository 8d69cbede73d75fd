/*
 * Holds one content item decoded from JSON by Moshi and lets it travel between Android components
 * inside a Parcel. Writing and reading are two halves of one format: writeToParcel emits three
 * strings, the marker list, then three more strings, and the private Parcel constructor reads them
 * back in exactly that order. The CREATOR companion is the entry point Android uses to rebuild the
 * object, and it hands off to that constructor. Markers are written and read by
 * MagentoBlueFootMarkerDTO's own parcel code, so the two classes share one byte layout.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoBlueFootItemDTO(
    @Json(name = "entity_id")
    val entityId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "markers")
    val markers: List<MagentoBlueFootMarkerDTO>? = null,
    @Json(name = "instagram_status")
    val instagramStatus: String? = null,
    @Json(name = "position")
    val position: String? = null,
    @Json(name = "tag")
    val tag: String? = null
) : Parcelable {
    /**
     * Values must be read in the same order writeToParcel wrote them, because a read out of
     * sequence shifts every following field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A 0 flag means no list; otherwise the size follows, then each marker
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is sized up front from the stored count, so filling it never needs to grow
            // the backing array.
            ArrayList<MagentoBlueFootMarkerDTO>(size).apply {
                repeat(size) { add(MagentoBlueFootMarkerDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(title)
        parcel.writeString(image)
        // The local copy lets the compiler smart-cast the nullable property to non-null for the
        // size and loop below.
        val markers = markers
        if (markers == null) {
            parcel.writeInt(0)
        } else {
            // The flag keeps an empty list apart from null: emptyList writes 1 then 0 and comes
            // back as an empty ArrayList, while null writes only 0 and comes back as null.
            parcel.writeInt(1)
            parcel.writeInt(markers.size)
            for (marker in markers) {
                marker.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(instagramStatus)
        parcel.writeString(position)
        parcel.writeString(tag)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MagentoBlueFootItemDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoBlueFootItemDTO {
            return MagentoBlueFootItemDTO(parcel)
        }

        override fun newArray(size: Int): Array<MagentoBlueFootItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
