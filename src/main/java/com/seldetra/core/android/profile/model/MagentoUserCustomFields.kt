/*
 * Carries an optional rewards-tester flag, read from the JSON key is_reward_tester, and lets it
 * travel in a Parcel. The parcel holds one int, or two when the flag is set, and createFromParcel
 * must read them in the same order that writeToParcel writes them.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoUserCustomFields(
    @Json(name = "is_reward_tester")
    val isRewardsTester: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoUserCustomFields> = object : Parcelable.Creator<MagentoUserCustomFields> {
            override fun createFromParcel(parcel: Parcel) = MagentoUserCustomFields(
                isRewardsTester = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<MagentoUserCustomFields?>(size)
        }
    }
    
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isRewardsTester = this.isRewardsTester
        // A leading 0 marks a null value, 1 marks that the flag follows
        if (isRewardsTester == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRewardsTester) 1 else 0)
        }
    }
}
