/*
 * Holds the result of an order review call: an optional id and orderId, and an optional list of
 * errors, each with a message and a code.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReviewResponse(

    @Json(name = "id")
    val id: Int?,

    @Json(name = "orderId")
    val orderId: String?,

    @Json(name = "errors")
    val errors: List<Errors>?
) {

    @JsonClass(generateAdapter = true)
    data class Errors(

        @Json(name = "message")
        val message: String?,

        @Json(name = "code")
        val code: Int?
    )
}
