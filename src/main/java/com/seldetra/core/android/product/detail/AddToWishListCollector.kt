/*
 * Turns each state of an add-to-wishlist result flow into view model updates. Loading raises the
 * shared _isLoading flag. Success, Error, RequireAppUpdate and RequireAuthorization all lower it,
 * and only Success publishes a result.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import kotlinx.coroutines.flow.FlowCollector

internal class AddToWishListCollector(
    private val viewModel: ProductDetailViewModel,
    private val productId: String
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The boolean from the flow is paired with the productId given at construction, so
                // observers of _updatedWishlistProduct know which product the flag belongs to.
                val result = WishListResponseDTO(value.data, productId)
                viewModel._updatedWishlistProduct.postValue(result)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
