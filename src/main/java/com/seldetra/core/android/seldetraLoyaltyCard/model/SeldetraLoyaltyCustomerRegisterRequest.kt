/*
 * Carries a customer object, a password and two optional identifiers, which Moshi maps to a JSON
 * object with snake_case keys; customer and password are required.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeldetraLoyaltyCustomerRegisterRequest(
    @Json(name = "customer")
    val customer: CustomerRequest,
    @Json(name = "password")
    val password: String,
    @Json(name = "sunbit_id")
    val sunbitId: String?,
    @Json(name = "loyalty_number")
    val loyaltyNumber: String?
)
