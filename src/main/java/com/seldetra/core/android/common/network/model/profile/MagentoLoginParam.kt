/*
 * Request body pairing a nested CustomerRequest under "customer" with a password string, and both
 * are required.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoLoginParam(
    @Json(name = "customer") val customer: CustomerRequest,
    @Json(name = "password") val password: String
)
