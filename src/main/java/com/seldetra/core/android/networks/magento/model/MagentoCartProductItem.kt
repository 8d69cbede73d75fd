/*
 * Holds one cart line item decoded from a JSON response, with product identity, quantity, pricing,
 * attribute lists, images and error state. It also gives the row total as fixed two-decimal text
 * for display.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.cart.model.MagentoOptionDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class MagentoCartProductItem(
    @Json(name = "options_json")
    val options: List<MagentoOptionDTO>? = null,

    @Json(name = "item_id")
    val itemId: Int? = null,

    @Json(name = "product")
    val product: String? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "sku_parent")
    val skuParent: String? = null,

    @Json(name = "qty")
    val qty: Int? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "price")
    val price: Double? = null,

    @Json(name = "product_type")
    val productType: String? = null,

    @Json(name = "quote_id")
    val quoteId: String? = null,

    @Json(name = "brand")
    val brand: List<MagentoBrandDTO>? = null,

    @Json(name = "color")
    val color: List<MagentoProductColorDTO>? = null,

    @Json(name = "size")
    val size: List<MagentoProductsSizeDTO>? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "has_error")
    val hasError: Boolean? = null,

    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null,

    @Json(name = "looped_in_status")
    val loopedInStatus: Boolean? = null,

    @Json(name = "base_row_total")
    val baseRowTotal: Double? = null,

    @Json(name = "original_price")
    val originalPrice: Double? = null,

    @Json(name = "weight")
    val weight: Double? = null
){
    /**
     * A null total gives "0.00", and a total of 19.5 gives "19.50".
     */
    fun getBaseRowTotalText(): String {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is, and
        // %.2f always prints exactly two decimals.
        return String.format(Locale.ENGLISH, "%.2f", baseRowTotal ?: 0.00)
    }
}
