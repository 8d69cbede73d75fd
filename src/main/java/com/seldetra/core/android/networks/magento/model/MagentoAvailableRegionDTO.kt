/*
 * Holds a region's id, code and name read from JSON; each field is optional and defaults to null
 * when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class MagentoAvailableRegionDTO(
  @Json(name = "id") val id: String? = null,
  @Json(name = "code") val code: String? = null,
  @Json(name = "name") val name: String? = null,
)
