/*
 * Tracks removal results the same way as adding: Loading sets the view model's _isLoading to true,
 * and every other result, including errors and the authorization or update requirements, sets it
 * back to false.
 */
package com.seldetra.core.android.profile.wishList

import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see WishListRepository.removeFromWishList
 */
class RemoveFromWishListCollector(private val viewModel: WishListViewModel) :
    FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> viewModel._isLoading.value = false
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
