/*
 * Request body carrying an optional username and avatar, each defaulting to null when omitted.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentProfileRequest(
    @Json(name = "username") val userName: String? = null,
    @Json(name = "avatar") val profileImage: String? = null
)
