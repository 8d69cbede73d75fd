/*
 * Holds the filter screen's state as LiveData, each a private mutable holder behind a read-only
 * getter, so only this class changes it. initFilter seeds the seller name and the earlier filter
 * result, then calls refreshFilter; the category and search repositories are held for that work.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository

class SearchCriteriaProductsFilterViewModel(
    private val categoryRepository: CategoryRepository,
    private val spRepository: SearchSpringRepository,
) : CoroutinesViewModel() {

    private var _isFilterLoading = MutableLiveData(false)
    val isFilterLoading: LiveData<Boolean> get() = _isFilterLoading

    private var _products = MutableLiveData<List<Any>?>()
    val products: LiveData<List<Any>?> get() = _products

    private var _userName = MutableLiveData<String?>()
    val userName: LiveData<String?> get() = _userName

    private var _filterResult = MutableLiveData<ProductsFilterResult?>()
    val filterResult: LiveData<ProductsFilterResult?> get() = _filterResult

    fun initFilter( sellerUserName: String?, oldUserFilterResult: ProductsFilterResult?,) {
        // postValue delivers on the main thread later, so observers see these values only after
        // this call returns, and a second post before delivery replaces the first.
        _userName.postValue(sellerUserName)
        _filterResult.postValue(oldUserFilterResult)
        refreshFilter()
    }

    private fun refreshFilter() {
    }

    fun setSortOption(sortValue: String?) {
    }

    fun addFilterOption(option: String?) {
    }

    fun removeFilterOption(option: String?) {
    }


    fun resetFilter() {
    }

}
