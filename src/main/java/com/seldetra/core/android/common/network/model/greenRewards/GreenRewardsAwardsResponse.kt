/*
 * Wraps the list of awards from the JSON response and parcels it by hand. The parcel holds a 0
 * flag for a null list, or a 1 flag, then the list size, then each award's fields written back to
 * back.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsAwardsResponse(@Json(name = "awards") val awards: List<GreenRewardsAwards>? = null) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GreenRewardsAwardsResponse> {
            override fun createFromParcel(source: android.os.Parcel): GreenRewardsAwardsResponse {
                val awards: ArrayList<GreenRewardsAwards>?
                if (source.readInt() == 0) {
                    awards = null
                } else {
                    val size = source.readInt()
                    awards = ArrayList(size)
                    for (i in 0 until size) {
                        // Each award is read with the award CREATOR directly, with no per-item
                        // null flag, matching the loop in writeToParcel. An empty list comes back
                        // as an empty list, not null.
                        awards.add(GreenRewardsAwards.CREATOR.createFromParcel(source))
                    }
                }
                return GreenRewardsAwardsResponse(awards)
            }
            override fun newArray(size: Int): Array<GreenRewardsAwardsResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (awards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awards.size)
            for (award in awards) {
                // The list type cannot hold null items, so no per-item flag is written. The order
                // here must match the read loop in createFromParcel.
                award.writeToParcel(dest, flags)
            }
        }
    }
}
