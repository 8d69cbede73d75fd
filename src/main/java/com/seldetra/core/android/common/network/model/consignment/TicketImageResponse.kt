/*
 * Optional image fields, each null when its key is absent from the JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketImageResponse(
    val name: String? = null,
    val path: String? = null,
    val file: String? = null,
    val url: String? = null
)
