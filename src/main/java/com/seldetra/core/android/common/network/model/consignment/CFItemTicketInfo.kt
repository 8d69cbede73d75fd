/*
 * Ticket id and amount parsed from JSON by Moshi; either stays null when its key is absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CFItemTicketInfo(
    @Json(name = "ticket_id")
    val ticketId : String? = null,
    @Json(name = "amount")
    val amount : Double? = null
)
