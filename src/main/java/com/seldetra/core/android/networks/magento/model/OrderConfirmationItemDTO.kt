package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

import cp.o_2
import cp.s_2

import java.util.Locale

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * these fields. Flag-like fields such as free_shipping and is_virtual are Int, not Boolean.
 * parentItem is of this same type, so one item can hold another.
 */
@s_2(generateAdapter = true)
data class OrderConfirmationItemDTO(
    @o_2(name = "brand") val brand: List<MagentoBrandDTO>? = null,
    @o_2(name = "color") val color: List<MagentoProductColorDTO>? = null,
    @o_2(name = "size") val size: List<MagentoProductsSizeDTO>? = null,
    @o_2(name = "images") val images: List<BaseImageV2DTO>? = null,
    @o_2(name = "applied_rule_ids") val appliedRuleIds: String? = null,
    @o_2(name = "base_discount_amount") val baseDiscountAmount: Double? = null,
    @o_2(name = "base_discount_tax_compensation_amount") val baseDiscountTaxCompensationAmount: Double? = null,
    @o_2(name = "base_original_price") val baseOriginalPrice: Double? = null,
    @o_2(name = "base_price") val basePrice: Double? = null,
    @o_2(name = "base_price_incl_tax") val basePriceInclTax: Double? = null,
    @o_2(name = "base_row_total") val baseRowTotal: Double? = null,
    @o_2(name = "base_row_total_incl_tax") val baseRowTotalInclTax: Double? = null,
    @o_2(name = "base_tax_amount") val baseTaxAmount: Double? = null,
    @o_2(name = "created_at") val createdAt: String? = null,
    @o_2(name = "discount_amount") val discountAmount: Double? = null,
    @o_2(name = "discount_percent") val discountPercent: Double? = null,
    @o_2(name = "free_shipping") val freeShipping: Int? = null,
    @o_2(name = "discount_tax_compensation_amount") val discountTaxCompensationAmount: Double? = null,
    @o_2(name = "is_qty_decimal") val isQtyDecimal: Int? = null,
    @o_2(name = "is_virtual") val isVirtual: Int? = null,
    @o_2(name = "item_id") val itemId: Int? = null,
    @o_2(name = "name") val name: String? = null,
    @o_2(name = "order_id") val orderId: Int? = null,
    @o_2(name = "original_price") val originalPrice: Double? = null,
    @o_2(name = "price") val price: Double? = null,
    @o_2(name = "price_incl_tax") val priceInclTax: Double? = null,
    @o_2(name = "product_id") val productId: Int? = null,
    @o_2(name = "product_type") val productType: String? = null,
    @o_2(name = "qty_ordered") val qtyOrdered: Int? = null,
    @o_2(name = "quote_item_id") val quoteItemId: Int? = null,
    @o_2(name = "row_total") val rowTotal: Double? = null,
    @o_2(name = "row_total_incl_tax") val rowTotalInclTax: Double? = null,
    @o_2(name = "row_weight") val rowWeight: Double? = null,
    @o_2(name = "sku") val sku: String? = null,
    @o_2(name = "store_id") val storeId: Int? = null,
    @o_2(name = "tax_amount") val taxAmount: Double? = null,
    @o_2(name = "tax_percent") val taxPercent: Double? = null,
    @o_2(name = "updated_at") val updatedAt: String? = null,
    @o_2(name = "weight") val weight: Double? = null,
    @o_2(name = "sku_parent") val parentSku: String? = null,
    @o_2(name = "product_url") val productUrl: String? = null,
    @o_2(name = "parent_item") val parentItem: OrderConfirmationItemDTO? = null
) {
    // Locale.ENGLISH keeps the decimal point a period on every device; a comma-decimal locale such
    // as German would otherwise print "7,50". The result always has two decimals, so 7.5 becomes
    // "7.50", and a null baseRowTotal gives "0.00" rather than an empty string.
    fun getBaseRowTotalText() = baseRowTotal?.let { "%.2f".format(Locale.ENGLISH, it) } ?: "%.2f".format(Locale.ENGLISH, 0.0)
}
