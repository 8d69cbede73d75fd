/*
 * Request body that nests a required PublishTicketInfo under the JSON key ticket.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishTicketRequest(
    @Json(name = "ticket")
    val ticket: PublishTicketInfo,
)
