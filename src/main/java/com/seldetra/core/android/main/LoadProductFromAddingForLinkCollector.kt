package com.seldetra.core.android.main

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadProductFromAddingForLinkCollector(
    private val selectedSize: String?,
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<ProductItem>> {

    /**
     * Loading is ignored, so this flow never touches the loading flag.
     */
    override suspend fun emit(result: BaseResult<ProductItem>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            val data = result.data
            val size = result.data.size

            // With no preselected size (a link without one hands an empty size), a product with
            // exactly one size is added at once. Several sizes close the dialog and hand the
            // product over so a size can be picked.
            if (selectedSize.isNullOrEmpty() && !size.isNullOrEmpty()) {
                if (size.size == 1) {
                    viewModel.addToCartFromDeepLink(
                        size.getOrNull(0)?.sku ?: "",
                        size.getOrNull(0)?.sizeId ?: ""
                    )
                } else {
                    viewModel.closeAddToCartDialog()
                    viewModel._productForAddingToCart.value = data
                }
            } else {
                // Reached when a size was given or the product lists no sizes. The product's own
                // SKU is used, and selectedSize may be null or empty here.
                viewModel.addToCartFromDeepLink(data.sku ?: "", selectedSize)
            }
        }
        is BaseResult.RequireAuthorization -> {
            // Every failure just closes the add-to-cart dialog.
            viewModel.closeAddToCartDialog()
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel.closeAddToCartDialog()
        }
        is BaseResult.Error -> {
            viewModel.closeAddToCartDialog()
        }
    }
}
