/*
 * Holds one optional loyalty flag from is_loyalty_enabled, null by default.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStoreLocator(
    @Json(name = "is_loyalty_enabled") val isLoyaltyEnabled: Boolean? = null,
)
