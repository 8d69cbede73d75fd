/*
 * Describes a wishlist product decoded from JSON by Moshi, with snake_case keys mapped to nullable
 * fields. Helper methods turn those fields into display values: a label flag, two-decimal price
 * strings and whether a map price should show.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Moshi code generation builds the adapter, and since every property defaults to null, absent keys
 * still decode.
 */
@JsonClass(generateAdapter = true)
data class WishListProductDTO(

    @Json(name = "product_links")
    var productLinks: MutableList<BaseImageV2DTO>? = null,

    @Json(name = "gender")
    var gender: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "stock_status")
    var stockStatus: Boolean? = null,

    @Json(name = "brand")
    var brand: MutableList<MagentoBrandDTO>? = null,

    @ForceToString
    @Json(name = "color")
    var color: String? = null,

    @Json(name = "seldetra_collection_id")
    var seldetraCollectionId: String? = null,

    @Json(name = "url_path")
    var urlPath: String? = null,

    @Json(name = "images")
    var images: MutableList<BaseImageV2DTO>? = null,

    @Json(name = "required_options")
    var requiredOptions: String? = null,

    @Json(name = "has_options")
    var hasOptions: String? = null,

    @Json(name = "min_price")
    var minPrice: Double? = null,

    @Json(name = "id")
    var id: Int? = null,

    @Json(name = "sku")
    var sku: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "attribute_set_id")
    var attributeSetId: Int? = null,

    @Json(name = "price")
    var price: Double? = null,

    @Json(name = "price_map")
    val mapPrice: Double? = null,

    @Json(name = "status")
    var status: Int? = null,

    @Json(name = "visibility")
    var visibility: Int? = null,

    @Json(name = "type_id")
    var typeId: String? = null,

    @Json(name = "created_at")
    var createdAt: String? = null,

    @Json(name = "updated_at")
    var updatedAt: String? = null,

    @Json(name = "labels")
    val labels: List<String>? = null
) {

    // Case-insensitive match, so "Looped_In" counts; null or empty labels give false.
    fun getLoopedIn() = labels?.any {
        it.equals(
            "looped_in", true
        )
    } ?: false

    // Locale.ENGLISH keeps a period as the decimal separator on any device, e.g. 12.5 gives
    // "12.50"; a null minPrice gives "0.00".
    fun getMinPriceText(): String {
        return minPrice?.let { price -> "%.2f".format(Locale.ENGLISH, price) }
            ?: run { "%.2f".format(Locale.ENGLISH, 0.0) }
    }

    // Same rule as the min price, e.g. 3.456 rounds to "3.46".
    fun getPriceText(): String {
        return price?.let { price -> "%.2f".format(Locale.ENGLISH, price) }
            ?: run { "%.2f".format(Locale.ENGLISH, 0.0) }
    }

    // Only a present, strictly positive map price shows; null or 0.0 hides it.
    fun showMapPrice(): Boolean {
        return mapPrice != null && mapPrice.toDouble() > 0.0
    }

    // Fixed text, independent of any field.
    fun showMapText() = "SEE CART FOR PRICE"
}
