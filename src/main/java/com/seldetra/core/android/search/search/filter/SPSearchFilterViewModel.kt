/*
 * Keeps the state of a search-filter screen: the search term, the facet list with its active
 * values, the product count, a loading flag, the store and fast-shipping facets, the expanded
 * sections and the store list. Each apply or reset method rebuilds the request from the held
 * facets through SPSearchParam, marks the requested values active at once, then calls
 * refreshFilter. refreshFilter cancels any earlier request and, on success, replaces the facets
 * and the count with the server's answer. setSearchTerm should run before any apply call, because
 * the term is read when the request is built. Store data arrives separately through
 * loadStoreLocator and changeMyStore.
 */
package com.seldetra.core.android.search.search.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPValue
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.search.search.SPSearchParam
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SPSearchFilterViewModel(
    private val categoryRepository: CategoryRepository,
    private val spRepository: SearchSpringRepository,
    private val storeRepository: StoreRepository
) :
    CoroutinesViewModel() {

    private val _filterResultKey = MutableLiveData<String>()
    private val _filterOptions = MutableLiveData<List<SPFacet>?>()
    private val _searchTerm = MutableLiveData<String>()
    private val _productCount = MutableLiveData<Int?>()
    /**
     * Starts false, so observers show no spinner until the first request emits Loading.
     */
    private val _isFilterLoading = MutableLiveData(false)
    private val _selectedStoreCode = MutableLiveData<String?>()
    private val _successFullAddedStoreFilterOption = MutableLiveData<Any?>()
    /**
     * Names of the sections the user has expanded; addShowMoreItems keeps this list free of
     * duplicates.
     */
    private val _showMoreItems = MutableLiveData<List<String>>()
    private val _storeFilerOptions = MutableLiveData<SPFacet?>()
    private val _fastShippingFilerOptions = MutableLiveData<SPFacet?>()

    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    private val _isMyStore = MutableLiveData<Boolean>()
    /**
     * The refresh in flight, if any.
     */
    private var filterJob: Job? = null


    /**
     * Collects the repository's results for the term and the facet arguments. Loading turns the
     * loading flag on. Success replaces the facets, the count and the store and fast-shipping
     * facets. Every other result only clears the flag.
     */
    private fun refreshFilter(
        filterSortingArgs: Map<String, List<String>> = emptyMap()
    ) {
        // Read when the call is made, so a term set later is not used by this request.
        val term = _searchTerm.value.orEmpty()
        // Cancelling first means only the latest request's results reach the LiveData; otherwise
        // an earlier answer arriving late would replace newer facets.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            spRepository.loadSearchFiltersSorting(
                term, filterSortingArgs
            ).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isFilterLoading.value = false
                        // findLast takes the last matching facet if several match; a null facet
                        // list or no match sets null, which clears the earlier facet.
                        onSetStoreFilterOptions(it.data.facets?.findLast { item -> item.isStoreAvailabilityFilter() })
                        onSetFastShippingFilterOption(it.data.facets?.findLast { item -> item.isFastShipping() })

                        _filterOptions.value = it.data.facets
                        // Null when the answer has no pagination.
                        _productCount.value = it.data.pagination?.totalResults
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isFilterLoading.value = false
                    }
                    is BaseResult.Loading -> _isFilterLoading.value = true
                    is BaseResult.Error -> _isFilterLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isFilterLoading.value = false
                    }
                }
            }
        }
    }

    val filterResultKey: LiveData<String> get() = _filterResultKey
    val filterOptions: LiveData<List<SPFacet>?> get() = _filterOptions
    val searchTerm: LiveData<String> get() = _searchTerm
    val productCount: LiveData<Int?> get() = _productCount
    val isFilterLoading: LiveData<Boolean> get() = _isFilterLoading
    val selectedStoreCode: LiveData<String?> get() = _selectedStoreCode
    val successFullAddedStoreFilterOption: LiveData<Any?> get() = _successFullAddedStoreFilterOption
    val showMoreItems: LiveData<List<String>> get() = _showMoreItems

    /**
     * Adds only names not already present and keeps their order: with ["Size"], adding "Color"
     * gives ["Size", "Color"], while adding "Size" again changes nothing and emits nothing.
     */
    fun addShowMoreItems(category: String) {
        val currentItems = _showMoreItems.value ?: listOf()
        if (!currentItems.contains(category)) {
            val updatedItems = currentItems.plus(category)
            _showMoreItems.value = updatedItems
        }
    }


    /**
     * Drops every equal entry and always emits, even when nothing was removed; with no list yet it
     * emits an empty one.
     */
    fun removeShowMoreItems(category: String) {
        val updatedItems = (_showMoreItems.value ?: listOf()).filter { it != category }
        _showMoreItems.value = updatedItems
    }

    val storeFilerOptions: LiveData<SPFacet?> get() = _storeFilerOptions
    val availableStores: LiveData<List<StoreLocatorItems>> get() = _availableStores
    val fastShippingFilerOptions: LiveData<SPFacet?> get() = _fastShippingFilerOptions
    val isMyStore: LiveData<Boolean> get() = _isMyStore


    fun setFilterResultKey(key: String) {
        this._filterResultKey.value = key
    }

    fun setFilterOption(option: List<SPFacet>) {
        this._filterOptions.value = option
    }

    fun setProductCount(productCount: Int?) {
        this._productCount.value = productCount
    }

    fun setSearchTerm(term: String) {
        this._searchTerm.value = term
    }

    fun setSelectedStoreCode(selectedStoreCode: String?) {
        this._selectedStoreCode.value = selectedStoreCode
    }

    /**
     * Builds the request from the facets currently held and marks the picked values active in them
     * at once. After refreshFilter succeeds, the returned facets replace them, so the next change
     * starts from the server's state.
     */
    fun onApplyFilterOption(item: SPFacet, value: SPValue) {
        val searchTerm = _searchTerm.value.orEmpty()
        val sfp = SPSearchParam(searchTerm, null, _filterOptions.value)
        // The request is built from the facets held now, including values marked active by an
        // earlier call that is still awaiting its answer.
        val options = sfp.onApplyFilter(item, value)
        holdRequested(options)
        val newSfp = SPSearchParam(searchTerm, null, options)
        // When SPSearchParam yields no arguments, the request falls back to an empty map and
        // carries only the term.
        refreshFilter(newSfp.filterSortingArgs ?: emptyMap())
    }



    /**
     * Every held value stays listed; only those in the request are marked active, so a change made
     * before the answer arrives builds on this one.
     */
    private fun holdRequested(options: List<SPFacet>) {
        // A value is active when the request facet with the same field contains an equal value. If
        // color holds red and blue and the request has color with red only, red becomes active and
        // blue inactive. A null facet list stays null.
        _filterOptions.value = _filterOptions.value?.map { facet ->
            facet.copy(values = facet.values?.map { v -> v.copy(active = options.any { it.field == facet.field && it.values?.contains(v) == true }) })
        }
    }

    fun onSetStoreFilterOptions(spFacet: SPFacet?) {
        this._storeFilerOptions.value = spFacet
    }

    fun onSetFastShippingFilterOption(spFacet: SPFacet?) {
        this._fastShippingFilerOptions.value = spFacet
    }


    /**
     * Follows the same steps as onApplyFilterOption, but SPSearchParam derives the
     * store-availability change from the value alone.
     */
    fun onApplyFilterStoreOption(item: SPFacet, value: SPValue, isMyStore:Boolean) {

            val searchTerm = _searchTerm.value.orEmpty()
            val sfp = SPSearchParam(searchTerm, null, _filterOptions.value)
            val options0 = sfp.onApplyStoreAvailableFilter(value)
            holdRequested(options0)
            val newSfp0 = SPSearchParam(searchTerm, null, options0)
            refreshFilter(newSfp0.filterSortingArgs ?: emptyMap())

        item.isStoreAvailabilityFilter()

    }




    /**
     * Builds the request with the store-availability selection reset by SPSearchParam, then marks
     * and refreshes the same way as the apply methods.
     */
    fun onResetFilterStoreOption() {
            val searchTerm = _searchTerm.value.orEmpty()
            val sfp = SPSearchParam(searchTerm, null, _filterOptions.value)
            val options = sfp.onResetStoreAvailableFilter()
            holdRequested(options)
            val newSfp = SPSearchParam(searchTerm, null, options)
            refreshFilter(newSfp.filterSortingArgs ?: emptyMap())



    }

    /**
     * Works like onResetFilterStoreOption, but for the fast-shipping facet.
     */
    fun onResetFilterFastShippingOption() {
        val searchTerm = _searchTerm.value.orEmpty()
        val sfp = SPSearchParam(searchTerm, null, _filterOptions.value)
        val options = sfp.onResetFastShippingAvailableFilter()
        holdRequested(options)
        val newSfp = SPSearchParam(searchTerm, null, options)
        refreshFilter(newSfp.filterSortingArgs ?: emptyMap())


    }


    /**
     * Works like onApplyFilterStoreOption, with SPSearchParam deriving the fast-shipping change
     * from the value.
     */
    fun onApplyFastShippingOption(item: SPFacet, value: SPValue, isMyStore: Boolean) {

            val searchTerm = _searchTerm.value.orEmpty()
            val sfp = SPSearchParam(searchTerm, null, _filterOptions.value)
            val options0 = sfp.onApplyFastShippingFilter(value)
            holdRequested(options0)
            val newSfp0 = SPSearchParam(searchTerm, null, options0)
            refreshFilter(newSfp0.filterSortingArgs ?: emptyMap())
            item.isStoreAvailabilityFilter()


    }


    /**
     * Only Success changes state, replacing the store list. Loading, error and update results
     * leave the previous list. An authorization result posts a sign-in message to _unauthorized.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores()
                .collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _availableStores.value = it.data
                        }
                        is BaseResult.Loading,
                        is BaseResult.RequireAppUpdate,
                        is BaseResult.Error -> {
                        }
                        is BaseResult.RequireAuthorization -> {
                            _unauthorized.value = "You need to sign in."
                        }
                    }
                }
        }
    }

    fun changeMyStore(storeCode: String) {
        // For a signed-in user the code is stored locally and also sent to the server; otherwise
        // it is only stored locally.
        if(UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            // Set before the request so observers switch at once; the Success case sets it again.
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode)
                    .collect {
                        when (it) {
                            is BaseResult.Success -> {
                                _isMyStore.value = true
                            }
                            is BaseResult.Loading,
                            is BaseResult.RequireAppUpdate,
                            is BaseResult.Error -> {
                            }
                            is BaseResult.RequireAuthorization -> {
                                _unauthorized.value = "You need to sign in."
                            }
                        }
                    }
            }
        }else{
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }

}
