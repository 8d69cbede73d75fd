/*
 * Holds the cart id and saved address id for a shipping estimate, serialized to JSON as cart_id
 * and address_id and passed between Android components as a Parcelable.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateShippingByAddressIdRequest(

    @Json(name = "cart_id")
    val cartId: String?,
    @Json(name = "address_id")
    val addressId: Int?

) : Parcelable {

    /**
     * Fields go out in the order createFromParcel reads them: the cart id, then the presence flag,
     * then the id only when present. For example, addressId 42 writes cartId, 1, 42, while null
     * writes cartId, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        // A leading 0/1 marks whether the address id is present
        if (addressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateShippingByAddressIdRequest> {
        override fun createFromParcel(parcel: Parcel): EstimateShippingByAddressIdRequest {
            return EstimateShippingByAddressIdRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EstimateShippingByAddressIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
