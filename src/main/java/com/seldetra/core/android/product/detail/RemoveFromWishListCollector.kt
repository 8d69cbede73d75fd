/*
 * Handles the result flow of removing a product from the wish list. Each state updates the loading
 * flag. A success wraps the Boolean result, together with the productId given at construction,
 * into a WishListResponseDTO and posts it so observers know which product changed.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFromWishListCollector(
    private val viewModel: ProductDetailViewModel,
    private val productId: String
) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The productId comes from the constructor because the flow's result carries only
                // a Boolean.
                val updated = WishListResponseDTO(
                    value.data,
                    productId
                )
                viewModel._updatedWishlistProduct.postValue(updated)
            }

            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
