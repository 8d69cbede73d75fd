/*
 * Holds one order object from the Magento API, mapping each snake_case JSON key onto a nullable
 * property that stays null when the key is absent, and derives a display string for the base grand
 * total.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrderElementDTO(
    @Json(name = "items") val items: List<OrderElementItemDTO>? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "customer_id") val customerId: Int? = null,
    @Json(name = "order_currency_code") val orderCurrencyCode: String? = null,
    @Json(name = "subtotal") val subtotal: Double? = null,
    @Json(name = "shipping_and_handling") val shippingAndHandling: Double? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "customer_email") val customerEmail: String? = null,
    @Json(name = "customer_name") val customerName: String? = null,
    @Json(name = "customer_group") val customerGroup: Int? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "shipping_name") val shippingName: String? = null,
    @Json(name = "shipping_address") val shippingAddress: String? = null,
    @Json(name = "shipping_information") val shippingInformation: String? = null,
    @Json(name = "billing_name") val billingName: String? = null,
    @Json(name = "billing_address") val billingAddress: String? = null,
    @Json(name = "base_grand_total") val baseGrandTotal: Double? = null
) {
    /**
     * Recomputed from baseGrandTotal on every read and keeps no value of its own.
     */
    val baseGrandTotalText: String
        get() {
            // A missing total is shown as "0.00" rather than failing.
            return if (baseGrandTotal != null)
                // Locale.ENGLISH keeps "." as the decimal separator on any device, with no
                // grouping, so 1234.5 gives "1234.50".
                String.format(Locale.ENGLISH, "%.2f", baseGrandTotal)
            else
                String.format(Locale.ENGLISH, "%.2f", 0.0)
        }
}
