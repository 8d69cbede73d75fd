/*
 * ViewModel state for a product category filter screen, exposed to the UI as read-only LiveData
 * backed by private mutable fields. The selected options live in one ProductsFilterResult;
 * addItemToResult and deleteItemFromResult build a new copy and publish it through setFilterResult
 * instead of editing the current value. loadFilters sends a snapshot of that result and the search
 * term to ProductRepository and turns the emitted results into a loading flag, a product count and
 * the filter groups. Store locations and the list of expanded "show more" categories are kept
 * separately and do not affect the filter request.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.FilterCategoryOption
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import kotlinx.coroutines.launch

class ProductCategoryFilterNextopiaViewModel(
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
) : CoroutinesViewModel() {
    private val _filterResultKey = MutableLiveData<String>()
    val filterResultKey: LiveData<String> = _filterResultKey

    private val _successFullAddedFilterOption = MutableLiveData<String>()
    val successFullAddedFilterOption: LiveData<String> = _successFullAddedFilterOption

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> = _searchTerm

    private val _productCount = MutableLiveData<Int>()
    val productCount: LiveData<Int> = _productCount

    private val _isFilterLoading = MutableLiveData(false)
    val isFilterLoading: LiveData<Boolean> = _isFilterLoading

    private val _filterResult = MutableLiveData<ProductsFilterResult?>()
    val filterResult: LiveData<ProductsFilterResult?> = _filterResult

    private val _filterGroupResult = MutableLiveData<List<ProductFilterGroup>?>()
    val filterGroupResult: LiveData<List<ProductFilterGroup>?> = _filterGroupResult

    private val _showMoreItems = MutableLiveData<List<String>>()
    val showMoreItems: LiveData<List<String>> = _showMoreItems

    private val _selectedStoreCode = MutableLiveData<String?>()
    val selectedStoreCode: LiveData<String?> = _selectedStoreCode

    private val _successFullAddedStoreFilterOption = MutableLiveData<Any?>()
    val successFullAddedStoreFilterOption: LiveData<Any?> = _successFullAddedStoreFilterOption

    private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO>>()
    val storeFilerOptions: LiveData<List<MagentoProductsFilterValueDTO>> = _storeFilerOptions

    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    val availableStores: LiveData<List<StoreLocatorItems>> = _availableStores

    private fun onSetStoreFilterOptions(options: List<MagentoProductsFilterValueDTO>) {
        _storeFilerOptions.value = options
    }

    /**
     * Adds one option under parentCode unless that item code is already selected there. On success
     * it publishes the rebuilt result and a message, for example "Color: Red applied", or just
     * "Price applied" when parentCode is "Price" in any case.
     */
    fun addItemToResult(parentCode: String, itemCode: String, itemName: String, categoryName: String) {
        val temp = FilterProductOption(itemCode, itemName, categoryName, parentCode, null)
        val filterResult = filterResult.value
        var options = filterResult?.filterOptionsByCategory ?: arrayListOf()
        val successMessage = if (parentCode.equals("Price", true)) {
            "$categoryName applied"
        } else {
            "$categoryName: $itemName applied"
        }
        // Category match is case-sensitive here, unlike the "Price" check above, so "price" and
        // "Price" become separate groups.
        val element = options.lastOrNull { it.category == parentCode }
        if (element != null) {
            val options2 = element.filterOptions ?: arrayListOf()
            val item = options2.lastOrNull { it.itemCode == itemCode }
            // A duplicate item returns early, so neither the result nor the success message is
            // emitted again.
            if (item != null) return
            val newOptions2 = options2 + temp
            // Every group whose category equals parentCode receives the same extended list; other
            // groups are kept as they are.
            val newOptions1 = options.map {
                if (it.category == parentCode) it.copy(filterOptions = newOptions2) else it
            }
            // element was found in filterResult's own options, so filterResult is not null at this
            // point.
            setFilterResult(filterResult?.copy(filterOptionsByCategory = newOptions1))
            _successFullAddedFilterOption.value = successMessage
            return
        }
        // No group exists for parentCode yet, so a new group holding just this option is appended.
        options = options + FilterCategoryOption(parentCode, listOf(temp))
        // When nothing has been selected yet, a default ProductsFilterResult is used as the base.
        setFilterResult((filterResult ?: ProductsFilterResult()).copy(filterOptionsByCategory = options))
        _successFullAddedFilterOption.value = successMessage
    }

    /**
     * Records a category as expanded; adding one that is already listed changes nothing.
     */
    fun addShowMoreItems(category: String) {
        val options = _showMoreItems.value ?: listOf()
        if (!options.contains(category)) {
            _showMoreItems.value = options.plus(category)
        }
    }

    /**
     * Drops every option with itemCode from the matching groups. A group that becomes empty stays
     * in the list with an empty option list. If no result exists yet, null is published again.
     */
    fun deleteItemFromResult(parentCode: String, itemCode: String) {
        val filterResult = filterResult.value
        val filterOptionsByCategory = filterResult?.filterOptionsByCategory ?: arrayListOf()
        val newOptionsByCategory = filterOptionsByCategory.map {
            if (it.category == parentCode) {
                it.copy(filterOptions = it.filterOptions?.filter { option -> option.itemCode != itemCode })
            } else {
                it
            }
        }
        setFilterResult(filterResult?.copy(filterOptionsByCategory = newOptionsByCategory))
    }

    /**
     * Search term and filter result are read before launch, so changes made while the request runs
     * do not alter it.
     */
    fun loadFilters() {
        val filterResult = _filterResult.value ?: ProductsFilterResult()
        val searchTerm = _searchTerm.value.orEmpty()
        viewModelScope.launch {
            productRepository.getProductsByCategoryWithFiltersNextopia(searchTerm, filterResult)
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            _isFilterLoading.value = false
                            // The count is the size of the returned product list, with 0 when
                            // products or items are missing.
                            val count = result.data.products?.productItems?.size ?: 0
                            _productCount.value = count
                            // The flag is cleared on each terminal outcome, so a failed request
                            // does not leave the loading state set.
                            _filterGroupResult.value = result.data.filters
                        }
                        is BaseResult.Error -> _isFilterLoading.value = false
                        is BaseResult.Loading -> _isFilterLoading.value = true
                        is BaseResult.RequireAppUpdate -> _isFilterLoading.value = false
                        is BaseResult.RequireAuthorization -> _isFilterLoading.value = false
                    }
                }
        }
    }

    /**
     * Only a successful load updates availableStores; loading, error and app-update results leave
     * it unchanged.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect { result ->
                when (result) {
                    is BaseResult.Success -> _availableStores.value = result.data
                    is BaseResult.Loading -> Unit
                    is BaseResult.Error -> Unit
                    is BaseResult.RequireAppUpdate -> Unit
                    is BaseResult.RequireAuthorization ->
                        _unauthorized.value = "You need to sign in."
                }
            }
        }
    }

    /**
     * Removes every entry equal to category, and does nothing when it is not listed.
     */
    fun removeShowMoreItems(category: String) {
        _showMoreItems.value = _showMoreItems.value.orEmpty().filter { it != category }
    }

    /**
     * This is the single writer of the filter result, so the add and delete paths publish through
     * here.
     */
    fun setFilterResult(result: ProductsFilterResult?) {
        _filterResult.value = result
    }

    fun setFilterResultKey(key: String) {
        _filterResultKey.value = key
    }

    fun setSearchTerm(searchTerm: String) {
        _searchTerm.value = searchTerm
    }

    /**
     * Passing null clears the selected store.
     */
    fun setSelectedStoreCode(storeCode: String?) {
        _selectedStoreCode.value = storeCode
    }
}
