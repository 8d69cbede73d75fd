/*
 * Model for a ticket reference that carries a nullable numeric id.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishTicketInfo(
    @Json(name = "id")
    val id: Int?,
)
