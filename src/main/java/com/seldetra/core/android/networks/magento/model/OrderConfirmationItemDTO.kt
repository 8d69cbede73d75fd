/*
 * Holds one line item of an order confirmation, decoded from JSON by a Moshi-generated adapter.
 * Every property is nullable and defaults to null, so a key that is absent from the payload leaves
 * its property null instead of failing the parse. Brand, color, size and images arrive as lists of
 * other DTOs. parentItem nests another item of this same type. The only behaviour is formatting
 * the base row total as display text.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

/**
 * Each Json annotation maps a snake_case payload key to its camelCase property. The yes/no-looking
 * fields freeShipping, isQtyDecimal and isVirtual stay as Int, exactly as received, so callers
 * must compare their numbers themselves. parentItem can nest to whatever depth the payload gives.
 * Because this is a data class, equality compares every property, including the nested lists and
 * the parent item.
 */
@JsonClass(generateAdapter = true)
data class OrderConfirmationItemDTO(
    @Json(name = "brand") val brand: List<MagentoBrandDTO>? = null,
    @Json(name = "color") val color: List<MagentoProductColorDTO>? = null,
    @Json(name = "size") val size: List<MagentoProductsSizeDTO>? = null,
    @Json(name = "images") val images: List<BaseImageV2DTO>? = null,
    @Json(name = "applied_rule_ids") val appliedRuleIds: String? = null,
    @Json(name = "base_discount_amount") val baseDiscountAmount: Double? = null,
    @Json(name = "base_discount_tax_compensation_amount") val baseDiscountTaxCompensationAmount: Double? = null,
    @Json(name = "base_original_price") val baseOriginalPrice: Double? = null,
    @Json(name = "base_price") val basePrice: Double? = null,
    @Json(name = "base_price_incl_tax") val basePriceInclTax: Double? = null,
    @Json(name = "base_row_total") val baseRowTotal: Double? = null,
    @Json(name = "base_row_total_incl_tax") val baseRowTotalInclTax: Double? = null,
    @Json(name = "base_tax_amount") val baseTaxAmount: Double? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "discount_amount") val discountAmount: Double? = null,
    @Json(name = "discount_percent") val discountPercent: Double? = null,
    @Json(name = "free_shipping") val freeShipping: Int? = null,
    @Json(name = "discount_tax_compensation_amount") val discountTaxCompensationAmount: Double? = null,
    @Json(name = "is_qty_decimal") val isQtyDecimal: Int? = null,
    @Json(name = "is_virtual") val isVirtual: Int? = null,
    @Json(name = "item_id") val itemId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "order_id") val orderId: Int? = null,
    @Json(name = "original_price") val originalPrice: Double? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "price_incl_tax") val priceInclTax: Double? = null,
    @Json(name = "product_id") val productId: Int? = null,
    @Json(name = "product_type") val productType: String? = null,
    @Json(name = "qty_ordered") val qtyOrdered: Int? = null,
    @Json(name = "quote_item_id") val quoteItemId: Int? = null,
    @Json(name = "row_total") val rowTotal: Double? = null,
    @Json(name = "row_total_incl_tax") val rowTotalInclTax: Double? = null,
    @Json(name = "row_weight") val rowWeight: Double? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "store_id") val storeId: Int? = null,
    @Json(name = "tax_amount") val taxAmount: Double? = null,
    @Json(name = "tax_percent") val taxPercent: Double? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "sku_parent") val parentSku: String? = null,
    @Json(name = "product_url") val productUrl: String? = null,
    @Json(name = "parent_item") val parentItem: OrderConfirmationItemDTO? = null
) {
    // Always yields two decimals with a dot separator and no grouping, because Locale.ENGLISH is
    // fixed rather than taken from the device. For example, 1234.5 becomes "1234.50", and a null
    // baseRowTotal falls back to formatting 0.0, which gives "0.00".
    fun getBaseRowTotalText() = baseRowTotal?.let { "%.2f".format(Locale.ENGLISH, it) } ?: "%.2f".format(Locale.ENGLISH, 0.0)
}
