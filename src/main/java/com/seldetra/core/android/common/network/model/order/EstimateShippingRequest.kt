/*
 * Wraps an optional EstimateShippingAddressRequest as the address field of a shipping estimate
 * request. It is serialized to JSON under the address key and carried between Android components
 * as a Parcelable.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class EstimateShippingRequest(

    @Json(name = "address")
    val address: EstimateShippingAddressRequest?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the address is present
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested address writes itself straight into this parcel with no type marker, so
            // createFromParcel must use EstimateShippingAddressRequest.CREATOR to read exactly
            // those values back.
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateShippingRequest> {
        override fun createFromParcel(parcel: Parcel): EstimateShippingRequest {
            return EstimateShippingRequest(
                if (parcel.readInt() == 0) null
                else EstimateShippingAddressRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EstimateShippingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
