/*
 * Holds a shopping cart as decoded from Magento JSON by Moshi: the cart's line items, counts,
 * timestamps, customer, currency and store identifiers. Every property is nullable and defaults to
 * null, so a response that omits a key or sends null still decodes, and callers must null-check
 * each field.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoShoppingCartDTO(
    @Json(name = "items")
    val items: List<MagentoCartProductItem>? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,

    @Json(name = "is_active")
    val active: Boolean? = null,

    @Json(name = "is_virtual")
    val virtual: Boolean? = null,

    @Json(name = "items_count")
    val itemsCount: Int? = null,

    @Json(name = "items_qty")
    val itemsQty: Int? = null,

    @Json(name = "customer")
    val customer: MagentoUserDTO? = null,

    @Json(name = "orig_order_id")
    val origOrderId: Int? = null,

    @Json(name = "currency")
    val currency: MagentoCurrencyDTO? = null,

    @Json(name = "customer_is_guest")
    val customerIsGuest: Boolean? = null,

    @Json(name = "customer_note_notify")
    val customerNoteNotify: Boolean? = null,

    @Json(name = "customer_tax_class_id")
    val customerTaxClassId: Int? = null,

    @Json(name = "store_id")
    val storeId: Int? = null,
)
