/*
 * Wraps a product color's single "value" string, which is null when absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductColorDTO(
	@Json(name = "value") val value: String? = null
)
