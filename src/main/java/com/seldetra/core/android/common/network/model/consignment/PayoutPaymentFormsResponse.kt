/*
 * Response model holding a nullable list of payout payment form items and their total count, read
 * from total_count.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutPaymentFormsResponse(
    val items: List<PayoutPaymentFormsItem?>? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null,
)
