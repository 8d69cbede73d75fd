/*
 * Holds one shipment tracking event, with a message, a datetime string and an optional nested
 * location, which Moshi reads from JSON and which can be passed through an Android Parcel.
 * toShipTimeItem turns the event into a ShippingTimeItemModel for display by shortening the date
 * and joining city and state. Both Parcel paths handle fields in the same fixed order, and an int
 * flag marks whether the location is present.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemModel
import com.seldetra.core.android.common.extenstion.convertTrackingDateTimeToShort
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingItem(
    @Json(name = "message")
    val message: String?,
    @Json(name = "datetime")
    val datetime: String?,
    @Json(name = "tracking_location")
    val trackingLocation: TrackingLocation?
) : Parcelable {

    /**
     * Null message and date become empty strings. For city "Austin" and state "TX" the location
     * text is "Austin, TX". With a null city and state "TX" it is just "TX", and with no location
     * it is empty.
     */
    fun toShipTimeItem(): ShippingTimeItemModel {
        // Location text is "city, state", or whichever part is present
        var result1 = trackingLocation?.city ?: ""
        val state = trackingLocation?.state
        if (state != null) {
            // The separator is added only after a city that is not empty, so a state on its own
            // gets no leading comma.
            if (!result1.equals("", ignoreCase = true)) {
                result1 += ", "
            }
            result1 += state
        }
        val currentDate = datetime?.convertTrackingDateTimeToShort() ?: ""
        return ShippingTimeItemModel(
            currentDate,
            message ?: "",
            result1
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(datetime)
        // An int flag comes before the optional location: 0 means it is absent, and 1 means its
        // three strings follow. createFromParcel reads this flag at the same position.
        if (trackingLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingLocation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = true)
    data class TrackingLocation(
        @Json(name = "city")
        val city: String?,
        @Json(name = "state")
        val state: String?,
        @Json(name = "country")
        val country: String?
    ) : Parcelable {

        override fun toString(): String {
            return "TrackingLocation(city=$city, state=$state, country=$country)"
        }

        /**
         * The strings are written in city, state, country order, and createFromParcel must read
         * them back in exactly that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(country)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrackingLocation> {
            override fun createFromParcel(parcel: Parcel): TrackingLocation {
                return TrackingLocation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrackingLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackingItem> {
        /**
         * The nested creator is called only when the flag is not 0, and it reads the location's
         * three strings from the same parcel.
         */
        override fun createFromParcel(parcel: Parcel): TrackingItem {
            return TrackingItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TrackingLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingItem?> {
            return arrayOfNulls(size)
        }
    }
}
