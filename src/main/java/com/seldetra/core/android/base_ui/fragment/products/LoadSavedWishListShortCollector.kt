/*
 * Forwards each saved short wish-list snapshot straight to the view model's live data, with no
 * result wrapping and no loading-flag changes.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.product.repo.model.WishListShort
import kotlinx.coroutines.flow.FlowCollector

class LoadSavedWishListShortCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<List<WishListShort>> {

    override suspend fun emit(value: List<WishListShort>) {
        viewModel._wishListShortLiveData.postValue(value)
    }
}
