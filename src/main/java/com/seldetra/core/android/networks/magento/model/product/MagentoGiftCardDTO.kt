/*
 * Holds a gift card's "value" and "id" strings, each null when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoGiftCardDTO(
	@Json(name = "value") val value: String? = null,
	@Json(name = "id") val id: String? = null,
)
