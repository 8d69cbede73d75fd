/*
 * Models one video gallery entry as five optional strings, which Moshi maps from snake-case JSON
 * keys, and lets it travel through Android Parcels. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order through the primary
 * constructor, so the two must be changed together.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoGalleryEntry(

    @Json(name = "autoplay")
    val autoplay: String? = null,

    @Json(name = "loop")
    val loop: String? = null,

    @Json(name = "media_type")
    val mediaType: String? = null,

    @Json(name = "position")
    val position: String? = null,

    @Json(name = "url")
    val url: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(autoplay)
        dest.writeString(loop)
        dest.writeString(mediaType)
        dest.writeString(position)
        dest.writeString(url)
    }

    class Creator : android.os.Parcelable.Creator<VideoGalleryEntry> {
        override fun createFromParcel(source: Parcel): VideoGalleryEntry {
            return VideoGalleryEntry(source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<VideoGalleryEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<VideoGalleryEntry> = Creator()
    }
}
