/*
 * Holds a venue's address, latitude, longitude, name, out_radius_message text and radius, all
 * nullable, mapped from JSON keys through Moshi and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree on one field order: address,
 * latitude, longitude, name, outRadiusMessage, radius. Each Double is preceded by an int presence
 * flag.
 */
package com.seldetra.core.android.common.network.model.raffle

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VenueLocation(
    @Json(name = "address") val address: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "name") val name: String?,
    @Json(name = "out_radius_message") val outRadiusMessage: String?,
    @Json(name = "radius") val radius: Double?
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VenueLocation> = object : Parcelable.Creator<VenueLocation> {
            // Reads back in exactly the order writeToParcel wrote, so adding, removing or
            // reordering a field on one side alone would misalign every read after it.
            override fun createFromParcel(parcel: Parcel): VenueLocation {
                // Each nullable double is preceded by a presence flag (0 = null).
                return VenueLocation(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null
                )
            }

            override fun newArray(size: Int): Array<VenueLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors, since every field is a String or a
     * Double.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(name)
        dest.writeString(outRadiusMessage)
        // A null radius writes only the 0 flag and returns early; radius is the last field, so no
        // later write is skipped.
        if (radius == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeDouble(radius)
    }
}
