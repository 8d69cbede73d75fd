/*
 * Describes one payout balance method decoded from JSON and formats its minimum amount for
 * display.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.util.Locale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutBalanceMethod(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "method_code")
    val methodCode: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "amount_minimal")
    val amountMinimal: Double? = null
) {
    val formattedMinimalAmount: String
        get() {
            // Locale.ENGLISH keeps a dot as the decimal separator, and a null minimum prints as
            // 0.00, so 5.0 gives "$5.00" and null gives "$0.00".
            val format = String.format(Locale.ENGLISH, "%.2f", *arrayOf(amountMinimal ?: 0.0))
            return "$$format"
        }
}
