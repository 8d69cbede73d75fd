/*
 * Holds the cart totals payload from a Magento API as one immutable Moshi model, with nested item,
 * customer, segment and rewards objects parsed by their own adapters. Every property is nullable
 * and defaults to null, so a response missing any key still parses and callers must handle absent
 * values.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.cart.model.RewardsEarn
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoCartTotalsDTO(
    @Json(name = "grand_total") val grandTotal: Double? = null,
    @Json(name = "base_grand_total") val baseGrandTotal: Double? = null,

    @Json(name = "subtotal") val subtotal: Double? = null,
    @Json(name = "base_subtotal") val baseSubtotal: Double? = null,

    @Json(name = "discount_amount") val discountAmount: Double? = null,
    @Json(name = "base_discount_amount") val baseDiscountAmount: Double? = null,

    @Json(name = "subtotal_with_discount") val subtotalWithDiscount: Double? = null,
    @Json(name = "base_subtotal_with_discount") val baseSubtotalWithDiscount: Double? = null,

    @Json(name = "shipping_amount") val shippingAmount: Double? = null,
    @Json(name = "base_shipping_amount") val baseShippingAmount: Double? = null,

    @Json(name = "shipping_discount_amount") val shippingDiscountAmount: Double? = null,
    @Json(name = "base_shipping_discount_amount") val baseShippingDiscountAmount: Double? = null,

    @Json(name = "tax_amount") val taxAmount: Double? = null,
    @Json(name = "base_tax_amount") val baseTaxAmount: Double? = null,

    @Json(name = "weee_tax_applied_amount") val weeeTaxAppliedAmount: Double? = null,

    @Json(name = "shipping_tax_amount") val shippingTaxAmount: Double? = null,
    @Json(name = "base_shipping_tax_amount") val baseShippingTaxAmount: Double? = null,

    @Json(name = "subtotal_incl_tax") val subtotalInclTax: Double? = null,
    @Json(name = "shipping_incl_tax") val shippingInclTax: Double? = null,
    @Json(name = "base_shipping_incl_tax") val baseShippingInclTax: Double? = null,

    @Json(name = "base_currency_code") val baseCurrencyCode: String? = null,
    @Json(name = "quote_currency_code") val quoteCurrencyCode: String? = null,
    @Json(name = "coupon_code") val couponCode: String? = null,
    @Json(name = "items_qty") val itemsQty: Int? = null,
    @Json(name = "items") val items: List<MagentoCartProductItem>? = null,
    @Json(name = "customer_info") val customerInfo: MagentoUserDTO? = null,
    @Json(name = "total_segments") val totalSegments: List<TotalSegmentDTO>? = null,
    @Json(name = "fast_cart") val fastCartType: Int? = null,
    @Json(name = "payment_allowed") val paymentAllowed: Boolean? = null,
    @Json(name = "rewards_earn") val rewardsEarn: RewardsEarn? = null,
    @Json(name = "looped_in_status") val loopedIn: Boolean? = null,
    @Json(name = "reward_output") val rewardOutput: List<String>? = null,
)
