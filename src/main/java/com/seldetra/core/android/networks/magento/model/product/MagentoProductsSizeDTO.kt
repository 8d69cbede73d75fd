/*
 * Holds one product size's optional fields, mapped to JSON keys by @Json, and flattens them into a
 * Parcel to pass between Android components. Strings are written directly. Each nullable Int or
 * Boolean is written as a presence int, followed by its value when it is present. createFromParcel
 * reads everything back in the same sequence.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.utils.converter.ForceToString

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsSizeDTO constructor(
    @Json(name = "size_id") val sizeId: String? = null,
    @Json(name = "qty") val qty: Int? = null,
    @ForceToString
    @Json(name = "value") val value: String? = null,
    @Json(name = "in_stock") val inStock: Boolean? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "use_expedited_shipping") val useExpeditedShipping: Boolean? = null,
    @Json(name = "vendor_name") val expeditedVendorName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(sizeId)
            // A qty of 5 writes 1 and then 5, while null writes only 0, so the reader reads a
            // value only after a nonzero flag.
            if (qty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(qty)
            }
            writeString(value)
            if (inStock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean follows its flag as 1 or 0, so false writes 1 and then 0.
                writeInt(if (inStock) 1 else 0)
            }
            writeString(sku)
            if (useExpeditedShipping == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (useExpeditedShipping) 1 else 0)
            }
            writeString(expeditedVendorName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MagentoProductsSizeDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoProductsSizeDTO {
            // Arguments are read in constructor order, which matches the write order. Each flag's
            // readInt must come before the read of its value.
            return MagentoProductsSizeDTO(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MagentoProductsSizeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
