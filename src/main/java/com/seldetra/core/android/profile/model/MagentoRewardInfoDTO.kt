/*
 * Holds one customer's reward summary: an id, a points balance, pending points, a list of
 * pending-history entries and two spend/earn strings. Moshi maps it to JSON by the snake_case
 * names in its annotations. Android components pass it between each other as a Parcel.
 * writeToParcel and Creator.createFromParcel must agree field by field. The three optional ints go
 * as flag plus value, the list as flag, size and then each item in the item's own layout, and the
 * two strings last.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoRewardInfoDTO(
    @Json(name = "reward_id") val rewardId: Int?,
    @Json(name = "points_balance") val pointsBalance: Int?,
    @Json(name = "pending_points") val pendingPoints: Int?,
    @Json(name = "pending_history") val pendingHistory: List<MagentoRewardInfoPendingHistoryDTO>?,
    @Json(name = "reward_spend") val rewardSpend: String?,
    @Json(name = "reward_earn") val rewardEarn: String?
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel. For example, rewardId = 5
        // writes 1 then 5, while null writes only 0.
        if (rewardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardId)
        }
        if (pointsBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointsBalance)
        }
        if (pendingPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pendingPoints)
        }
        if (pendingHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many to read back. An empty
            // list writes flag 1 and size 0, and it reads back as an empty list, not null.
            dest.writeInt(pendingHistory.size)
            for (item in pendingHistory) {
                // Items are written inline with no marker between them, so the layout must match
                // MagentoRewardInfoPendingHistoryDTO.Creator.
                item.writeToParcel(dest, flags)
            }
        }
        // Parcel.writeString accepts null and readString returns it, so these strings need no
        // presence flag.
        dest.writeString(rewardSpend)
        dest.writeString(rewardEarn)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MagentoRewardInfoDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoRewardInfoDTO {
            // Only a nonzero flag makes it read a value; a 0 flag leaves the next int for the next
            // field.
            val rewardId = if (parcel.readInt() == 0) null else parcel.readInt()
            val pointsBalance = if (parcel.readInt() == 0) null else parcel.readInt()
            val pendingPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            var pendingHistory: ArrayList<MagentoRewardInfoPendingHistoryDTO>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                pendingHistory = ArrayList(size)
                for (index in 0 until size) {
                    // Each call consumes exactly what one item's writeToParcel wrote, which keeps
                    // the later string reads aligned.
                    pendingHistory.add(MagentoRewardInfoPendingHistoryDTO.CREATOR.createFromParcel(parcel))
                }
            }
            val rewardSpend = parcel.readString()
            val rewardEarn = parcel.readString()
            return MagentoRewardInfoDTO(rewardId, pointsBalance, pendingPoints, pendingHistory,
                rewardSpend, rewardEarn)
        }

        override fun newArray(size: Int): Array<MagentoRewardInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoRewardInfoDTO> = Creator()
    }
}
