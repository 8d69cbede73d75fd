/*
 * Gathers mutable state around one ProductItem: chosen size, image slider index, video time in
 * milliseconds, related bundle items and section titles, render type, gift card details and an
 * error message.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.network.model.product.BundleRenderType

data class ProductItemMV(
    var productItem: ProductItem? = null,
    var selectedSize: ProductSize? = null,
    var imageSliderPosition: Int = 0,
    var videoSlideTimeMs: Long = 0,
    var relatedBundleProducts: List<RelatedProductMV>? = emptyList(),
    var relatedSectionTitle: String? = null,
    var bundleSectionTitle: String? = null,
    var renderType: BundleRenderType? = null,
    var giftCardDescription: GiftCardDescriptionMV? = null,
    var errorMessageForProduct: String? = null
)
