package com.seldetra.core.android.networks.magento.model

import cp.o_2
import cp.s_2
import java.util.Locale

@s_2(generateAdapter = true)
data class OrderElementDTO(
    @o_2(name = "items") val items: List<OrderElementItemDTO>? = null,
    @o_2(name = "id") val id: Int? = null,
    @o_2(name = "increment_id") val incrementId: String? = null,
    @o_2(name = "status_label") val statusLabel: String? = null,
    @o_2(name = "customer_id") val customerId: Int? = null,
    @o_2(name = "order_currency_code") val orderCurrencyCode: String? = null,
    @o_2(name = "subtotal") val subtotal: Double? = null,
    @o_2(name = "shipping_and_handling") val shippingAndHandling: Double? = null,
    @o_2(name = "created_at") val createdAt: String? = null,
    @o_2(name = "updated_at") val updatedAt: String? = null,
    @o_2(name = "customer_email") val customerEmail: String? = null,
    @o_2(name = "customer_name") val customerName: String? = null,
    @o_2(name = "customer_group") val customerGroup: Int? = null,
    @o_2(name = "payment_method") val paymentMethod: String? = null,
    @o_2(name = "shipping_name") val shippingName: String? = null,
    @o_2(name = "shipping_address") val shippingAddress: String? = null,
    @o_2(name = "shipping_information") val shippingInformation: String? = null,
    @o_2(name = "billing_name") val billingName: String? = null,
    @o_2(name = "billing_address") val billingAddress: String? = null,
    @o_2(name = "base_grand_total") val baseGrandTotal: Double? = null
) {
    /**
     * Always two decimals and never empty. A null total shows as "0.00", so it is
     * indistinguishable from a real zero total. For example, 12.5 gives "12.50".
     */
    val baseGrandTotalText: String
        get() {
            return if (baseGrandTotal != null)
                // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is.
                // A German default would otherwise give "12,50".
                String.format(Locale.ENGLISH, "%.2f", baseGrandTotal)
            else
                String.format(Locale.ENGLISH, "%.2f", 0.0)
        }
}
