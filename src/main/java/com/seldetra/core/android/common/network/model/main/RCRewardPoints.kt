/*
 * Wraps one optional info object, which is null when the JSON omits it.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRewardPoints(
    val info: RCRewardPointsInfo? = null
)
