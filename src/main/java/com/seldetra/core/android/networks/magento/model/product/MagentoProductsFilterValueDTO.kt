/*
 * Holds one filter value with four optional string fields, mapped to JSON keys by @Json and passed
 * between Android components in a Parcel. writeToParcel and CREATOR.createFromParcel handle the
 * same four strings in the same order; changing the order in one without the other moves values
 * into the wrong fields.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsFilterValueDTO constructor(
    @Json(name = "name") val name: String? = null,
    @Json(name = "count") val count: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "store_code") val storeCode: String? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(count)
        writeString(code)
        writeString(storeCode)
    }

    companion object CREATOR : Parcelable.Creator<MagentoProductsFilterValueDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoProductsFilterValueDTO =
            MagentoProductsFilterValueDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MagentoProductsFilterValueDTO?> = arrayOfNulls(size)
    }
}
