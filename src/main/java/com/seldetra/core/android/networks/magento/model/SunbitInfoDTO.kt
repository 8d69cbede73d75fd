/*
 * Holds a point balance and an earn amount parsed from JSON, both nullable, and shows each as a
 * whole-number string. It is Parcelable, so it can travel in an Android Bundle or Intent.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SunbitInfoDTO(
    @Json(name = "point_balance")
    val pointBalance: Double? = null,
    @Json(name = "earn")
    val earn: Double? = null
) : Parcelable {
    val earnText: String
        get() {
            return if (earn != null) {
                // Formats with no decimals and half-up rounding, so 12.5 becomes "13". A null
                // value prints "0", and Locale.ENGLISH keeps the digits ASCII.
                String.format(Locale.ENGLISH, "%.0f", earn)
            } else {
                String.format(Locale.ENGLISH, "%.0f", 0.0)
            }
        }

    val pointBalanceText: String
        get() {
            return if (pointBalance != null) {
                String.format(Locale.ENGLISH, "%.0f", pointBalance)
            } else {
                String.format(Locale.ENGLISH, "%.0f", 0.0)
            }
        }
}
