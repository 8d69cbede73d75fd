/*
 * Holds a related product and its chosen size, both null by default.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem

data class RelatedProductMV(
    var productItem: ProductItem? = null,
    var selectedSize: ProductSize? = null
)
