/*
 * Describes one swatch variant of a product with its prices. It derives display strings from those
 * prices, formatting each to two decimals and showing 0.00 when a price is missing.
 */
package com.seldetra.core.android.base_ui.model.product

import java.util.Locale

data class SwatchItem(
    val uid: String,
    val image: String,
    val swatch: String,
    val sku: String,
    val price: Double?,
    val minPrice: Double?,
    val mapPrice: Double?
) {

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator, so 12.5 gives "12.50".
     */
    val priceText: String
        get() = if (price != null) "%.2f".format(Locale.ENGLISH, price) else "%.2f".format(Locale.ENGLISH, 0.00)

    val minPriceText: String
        get() = if (minPrice != null) "%.2f".format(Locale.ENGLISH, minPrice) else "%.2f".format(Locale.ENGLISH, 0.00)

    val mapPriceText: String
        get() = "SEE CART FOR PRICE"

    /**
     * A null, zero or negative mapPrice hides the map price text.
     */
    val isShowMapPrice: Boolean
        get() = mapPrice != null && mapPrice > 0.0

}
