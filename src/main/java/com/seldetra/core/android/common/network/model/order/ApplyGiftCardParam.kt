/*
 * Request body carrying optional gift card account data, read and written as JSON under the
 * giftCardAccountData key and passed between Android components as a Parcelable. In the parcel, a
 * leading int flag records whether the nested data follows.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyGiftCardParam(
    @Json(name = "giftCardAccountData")
    val giftCardAccountData: GiftCardAccountData?
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyGiftCardParam> {
            override fun createFromParcel(parcel: Parcel): ApplyGiftCardParam {
                // A 0 flag means writeToParcel stored nothing more for this object. Any other
                // value means GiftCardAccountData's own fields follow, and its CREATOR reads them.
                return ApplyGiftCardParam(
                    giftCardAccountData = if (parcel.readInt() == 0) null else GiftCardAccountData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<ApplyGiftCardParam?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (giftCardAccountData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            giftCardAccountData.writeToParcel(dest, flags)
        }
    }
}
