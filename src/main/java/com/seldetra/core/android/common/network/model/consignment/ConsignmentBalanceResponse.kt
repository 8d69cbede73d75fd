/*
 * Holds a consignment balance as received: both amounts and the update time stay strings, and
 * every property is nullable without a default.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentBalanceResponse(
    @Json(name = "balance_available") val balanceAvailable: String?,
    @Json(name = "balance_pending") val balancePending: String?,
    @Json(name = "customer_id") val customerId: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "updated_at") val updatedAt: String?
)
