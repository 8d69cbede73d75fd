/*
 * Holds one delivery option parsed by Moshi and passes it between Android components through
 * Parcelable. Four strings are written and read in a fixed order. The nullable Boolean is encoded
 * as a presence int, followed by the value only when it is present. createFromParcel must read
 * fields in exactly the order writeToParcel writes them, or the values shift into the wrong
 * fields.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import c0.ParcelWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Delivery types
 */
@JsonClass(generateAdapter = true)
data class DeliveryOptions(
    val title: String? = null,
    @Json(name = "super_type") val superType: String? = null,
    val type: String? = null,
    val id: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeliveryOptions> = object : Parcelable.Creator<DeliveryOptions> {
            // Reads title, superType, type and id in the same order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = DeliveryOptions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A zero flag means isEnabled was null and no value follows; any other flag
                    // means the next int holds the value, where nonzero reads as true.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<DeliveryOptions?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Any new field must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(superType)
        parcel.writeString(type)
        parcel.writeString(id)
        // Presence flag 1 followed by the value; 0 when absent
        isEnabled?.let { ParcelWriter.writeIntAndBoolean(parcel, 1, it) } ?: parcel.writeInt(0)
    }
}
