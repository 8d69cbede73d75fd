/*
 * Holds an optional billing address, serialized to JSON under the key address and parcelled as a
 * presence flag followed by the address's own parcel data.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingInformationParam(
    @Json(name = "address")
    val address: BillingAddress?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the address, or 0 alone; createFromParcel reads in this order and treats
        // any non-zero flag as present, so both sides change together.
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BillingInformationParam> {
        override fun createFromParcel(parcel: Parcel): BillingInformationParam {
            val hasNotNull = parcel.readInt() != 0
            val address =
                if (hasNotNull) BillingAddress.CREATOR.createFromParcel(parcel) else null
            return BillingInformationParam(address)
        }

        override fun newArray(size: Int): Array<BillingInformationParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BillingInformationParam> = Creator()
    }
}
