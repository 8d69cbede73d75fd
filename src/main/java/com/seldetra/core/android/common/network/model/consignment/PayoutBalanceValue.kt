/*
 * Holds the pending and available payout amounts read from JSON and formats each one as a dollar
 * string.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class PayoutBalanceValue(
    @Json(name = "pending") val pending: Double? = null,
    @Json(name = "available") val available: Double? = null
) {
    /**
     * Null counts as 0.0, giving "$0.00"; Locale.ENGLISH keeps a dot separator, and -3.0 gives
     * "$-3.00".
     */
    val formattedPending: String
        get() = "$" + String.format(Locale.ENGLISH, "%.2f", pending ?: 0.0)

    val formattedAvailable: String
        get() = "$" + String.format(Locale.ENGLISH, "%.2f", available ?: 0.0)
}
