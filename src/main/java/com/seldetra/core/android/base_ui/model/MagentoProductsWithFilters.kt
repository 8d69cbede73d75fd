/*
 * Bundles filter groups, sort options and a product page with merchandizing text and a default
 * sort key and direction; every field is nullable.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.networks.searchspring.SPOption

data class MagentoProductsWithFilters(
    var filters: List<ProductFilterGroup>? = null,
    var sortingOptions: List<SPOption>? = null,
    var products: MagentoProducts? = null,
    var merchandizing: String? = null,
    var defaultSortKey: String? = null,
    var defaultSortDirection: String? = null
)
