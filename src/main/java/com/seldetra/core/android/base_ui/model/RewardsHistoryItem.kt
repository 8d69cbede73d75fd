/*
 * Holds the display texts, type code, pending flags and coupon code of one rewards history entry,
 * and copies them into and out of an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so any field added,
 * removed or reordered must change both places alike. The two nullable booleans each take a
 * presence int and then a value int. CREATOR is the entry point Android uses to rebuild the
 * object.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

data class RewardsHistoryItem(
                              var balanceText: String? = null,
                              var amountText: String? = null,
                              var pointsText: String? = null,
                              var reason: String? = null,
                              var startDateText: String? = null,
                              var expiresDateText: String? = null,
                              var pendingDateText: String? = null,
                              var title: String? = null,
                              var itemType: Int = 0,
                              var isPendingExpire: Boolean? = null,
                              var isPending: Boolean? = null,
                              var couponCode: String? = null
) : Parcelable {

    /**
     * Strings go through writeString, which also carries null, so the nullable text fields need no
     * separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balanceText)
        parcel.writeString(amountText)
        parcel.writeString(pointsText)
        parcel.writeString(reason)
        parcel.writeString(startDateText)
        parcel.writeString(expiresDateText)
        parcel.writeString(pendingDateText)
        parcel.writeString(title)
        // itemType is a non-null Int with default 0, so it is written directly with no presence
        // flag.
        parcel.writeInt(itemType)

        // Nullable booleans are written as a presence flag followed by the value
        if (isPendingExpire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPendingExpire!!) 1 else 0)
        }

        if (isPending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPending!!) 1 else 0)
        }

        // couponCode is written last and read last; both ends must keep this position.
        parcel.writeString(couponCode)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardsHistoryItem> {
        override fun createFromParcel(parcel: Parcel): RewardsHistoryItem {
            // Named arguments are evaluated in source order, so each read consumes the parcel in
            // write order. For a flag, the int 0 yields null without reading a second int, and the
            // ints 1 then 0 yield false.
            return RewardsHistoryItem(
                balanceText = parcel.readString(),
                amountText = parcel.readString(),
                pointsText = parcel.readString(),
                reason = parcel.readString(),
                startDateText = parcel.readString(),
                expiresDateText = parcel.readString(),
                pendingDateText = parcel.readString(),
                title = parcel.readString(),
                itemType = parcel.readInt(),
                isPendingExpire = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isPending = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                couponCode = parcel.readString()
            )
        }

        /**
         * Android uses this to allocate typed arrays of this class, with each slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<RewardsHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsHistoryItem> = Creator()
    }
}
