package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absence and JSON null both leave giftCards as null.
 */
@JsonClass(generateAdapter = true)
data class TotalExtensionAttributesDTO(
    @Json(name = "gift_cards")
    val giftCards: String? = null,
)
