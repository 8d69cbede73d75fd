/*
 * Holds checkout settings: a saved-cards flag and kountVersion, both null by default.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCCheckout(
    @Json(name = "is_saved_cards_enabled") val isSavedCardsEnabled: Boolean? = null,
    @Json(name = "kount_version") val kountVersion: String? = null
)
