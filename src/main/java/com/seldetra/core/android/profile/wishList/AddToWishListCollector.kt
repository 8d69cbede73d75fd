/*
 * Maps each result of the add-to-wish-list flow onto the view model's _isLoading flag: true while
 * loading, false once any other result arrives, whatever its kind.
 */
package com.seldetra.core.android.profile.wishList

import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see WishListRepository.addToWishList
 */
class AddToWishListCollector(private val viewModel: WishListViewModel) :
    FlowCollector<BaseResult<Boolean>> {
    /**
     * No payload is read; a Success value and an error both just clear the flag.
     */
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
