package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GiftCardAccountData(
    @Json(name = "gift_cards") val giftCards: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only giftCards is written. createFromParcel must read the same single string list, and a
     * null list comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(giftCards)
    }

    /**
     * The companion is named CREATOR because Parcelable lookup requires a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<GiftCardAccountData> {
        override fun createFromParcel(parcel: Parcel): GiftCardAccountData {
            return GiftCardAccountData(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<GiftCardAccountData?> {
            return arrayOfNulls(size)
        }
    }
}
