/*
 * Pushes each list of wish-list summaries emitted by the repository flow into the view model's
 * LiveData, replacing the previous value.
 */
package com.seldetra.core.android.profile.wishList

import com.seldetra.core.android.product.repo.model.WishListShort

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see WishListRepository.loadSavedWishListShortListAsFlow
 */
class LoadSavedWishListShortCollector(private val viewModel: WishListViewModel) :
    FlowCollector<List<WishListShort>> {
    override suspend fun emit(value: List<WishListShort>) {
        viewModel._wishListShortLiveData.value = value
    }
}
