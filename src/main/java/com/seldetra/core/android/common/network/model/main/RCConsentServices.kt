/*
 * Bundles the consent group descriptions with the necessary and marketing service lists, parsed
 * from JSON by Moshi and passed between Android components as a Parcelable. Each nullable field
 * goes into the parcel as an int flag, 0 for null and 1 for present, followed by its data, and
 * each list also writes its size before its items. createFromParcel must read these values in
 * exactly the order writeToParcel writes them.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RCConsentServices(
        @Json(name = "group_descriptions")
        val groupDescriptions: RCConsentGroupDescriptions? = null,
        @Json(name = "necessary_services")
        val necessaryServices: List<RCConsentServiceItem>? = null,
        @Json(name = "marketing_services")
        val marketingServices: List<RCConsentServiceItem>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsentServices> = Creator()
    }

    class Creator : Parcelable.Creator<RCConsentServices> {
        override fun createFromParcel(parcel: Parcel): RCConsentServices {
            // Reads the flag for groupDescriptions and, only if it is nonzero, lets
            // RCConsentGroupDescriptions read its own data from the same parcel position.
            return RCConsentServices(parcel.readInt().takeIf { it != 0 }?.let { RCConsentGroupDescriptions.CREATOR.createFromParcel(parcel) },
                    parcel.takeIf { it.readInt() != 0 }?.run {
                        readInt().let { size ->
                            ArrayList<RCConsentServiceItem>(size).apply {
                                for (i in 0 until size) {
                                    // Items are appended in parcel order, so the list comes back
                                    // in its original order as an ArrayList.
                                    add(0 + i, RCConsentServiceItem.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    parcel.takeIf { it.readInt() != 0 }?.run {
                        readInt().let { size ->
                            ArrayList<RCConsentServiceItem>(size).apply {
                                for (i in 0 until size) {
                                    add(0 + i, RCConsentServiceItem.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<RCConsentServices?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groupDescriptions == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                groupDescriptions.writeToParcel(this, flags)
            }
        }
        if (necessaryServices == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                // The size must come before the items so the reader knows how many to read.
                writeInt(necessaryServices.size)
                necessaryServices.forEach { it.writeToParcel(this, flags) }
            }
        }
        if (marketingServices == null) {
            dest.writeInt(0)
        } else {
            dest.apply {
                writeInt(1)
                writeInt(marketingServices.size)
                marketingServices.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
