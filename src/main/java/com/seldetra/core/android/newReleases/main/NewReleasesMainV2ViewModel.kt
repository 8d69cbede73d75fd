/*
 * Backs the new releases page with observable state that is loaded from the product and category
 * repositories. Each load method starts a coroutine in viewModelScope that collects a repository
 * flow and maps each BaseResult state onto the LiveData fields. A successful collection load also
 * rebuilds the product filter, which getFilterOptions, resetFilter and setFilter then read or
 * replace. Until that first success the filter is null, so those three calls give an empty filter,
 * an empty filter and no change. The collection and top-block loads share the inherited loading
 * flag.
 */
package com.seldetra.core.android.newReleases.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.generateFilter
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository

import kotlinx.coroutines.launch

class NewReleasesMainV2ViewModel(
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository,
) : CoroutinesViewModel() {

    /**
     * Starts false and turns true only while a load started with isRefresh is in its Loading
     * state.
     */
    private val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _newReleasesCollection: MutableLiveData<NewReleasesCollectionResponse> =
        MutableLiveData()
    private val _filter: MutableLiveData<ProductFilter> = MutableLiveData()
    private val _notifyProducts: MutableLiveData<List<NotifyProduct>> = MutableLiveData()
    private val _newReleasesBlocks: MutableLiveData<List<CMSBlockListItem>> = MutableLiveData()
    private val _topBlockListItem: MutableLiveData<List<CMSBlockListItem>> = MutableLiveData()

    val isPageRefresh: LiveData<Boolean> = _isPageRefresh
    val newReleasesCollection: LiveData<NewReleasesCollectionResponse> = _newReleasesCollection
    val filter: LiveData<ProductFilter> = _filter
    val notifyProduct: LiveData<List<NotifyProduct>> = _notifyProducts
    val newReleasesBlocks: LiveData<List<CMSBlockListItem>> = _newReleasesBlocks
    val topBlockListItem: LiveData<List<CMSBlockListItem>> = _topBlockListItem

    /**
     * Keeps only the options whose type is in the list: options of types A, B and C with types [A]
     * leave just the A options, and a null filter gives an empty list.
     */
    fun getFilterOptions(types: List<ProductFilterOptionType>): ProductFilter =
        ProductFilter(filter.value?.options?.filter { it.type in types } ?: emptyList())

    /**
     * The loading flag is set before the coroutine starts so the page shows loading before the
     * flow emits, and isRefresh only decides whether Loading also shows the refresh indicator.
     */
    fun loadNewReleaseCollection(isRefresh: Boolean) {
        _isLoading.value = true

        viewModelScope.launch {
            productRepository.loadNewReleasesCollection().collect { result ->
                when (result) {
                    is BaseResult.Loading -> if (isRefresh) _isPageRefresh.value = true
                    is BaseResult.Success -> {
                        // The collection is published before the filter is rebuilt, so observers
                        // get the new products first.
                        _isPageRefresh.value = false
                        _newReleasesCollection.value = result.data
                        generateFilter(result.data)
                        _isLoading.value = false
                    }
                    is BaseResult.Error -> {
                        // Error and any other result clear both flags so no indicator stays on
                        // after a failed load.
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                    else -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Publishes the CMS block list for the given identifier, and every result other than Loading
     * and Success clears the loading flag.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true

        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _topBlockListItem.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Passes the nullable product straight to the repository, and only Success writes, so a failed
     * load keeps the earlier list.
     */
    fun loadNotifyProducts(notifyProduct: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(notifyProduct).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        _notifyProducts.value = result.data
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Uses a fixed block identifier and leaves the loading flags alone, and only Success replaces
     * the earlier blocks.
     */
    fun loadNewReleasesBlocks() {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier("releases_page_product_carousel")
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                        }
                        is BaseResult.Success -> {
                            _newReleasesBlocks.value = result.data
                        }
                        is BaseResult.Error -> {
                        }
                        is BaseResult.RequireAppUpdate -> {
                        }
                        is BaseResult.RequireAuthorization -> {
                        }
                    }
                }
        }
    }

    /**
     * The new filter is built only from the products in the collection, so selections made earlier
     * through setFilter are not kept.
     */
    private fun generateFilter(newReleaseCollection: NewReleasesCollectionResponse) {
        // Null lists and null entries are skipped, and upcoming products come before dropped ones.
        _filter.value = (
                newReleaseCollection.upcoming?.mapNotNull { it?.let { product -> newReleaseProductToBaseProduct(product) } }.orEmpty() +
                    newReleaseCollection.dropped?.mapNotNull { it?.let { product -> newReleaseProductToBaseProduct(product) } }.orEmpty()
                ).generateFilter()
    }

    /**
     * Order is kept and only the given type is cleared: [A of type T selected, B of type U
     * selected] reset for T gives [A unselected, B selected].
     */
    fun resetFilter(type: ProductFilterOptionType) {
        _filter.value = ProductFilter(
            mutableListOf<ProductFilterOption>().apply {
                filter.value?.options?.forEach {
                    if (it.type == type) add(it.copy(isSelected = false)) else add(it)
                }
            },
        )
    }

    /**
     * Matches by the option field, and the first match wins: current [x, y] with input [x
     * selected] gives x selected and y unselected, and input options missing from the filter are
     * ignored.
     */
    fun setFilter(filterOptions: List<ProductFilterOption>) {
        _filter.value?.options?.map { option ->
            option.copy(isSelected = filterOptions.firstOrNull { newOption -> newOption.option == option.option }?.isSelected ?: false)
        }?.let {
            _filter.value = ProductFilter(it)
        }
    }
}
