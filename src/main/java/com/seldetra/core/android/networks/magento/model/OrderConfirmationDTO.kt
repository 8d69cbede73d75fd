/*
 * Holds an order confirmation decoded from JSON by Moshi, with each snake_case key mapped to a
 * Kotlin property through its @Json name. Nested types hold the line items, the shipping and
 * billing addresses, the payment, additional data, extension attributes and a data layer list.
 * Money amounts are kept as nullable Doubles. Five computed properties turn selected amounts into
 * two-decimal strings for display, and each read recomputes them from the constructor values
 * because the class keeps no other state.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.order.ExtensionAttributesShopping
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * generateAdapter = true makes Moshi's code generator build the adapter at compile time. Every
 * parameter is nullable with a null default, so a key missing from the JSON leaves that property
 * null instead of failing decoding. Flag-like fields such as customerIsGuest, isVirtual and
 * emailSent are Ints and keep the numeric value as read.
 */
@JsonClass(generateAdapter = true)
data class OrderConfirmationDTO(
    @Json(name = "items") val items: List<OrderConfirmationItemDTO>? = null,
    @Json(name = "shipping_address") val shippingAddress: OrderAddressDTO? = null,

    @Json(name = "applied_rule_ids") val appliedRuleIds: String? = null,
    @Json(name = "base_currency_code") val baseCurrencyCode: String? = null,
    @Json(name = "base_discount_amount") val baseDiscountAmount: Double? = null,
    @Json(name = "base_grand_total") val baseGrandTotal: Double? = null,
    @Json(name = "base_discount_tax_compensation_amount") val baseDiscountTaxCompensationAmount: Double? = null,
    @Json(name = "base_shipping_amount") val baseShippingAmount: Double? = null,
    @Json(name = "base_shipping_discount_amount") val baseShippingDiscountAmount: Double? = null,
    @Json(name = "base_shipping_incl_tax") val baseShippingInclTax: Double? = null,

    @Json(name = "base_shipping_tax_amount") val baseShippingTaxAmount: Double? = null,
    @Json(name = "base_subtotal") val baseSubtotal: Double? = null,
    @Json(name = "base_subtotal_incl_tax") val baseSubtotalInclTax: Double? = null,
    @Json(name = "base_tax_amount") val baseTaxAmount: Double? = null,
    @Json(name = "base_total_due") val baseTotalDue: Double? = null,
    @Json(name = "base_to_global_rate") val baseToGlobalRate: Double? = null,
    @Json(name = "base_to_order_rate") val baseToOrderRate: Double? = null,
    @Json(name = "billing_address_id") val billingAddressId: Int? = null,

    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "customer_email") val customerEmail: String? = null,
    @Json(name = "customer_group_id") val customerGroupId: Int? = null,
    @Json(name = "customer_is_guest") val customerIsGuest: Int? = null,
    @Json(name = "customer_note_notify") val customerNoteNotify: Int? = null,
    @Json(name = "discount_amount") val discountAmount: Double? = null,
    @Json(name = "discount_description") val discountDescription: String? = null,
    @Json(name = "email_sent") val emailSent: Int? = null,

    @Json(name = "entity_id") val entityId: Int? = null,
    @Json(name = "global_currency_code") val globalCurrencyCode: String? = null,
    @Json(name = "discount_tax_compensation_amount") val discountTaxCompensationAmount: Double? = null,
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "is_virtual") val isVirtual: Int? = null,
    @Json(name = "order_currency_code") val orderCurrencyCode: String? = null,
    @Json(name = "protect_code") val protectCode: String? = null,
    @Json(name = "quote_id") val quoteId: Int? = null,
    @Json(name = "shipping_amount") val shippingAmount: Double? = null,
    @Json(name = "shipping_description") val shippingDescription: String? = null,
    @Json(name = "shipping_discount_amount") val shippingDiscountAmount: Double? = null,
    @Json(name = "shipping_discount_tax_compensation_amount") val shippingDiscountTaxCompensationAmount: Double? = null,
    @Json(name = "shipping_incl_tax") val shippingInclTax: Double? = null,

    @Json(name = "shipping_tax_amount") val shippingTaxAmount: Double? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "store_currency_code") val storeCurrencyCode: String? = null,
    @Json(name = "store_id") val storeId: Int? = null,
    @Json(name = "store_name") val storeName: String? = null,
    @Json(name = "store_to_base_rate") val storeToBaseRate: Double? = null,
    @Json(name = "store_to_order_rate") val storeToOrderRate: Double? = null,
    @Json(name = "subtotal") val subtotal: Double? = null,
    @Json(name = "subtotal_incl_tax") val subtotalInclTax: Double? = null,
    @Json(name = "tax_amount") val taxAmount: Double? = null,
    @Json(name = "total_due") val totalDue: Double? = null,
    @Json(name = "total_item_count") val totalItemCount: Int? = null,
    @Json(name = "total_qty_ordered") val totalQtyOrdered: Int? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "weight") val weight: Double? = null,

    @Json(name = "billing_address") val billingAddress: OrderAddressDTO? = null,
    @Json(name = "payment") val payment: PaymentDTO? = null,
    @Json(name = "additional_data") val magentoAdditionalDataDTO: MagentoAdditionalDataDTO? = null,
    @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributesShopping? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "data_layer") val dataLayer: List<DataLayer>? = null
) {
    // Uses Locale.ENGLISH so the decimal separator is always a dot, whatever the device locale.
    // For example, 19.5 gives "19.50" and -5.0 gives "-5.00". A null amount falls back to
    // formatting 0.0, which gives "0.00", so callers never receive null or an empty string.
    val baseDiscountAmountText: String
        get() = baseDiscountAmount?.let { "%.2f".format(Locale.ENGLISH, it) }
            ?: "%.2f".format(Locale.ENGLISH, 0.0)

    // Follows the same pattern for the grand total. There is no digit grouping, so 1234.0 becomes
    // "1234.00" rather than "1,234.00".
    val baseGrandTotalText: String
        get() = baseGrandTotal?.let { "%.2f".format(Locale.ENGLISH, it) }
            ?: "%.2f".format(Locale.ENGLISH, 0.0)

    // Formats the subtotal with the same null-to-"0.00" fallback. The stored Double itself stays
    // null, so any code that needs to tell a missing value from a real zero must read
    // baseSubtotal, not this text.
    val baseSubtotalText: String
        get() = baseSubtotal?.let { "%.2f".format(Locale.ENGLISH, it) }
            ?: "%.2f".format(Locale.ENGLISH, 0.0)

    // Formats the tax amount to exactly two decimals, padding whole values. For example, 3.0
    // becomes "3.00".
    val baseTaxAmountText: String
        get() = baseTaxAmount?.let { "%.2f".format(Locale.ENGLISH, it) }
            ?: "%.2f".format(Locale.ENGLISH, 0.0)

    // Reads shippingAmount rather than baseShippingAmount, unlike the four text properties above,
    // which all read base-prefixed fields. Otherwise it formats the same way, so 7.0 gives "7.00"
    // and null gives "0.00".
    val shippingAmountText: String
        get() = shippingAmount?.let { "%.2f".format(Locale.ENGLISH, it) }
            ?: "%.2f".format(Locale.ENGLISH, 0.0)
}
