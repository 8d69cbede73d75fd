/*
 * Describes a linked product and formats its optional price as text.
 */
package com.seldetra.core.android.base_ui.model

import java.util.Locale

data class ProductLink(
    var productId: String? = null,
    var sectionId: String? = null,
    var bundleSectionPosition: Int? = null,
    var sku: String? = null,
    var name: String? = null,
    var image: String? = null,
    var color: String? = null,
    var selected: Boolean? = null,
    var price: Double? = null
) {
    fun getPriceText(): String {
        // The English locale keeps a dot as the separator: 12.5 becomes "12.50", and a null price
        // becomes "-".
        return price?.let { String.format(Locale.ENGLISH, "%.2f", it) } ?: "-"
    }
}
