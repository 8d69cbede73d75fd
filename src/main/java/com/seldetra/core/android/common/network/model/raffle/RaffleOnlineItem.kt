/*
 * Holds one online raffle entry read from JSON, with every field optional, and derives a typed
 * state from the raw integer.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleOnlineItem(
    @Json(name = "date_release") val dateRelease: String?,
    @Json(name = "product_sku") val productSku: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "state") val stateValue: Int?,
    @Json(name = "label_status") val labelStatus: String?,
    @Json(name = "win_label") val winLabel: String?,
    @Json(name = "loser_label") val loserLabel: String?,
    @Json(name = "win_expired_label") val winExpiredLabel: String?
) {
    /**
     * Computed on each read and absent from the constructor, so it is never serialized; a null
     * stateValue, or one that fromValueOrNull maps to null, yields STATE_UNKNOWN.
     */
    val state: OnlineRaffleState
        get() = stateValue?.let {
            OnlineRaffleState.fromValueOrNull(it)
        } ?: OnlineRaffleState.STATE_UNKNOWN
}
