/*
 * Posts every list of short wishlist entries the flow emits straight to _wishListShortLiveData,
 * with no loading state or filtering.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.product.repo.model.WishListShort
import kotlinx.coroutines.flow.FlowCollector

internal class LoadSavedWishListShortCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<List<WishListShort>> {
    override suspend fun emit(value: List<WishListShort>) {
        viewModel._wishListShortLiveData.postValue(value)
    }
}
