/*
 * Models one consignment record that Moshi decodes from snake_case JSON keys into nullable
 * properties, each null when absent, and shows its amount as a two-decimal dollar string through
 * formattedPrice.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * The generated adapter never reads or writes ticketId or ticketAmount, so they stay null unless
 * code sets them. formattedPrice uses Locale.ENGLISH so the decimal separator is always a dot:
 * amount 12.5 gives $12.50 and -3.0 gives -$3.00.
 */
@JsonClass(generateAdapter = true)
data class CTItem(
    val amount: Double? = null,
    val comment: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "customer_id") val customerId: Int? = null,
    val id: Int? = null,
    @Json(name = "operation_type") val operationType: Int? = null,
    @Json(name = "pending_at") val pendingAt: String? = null,
    val reason: String? = null,
    val status: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "user_type") val userType: Int? = null,
    @Json(name = "operation_type_label") val operationTypeLabel: String? = null,
    @Json(name = "tickets")
    val tickets: List<CFItemTicketInfo>? = null,
    @Json(ignore = true)
    val ticketId: String? = null,
    @Json(ignore = true)
    val ticketAmount: Double? = null,
) {
    // Amounts that are not positive (including a missing amount) get a leading minus sign.
    val formattedPrice: String
        get() = if ((amount ?: 0.0).sign > 0) {
            "$" + String.format(Locale.ENGLISH, "%.2f", amount ?: 0)
        } else {
            "-$" + String.format(Locale.ENGLISH, "%.2f", (amount ?: 0.0).absoluteValue)
        }
}
