/*
 * Backs a product search screen by pairing a paged result list with separately loaded sort,
 * filter, count, suggestion and redirect data. Each new value pushed into termFlow rebuilds the
 * pager behind data. The sort/filter data comes from loadSortAndFilter, which publishes through
 * LiveData and sets invalidateSearch to the term only on a normal result. Sorting, filter and
 * store-filter actions only reload that data; the paged list moves on only when
 * onApplySortAndFilter writes termFlow. Store selection is saved to UserStore and, for a signed-in
 * user, also sent through StoreRepository.
 */
package com.seldetra.core.android.search.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.search.repo.SPSearchSource
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SPSearchViewModel(
    private val spRepository: SearchSpringRepository,
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {
    /**
     * Starts with an empty term and no sort or filter; only onApplySortAndFilter assigns it in
     * this class.
     */
    val termFlow = MutableStateFlow(SPSearchParam("", null, null))
    /**
     * flatMapLatest drops the previous pager whenever termFlow emits, so only the newest params
     * load pages; cachedIn keeps loaded pages for the life of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val data = termFlow.flatMapLatest { input ->
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
        ) {
            // A fresh source is built each time the pager asks for one, always bound to the params
            // captured for that emission.
            SPSearchSource(spRepository, input)
        }.flow
    }.cachedIn(viewModelScope)

    //region Store Filter
    @Suppress("PropertyName")
    private val _selectedStoreName = MutableLiveData<String?>()
    fun onSetSelectedStoreName(store: String?) {
        _selectedStoreName.value = store
    }
    fun getSelectedStoreName(): LiveData<String?> = _selectedStoreName

    private val _redirect = MutableLiveData<String>()
    fun getRedirect(): LiveData<String> = _redirect


    private val _redirectProductSku = MutableLiveData<String>()
    fun onSetProductRedirect(sku: String) {
        _redirectProductSku.value = sku
    }

    fun getRedirectProductSku(): LiveData<String> = _redirectProductSku

    var input by mutableStateOf("")
        private set

    fun onSetInput(term: String) {
        input = term
    }

    //endregion

    private val _didYouMean = MutableLiveData<String>()

    val didYouMean: LiveData<String>
        get() = _didYouMean

    private val _sortOption = MutableLiveData<List<SPOption>?>()
    private val _invalidateSearch = MutableLiveData<String>()

    val invalidateSearch: LiveData<String>
        get() = _invalidateSearch

    private val _filterOptions = MutableLiveData<List<SPFacet>?>()

    val filterOptions: LiveData<List<SPFacet>?>
        get() = _filterOptions

    val sortOptions: LiveData<List<SPOption>?>
        get() = _sortOption

    private val _productCount = MutableLiveData<Int?>()

    val productCount: LiveData<Int?>
        get() = _productCount

    /**
     * Clearing sort, filters and count first stops observers from showing the previous term's
     * values while the new load runs; termFlow is not touched here.
     */
    fun onInitialSearch(term: String) {
        _sortOption.value = null
        _filterOptions.value = null
        _productCount.value = null
        loadSortAndFilter(term)
    }

    fun onApplySorting(spOption: SPOption?) {
        // The copy is never written back, so termFlow keeps its old sort; only the sort/filter
        // data is reloaded with the chosen option.
        val option = termFlow.value.copy(selectedSort = spOption)
        loadSortAndFilter(option.searchTerm ?: "", sortFilterParam = option.filterSortingArgs)
    }

    fun onApplySortAndFilter(term: String) {
        // Uses whatever sort options and facets are published right now, so it gives the intended
        // params only after a load has filled them.
        val sortAndFilterArg = termFlow.value.onApplySortAndFilter(
            term,
            sortOptions = sortOptions.value,
            facets = filterOptions.value
        )
        termFlow.value = sortAndFilterArg
    }

    /**
     * The given list replaces the published facets for this request only; the published LiveData
     * changes only when the reload succeeds.
     */
    fun onApplyFilter(filter: List<SPFacet>) {
        val option = termFlow.value.onApplySortAndFilter(
            termFlow.value.searchTerm,
            _sortOption.value,
            filter
        )
        loadSortAndFilter(option.searchTerm ?: "", sortFilterParam = option.filterSortingArgs)
    }

    /**
     * The empty default map sends the query with no sort or filter arguments.
     */
    private fun loadSortAndFilter(term: String, sortFilterParam: Map<String, List<String>> = mapOf()) {
        viewModelScope.launch {
            spRepository.loadSearchFiltersSorting(
                query = term,
                sortFilterParam = sortFilterParam
            ).collect { state ->
                when (state) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // With zero results and a non-blank suggestion, only didYouMean is
                        // published; return@collect ends handling of this emission while the flow
                        // keeps being collected.
                        if (state.data.pagination?.totalResults == 0 && state.data.didYouMean?.query.isNullOrBlank().not()) {
                            _didYouMean.value = state.data.didYouMean?.query ?: ""
                            return@collect
                        }
                        // A non-blank redirect is published instead of sorts, filters and count,
                        // which keep their earlier values.
                        if (state.data.merchandising?.redirect.isNullOrBlank().not()) {
                            _redirect.value = state.data.merchandising?.redirect ?: ""
                            return@collect
                        }
                        _sortOption.value = state.data.sorting?.options
                        _filterOptions.value = state.data.facets
                        _productCount.value = state.data.pagination?.totalResults
                        // Set last so that any observer reacting to the term already sees the new
                        // sort, filter and count values.
                        _invalidateSearch.value = term
                    }
                    is BaseResult.Error -> {
                        // Failures only clear the loading flag; earlier published values stay as
                        // they were.
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    @Suppress("PropertyName")
    private val _isMyStore = MutableLiveData<Boolean>()
    val isMyStore: LiveData<Boolean> = _isMyStore

    fun addStoreFilterOption(store: StoreLocatorItems) {
        // Takes the last store-availability facet, then its last value whose text matches the
        // store name ignoring case and outer spaces, so " Downtown " matches "downtown". With no
        // match nothing is reloaded.
        val facets = filterOptions.value?.lastOrNull { it.isStoreAvailabilityFilter() }
        val option = facets?.values?.lastOrNull {
            it.value?.trim().equals(store.storeName?.trim(), true)
        }
        if (option != null) {
            //Uncheck previous store and add the current one as active on the parent facet
            val facets = filterOptions.value?.map { facet ->
                if (facet.isStoreAvailabilityFilter()) {
                    // Each store-availability facet is reduced to the single matched option marked
                    // active, dropping any other store choice.
                    facet.copy(values = listOf(option.copy(active = true)))
                } else {
                    facet
                }
            }
            val option2 = termFlow.value.onApplySortAndFilter(termFlow.value.searchTerm, sortOptions = sortOptions.value, facets = facets)
            loadSortAndFilter(
                term = option2.searchTerm ?: "",
                sortFilterParam = option2.filterSortingArgs
            )
        }
    }

    /**
     * Both branches store the code locally and set isMyStore to true before any network call, so a
     * later remote failure leaves the local choice in place.
     */
    fun changeMyStore(storeCode: String) {
        when (UserStore.checkUser()) {
            true -> {
                UserStore.setMyStoreCode(storeCode)
                _isMyStore.value = true
                viewModelScope.launch {
                    storeRepository.changeMyStore(storeCode)
                        .collect { state ->
                            when (state) {
                                is BaseResult.Loading -> {}
                                is BaseResult.Success -> {
                                    _isMyStore.value = true
                                }
                                is BaseResult.Error -> {}
                                is BaseResult.RequireAppUpdate -> {}
                                is BaseResult.RequireAuthorization -> {
                                    // Only this result reports to the user; Error and
                                    // RequireAppUpdate are ignored.
                                    _unauthorized.value = "You need to sign in."
                                }
                            }
                        }
                }
            }
            false -> {
                UserStore.setMyStoreCode(storeCode)
                _isMyStore.value = true
            }
        }
    }

    fun resetStoreFilter() {
        // Removes store-availability facets entirely and reloads with the remaining facets and
        // current sort options.
        val facets = _filterOptions.value?.filter { it.isStoreAvailabilityFilter().not() }
        val option = termFlow.value.onApplySortAndFilter(termFlow.value.searchTerm, sortOptions = sortOptions.value, facets = facets)
        loadSortAndFilter(
            term = option.searchTerm ?: "",
            sortFilterParam = option.filterSortingArgs
        )
    }
}
