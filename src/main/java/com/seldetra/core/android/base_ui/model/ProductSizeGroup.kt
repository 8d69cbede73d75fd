/*
 * Groups a list of product sizes under an optional id and name.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.product.model.ProductSize

data class ProductSizeGroup(
    var groupId: Int? = null,
    var groupName: String? = null,
    var sizeList: List<ProductSize>? = null
)
