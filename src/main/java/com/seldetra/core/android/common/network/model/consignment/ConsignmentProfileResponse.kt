/*
 * Holds a consignment profile reply: error code, message, success flag, username and avatar, each
 * optional and null when absent from the JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentProfileResponse(
    @Json(name = "error_code") val errorCode: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @Json(name = "username") val userName: String? = null,
    @Json(name = "avatar") val profileImage: String? = null
)
