/*
 * Holds a payout amount and a payment method ID; the JSON key payment_method_id maps to paymentId.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutCompleteItem(
    val amount: Double? = null,
    @Json(name = "payment_method_id") val paymentId: Int? = null
)
