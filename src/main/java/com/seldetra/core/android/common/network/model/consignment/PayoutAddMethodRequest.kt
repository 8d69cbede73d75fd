/*
 * Wraps the payout method options in a single nullable "payout" object.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAddMethodRequest(
    val payout: PayoutAddMethodOptions? = null
)
