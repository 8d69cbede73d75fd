/*
 * Holds the state of a product list screen as LiveData: wish-list summaries, filter count, store
 * filter options, selected store name, a my-store flag and CMS blocks. Most of these are set
 * directly by the screen through the onSet methods. The wish-list and store calls collect
 * repository flows in viewModelScope and report progress through the loading and unauthorized
 * LiveData inherited from CoroutinesViewModel. fillStoreAvailableForFilter loads the category's
 * filters to get store options, then rewrites the store entries of the caller's filter result.
 */
package com.seldetra.core.android.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.launch

class ProductListViewModel(
    private val wishListRepository: WishListRepository,
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {

    /**
     * Each private MutableLiveData is exposed only through a read-only LiveData getter, so only
     * this class can change its value.
     */
    private val _wishListShortLiveData = MutableLiveData<List<WishListShort>>()
    val wishListShortLiveData: LiveData<List<WishListShort>>
        get() = _wishListShortLiveData

    private val _filtersCount = MutableLiveData<Int>()
    val filtersCount: LiveData<Int>
        get() = _filtersCount

    private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO>>()
    val storeFilerOptions: LiveData<List<MagentoProductsFilterValueDTO>>
        get() = _storeFilerOptions

    private val _selectedStoreName = MutableLiveData<String?>()
    val selectedStoreName: LiveData<String?>
        get() = _selectedStoreName

    private val _isMyStore = MutableLiveData<Boolean>()
    val isMyStore: LiveData<Boolean>
        get() = _isMyStore

    private val _cmsBlocksLiveData = MutableLiveData<List<CMSBlockListItem>>()
    val cmsBlockLiveData: LiveData<List<CMSBlockListItem>>
        get() = _cmsBlocksLiveData

    /**
     * The collection stays active for the life of viewModelScope, so every list the repository
     * emits reaches observers.
     */
    fun loadSavedWishListShort() {
        viewModelScope.launch {
            wishListRepository.loadSavedWishListShortListAsFlow().collect {
                _wishListShortLiveData.value = it
            }
        }
    }

    fun onSetFilterCount(count: Int) {
        _filtersCount.value = count
    }

    fun onSetSelectedStoreName(name: String?) {
        _selectedStoreName.value = name
    }

    fun onSetStoreFilterOptions(options: List<MagentoProductsFilterValueDTO>) {
        _storeFilerOptions.value = options
    }

    fun onSetCMSBlockListItems(items: List<CMSBlockListItem>) {
        _cmsBlocksLiveData.value = items
    }

    /**
     * Only the progress state is used: Loading sets the inherited loading flag, and any other
     * result (success or error) clears it.
     */
    fun addToWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.addToWishList(sku).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    else -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Works like addToWishList, toggling the loading flag from the flow's Loading and non-Loading
     * results.
     */
    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.removeFromWishList(sku).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    else -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Both branches save the code in UserStore and set isMyStore before any server call, so the
     * screen updates at once. When UserStore.checkUser() is true, the change is also sent to
     * storeRepository. There, Success sets the flag again and RequireAuthorization posts a sign-in
     * message. Loading, Error and RequireAppUpdate change nothing, so the local change is never
     * rolled back.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode).collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _isMyStore.value = true
                        }
                        is BaseResult.RequireAuthorization -> {
                            _unauthorized.value = "You need to sign in."
                        }
                        is BaseResult.Loading, is BaseResult.Error, is BaseResult.RequireAppUpdate -> {}
                    }
                }
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }

    fun fillStoreAvailableForFilter(filterResultExist: ProductsFilterResult, categoryId: String, onAcceptFilter: (ProductsFilterResult) -> Unit) {
        // The request uses a new default ProductsFilterResult, not filterResultExist, so the
        // caller's current selections are not sent.
        val filterResult = ProductsFilterResult()
        viewModelScope.launch {
            productRepository.getProductsByCategoryWithFilters(categoryId, filterResult).collect {
                if (it is BaseResult.Success) {
                    val data = it.data
                    // If several filters are store-availability filters, the last one is used. If
                    // there are none, the store options become an empty list.
                    val storeListingFilter = data.filtersDTO?.lastOrNull { dto -> dto.isStoreAvailabilityFilter() }
                    onSetStoreFilterOptions(storeListingFilter?.values.orEmpty())


                    // Only store-availability categories are rewritten. Each option is matched to
                    // a store value whose code equals its itemCode, and the last match wins. For
                    // example, itemCode "7" takes the name and storeCode of the last value with
                    // code "7". An option with no match gets a null name and storeCode. A null
                    // category list stays null.
                    val newFilterByCategory = filterResultExist.filterOptionsByCategory?.map { item ->
                        if (item.isStoreAvailabilityFilter()) {
                            val newItem = item.copy(filterOptions = item.filterOptions?.map {
                                val storesMapped = storeListingFilter?.values?.lastOrNull { itemStors -> itemStors.code == it.itemCode }
                                it.copy(itemName = storesMapped?.name, storeCode = storesMapped?.storeCode)
                            })
                            newItem
                        } else item
                    }

                    val newFilterResult = filterResultExist.copy(filterOptionsByCategory = newFilterByCategory)
                    // The callback runs once for each Success the flow emits.
                    onAcceptFilter(newFilterResult)
                }
            }
        }
    }
}
