/*
 * Holds a raffle code with its store code and store id; Moshi parses it through the generated
 * adapter, and Android passes it between components as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MagentoRaffleCode constructor(
    @Json(name = "code")
    public val code: String? = null,

    @Json(name = "store_code")
    public val storeCode: String? = null,

    @Json(name = "store_id")
    public val storeId: String? = null
) : Parcelable
{
    // A Parcel holds values by position, not by name, so this write order must match the read
    // order in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(code)
        dest.writeString(storeCode)
        dest.writeString(storeId)
    }

    override fun describeContents(): Int = 0

    public class Creator : Parcelable.Creator<MagentoRaffleCode>
    {
        override fun createFromParcel(parcel: Parcel): MagentoRaffleCode
        {
            return MagentoRaffleCode(
                code = parcel.readString(),
                storeCode = parcel.readString(),
                storeId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MagentoRaffleCode?>
        {
            return arrayOfNulls(size)
        }
    }

    public companion object
    {
        // Android finds a Parcelable's creator through a static field named CREATOR, and @JvmField
        // exposes this property as that field.
        @JvmField
        public val CREATOR: Parcelable.Creator<MagentoRaffleCode> = Creator()
    }
}
