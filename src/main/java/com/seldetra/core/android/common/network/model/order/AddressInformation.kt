/*
 * Carries shipping and billing addresses, shipping method and carrier codes and a PayPal-address
 * flag, read from JSON under snake_case keys and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order
 * with the same null markers, or reading shifts onto the wrong values.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AddressInformation(
    @Json(name = "is_paypal_address")
    val isPaypalAddress: Int? = null,
    @Json(name = "shipping_address")
    val shippingAddress: AddressItemParam? = null,
    @Json(name = "billing_address")
    val billingAddress: AddressItemParam? = null,
    @Json(name = "shipping_method_code")
    val shippingMethodCode: String? = null,
    @Json(name = "shipping_carrier_code")
    val shippingCarrierCode: String? = null
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInformation> = Creator()
    }

    class Creator : Parcelable.Creator<AddressInformation> {
        /**
         * Each nullable non-string field is preceded by an int: 0 means null, otherwise the value
         * follows. For example, isPaypalAddress = 1 is read back as 1 then 1, while null is just
         * 0.
         */
        override fun createFromParcel(parcel: Parcel): AddressInformation = AddressInformation(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<AddressItemParam>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AddressItemParam>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AddressInformation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        if (isPaypalAddress == null) writeInt(0) else {
            writeInt(1)
            writeInt(isPaypalAddress)
        }

        if (shippingAddress == null) writeInt(0) else {
            writeInt(1)
            // The nested address is written inline without its class name, so createFromParcel
            // reads it back directly with AddressItemParam's creator.
            shippingAddress.writeToParcel(dest, flags)
        }

        if (billingAddress == null) writeInt(0) else {
            writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }

        // Strings need no marker because writeString and readString carry null themselves.
        writeString(shippingMethodCode)
        writeString(shippingCarrierCode)
    }

}
