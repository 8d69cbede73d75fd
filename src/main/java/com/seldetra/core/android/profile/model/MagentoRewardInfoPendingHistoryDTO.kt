/*
 * Holds one pending-history entry: two optional ints and two strings. It writes itself to a Parcel
 * with a 0/1 presence flag before each int, and Creator reads the values back in the same order.
 * MagentoRewardInfoDTO writes these entries inline in its own parcel, so any change to this layout
 * changes the outer one too.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoRewardInfoPendingHistoryDTO(
    @Json(name = "entity") val entity: Int?,
    @Json(name = "sum_delta") val sumDelta: Int?,
    @Json(name = "message") val message: String?,
    @Json(name = "pending_at") val pendingAt: String?
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, entity = 3 writes 1 then 3, while null writes only 0.
        if (entity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entity)
        }
        if (sumDelta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sumDelta)
        }
        // The strings carry no flag because writeString and readString handle null themselves.
        dest.writeString(message)
        dest.writeString(pendingAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MagentoRewardInfoPendingHistoryDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoRewardInfoPendingHistoryDTO {
            // Arguments are evaluated left to right, so the reads run in write order. The second
            // test is written as != 0 but reads the same flag-then-value layout.
            return MagentoRewardInfoPendingHistoryDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MagentoRewardInfoPendingHistoryDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoRewardInfoPendingHistoryDTO> = Creator()
    }
}
