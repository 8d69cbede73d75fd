/*
 * Models one order read from JSON by Moshi, with its list of OrdersOnlineProduct lines, amounts,
 * customer, payment, shipping and billing details. Every field is nullable and has a default, so a
 * key missing from the JSON gives null (items gives an empty list) instead of failing the parse.
 * The only derived value is the grand total formatted as text.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrdersOnlineItem(
    @Json(name = "items")
    val items: List<OrdersOnlineProduct>? = listOf(),
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "increment_id")
    val incrementId: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "status_label")
    val statusLabel: String? = null,
    @Json(name = "customer_id")
    val customerId: Int? = null,
    @Json(name = "order_currency_code")
    val orderCurrencyCode: String? = null,
    @Json(name = "subtotal")
    val subtotal: Double? = null,
    @Json(name = "shipping_and_handling")
    val shippingAndHandling: Double? = null,
    @Json(name = "base_grand_total")
    val baseGrandTotal: Double? = null,
    @Json(name = "total_paid")
    val totalPaid: Double? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "customer_email")
    val customerEmail: String? = null,
    @Json(name = "customer_name")
    val customerName: String? = null,
    @Json(name = "customer_group")
    val customerGroup: Int? = null,
    @Json(name = "payment_method")
    val paymentMethod: String? = null,
    @Json(name = "shipping_name")
    val shippingName: String? = null,
    @Json(name = "shipping_address")
    val shippingAddress: String? = null,
    @Json(name = "shipping_information")
    val shippingInformation: String? = null,
    @Json(name = "billing_name")
    val billingName: String? = null,
    @Json(name = "billing_address")
    val billingAddress: String? = null
) {
    // Grand total with two decimals; a missing total is shown as 0.00
    val baseGrandTotalText: String
        get() = if (baseGrandTotal != null)
            // Locale.ENGLISH keeps a dot as the decimal separator on any device locale, and %.2f
            // adds no grouping, so 1234.5 becomes "1234.50".
            String.format(Locale.ENGLISH, "%.2f", baseGrandTotal)
        else
            String.format(Locale.ENGLISH, "%.2f", 0.0)
}
