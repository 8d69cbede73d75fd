/*
 * Push registration payload: two required strings, a token and a uid.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RafflePushParam(
    val token: String,
    val uid: String,
)
