/*
 * Holds a Braintree client token response with display name, action_success value, login state and
 * store code, mapped from snake_case JSON keys. Every field is nullable and defaults to null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class MagentoBraintreeTokenResponseDTO(
  @Json(name = "client_token") val clientToken: String? = null,
  @Json(name = "display_name") val displayName: String? = null,
  @Json(name = "action_success") val actionSuccess: String? = null,
  @Json(name = "is_logged_in") val isLoggedIn: Boolean? = null,
  @Json(name = "store_code") val storeCode: String? = null,
)
