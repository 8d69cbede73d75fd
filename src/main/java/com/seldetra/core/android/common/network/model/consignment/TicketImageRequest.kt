/*
 * Carries an image's name, path and file as optional, null-defaulting JSON fields.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketImageRequest(
    val name: String? = null,
    val path: String? = null,
    val file: String? = null,
)
