/*
 * Holds a Magento token reply with defaults for absent fields; token reads _token and turns null
 * into an empty string.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoTokenDTO(
  @Json(name = "token") val _token: String? = "",
  @Json(name = "error") val error: Int? = 0,
  @Json(name = "customer_data") val customerData: MagentoUserDTO? = null,
) {
  val token: String
    get() = _token ?: ""
}
