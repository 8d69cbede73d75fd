/*
 * Holds paging state for a category's product listing, plus an optional suggested spelling.
 */
package com.seldetra.core.android.base_ui.model

data class ProductsFilterPaginator(
    var categoryId: Int? = null,
    var pageSize: Int? = null,
    var currentPage: Int? = null,
    var totalProductCount: Int? = null,
    var suggestedSpelling: String? = null
)
