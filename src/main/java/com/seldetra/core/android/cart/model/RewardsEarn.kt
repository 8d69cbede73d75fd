/*
 * Holds a rewards amount and points count as strings read from the JSON keys "amount" and
 * "points", and can be written to a Parcel. amountText turns the amount into a display string with
 * two decimals.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class RewardsEarn(
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "points") val points: String? = null
) : Parcelable {

    val amountText: String
        get() {
            // A null or non-numeric amount falls back to 0.0, so "abc" shows "0.00", while "12.5"
            // gives "12.50"; Locale.US keeps the decimal point a dot whatever the device locale.
            val amountValue = amount?.toDoubleOrNull() ?: 0.0
            return String.format(Locale.US, "%.2f", amountValue)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsEarn> {
        override fun createFromParcel(parcel: Parcel): RewardsEarn {
            return RewardsEarn(
                amount = parcel.readString(),
                points = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardsEarn?> {
            return arrayOfNulls(size)
        }
    }
}
