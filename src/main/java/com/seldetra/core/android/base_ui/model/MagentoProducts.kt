/*
 * Holds one page of product results: product items, category banners and pagination state, all
 * nullable and mutable.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.networks.magento.model.product.CategoryBanner

data class MagentoProducts(
    var productItems: List<ProductItem>? = null,
    var categoryBanners: List<CategoryBanner>? = null,
    var productsFilterPaginator: ProductsFilterPaginator? = null,
)
