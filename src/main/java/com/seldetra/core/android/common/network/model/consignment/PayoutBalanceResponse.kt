/*
 * Holds a payout balance response: an optional payment method list, a balance and a transaction
 * list, each null when absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutBalanceResponse(
    @Json(name = "payment_methods") val paymentMethods: List<PayoutBalanceMethod>? = null,
    val balance: PayoutBalanceValue? = null,
    val transactions: List<CTItem>? = null
)
