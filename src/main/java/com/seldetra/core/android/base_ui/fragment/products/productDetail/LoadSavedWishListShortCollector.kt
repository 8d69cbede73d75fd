/*
 * Passes each emitted list of saved wish lists straight to `_wishListShortLiveData`. The flow
 * carries plain lists, not `BaseResult`, so nothing here handles loading or errors.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.product.repo.model.WishListShort

import kotlinx.coroutines.flow.FlowCollector

class LoadSavedWishListShortCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<List<WishListShort>> {
    override suspend fun emit(value: List<WishListShort>) {
        viewModel._wishListShortLiveData.postValue(value)
    }
}
