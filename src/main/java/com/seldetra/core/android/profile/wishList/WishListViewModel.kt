/*
 * Exposes wish-list actions that each launch a coroutine collecting a repository flow into its own
 * collector, which writes the results back into this view model's state.
 */
package com.seldetra.core.android.profile.wishList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.product.repo.model.WishListShort

import kotlinx.coroutines.launch

class WishListViewModel(private val wishListRepository: WishListRepository) : CoroutinesViewModel() {


    //Live data WishList
    internal val _wishListShortLiveData = MutableLiveData<List<WishListShort>>()
    /**
     * Read-only view for observers; only code in the same module, such as the collectors, can
     * write the internal field.
     */
    val wishListShortLiveData: LiveData<List<WishListShort>> = _wishListShortLiveData

    fun addToWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.addToWishList(sku)
                .collect(AddToWishListCollector(this@WishListViewModel))
        }
    }

    fun loadSavedWishListShort() {
        // Each call launches a separate collection and does not cancel earlier ones, so repeated
        // calls keep several collectors running while their flows stay active.
        viewModelScope.launch {
            wishListRepository.loadSavedWishListShortListAsFlow()
                .collect(LoadSavedWishListShortCollector(this@WishListViewModel))
        }
    }

    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository
                .removeFromWishList(sku)
                .collect(RemoveFromWishListCollector(this@WishListViewModel))
        }
    }
}
