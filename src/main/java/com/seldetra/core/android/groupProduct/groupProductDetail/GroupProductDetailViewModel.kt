/*
 * Loads one grouped product by SKU through ProductRepository and exposes it to the UI as LiveData:
 * a header summary, the list of sub products, and a filter of condition and size options.
 * loadProduct collects the repository's result flow in viewModelScope and, on success, sets all
 * three outputs in one pass, deriving the filter from the same sub product list. setFilter lets
 * the UI replace the filter afterwards, so filter holds either the generated defaults or the
 * caller's last choice.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.groupProduct.model.GroupProductDetail
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.product.repo.ProductRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GroupProductDetailViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : CoroutinesViewModel() {

    private val _groupProductDetail = MutableLiveData<GroupProductDetail>()
    val groupProductDetail: LiveData<GroupProductDetail> = _groupProductDetail

    private val _subProductList = MutableLiveData<List<GroupProductItem>>()
    val subProductList: LiveData<List<GroupProductItem>> = _subProductList

    private val _filter = MutableLiveData<ProductFilter>()
    val filter: LiveData<ProductFilter> = _filter

    fun updateTicket() {

    }

    /**
     * Loading is set before launching so progress shows before the flow emits anything, and each
     * non-loading result kind clears it.
     */
    fun loadProduct(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            // collect handles every emission, so a second Success rewrites header, sub products
            // and filter, dropping any filter set through setFilter.
            productRepository.loadProductDetail(sku).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        val product = result.data
                        // A null image or description becomes an empty string, while name and
                        // minPriceText pass through unchanged.
                        _groupProductDetail.value = GroupProductDetail(
                            imageUrl = product.imageMedium.orEmpty(),
                            title = product.name,
                            priceText = product.minPriceText,
                            description = product.description.orEmpty()
                        )

                        _subProductList.value = product.groupProducts.orEmpty()
                        // A missing groupProducts yields an empty list here, so the published
                        // filter has no options instead of keeping the previous one.
                        generateFilter(product.groupProducts.orEmpty())
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only this branch publishes a sign-in message, and Error and
                        // RequireAppUpdate just stop loading.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    // Builds condition and size filter options from the distinct values of the sub products
    private fun generateFilter(list: List<GroupProductItem>) {
        val sizeValueMap = mutableListOf<String>()
        val conditionValueMap = mutableListOf<String>()
        val colorValueMap = mutableListOf<String>()
        val filterList = mutableListOf<ProductFilterOption>()

        list.forEach {

            val condition = it.condition
            // A list with contains keeps first-seen order and drops repeats, so conditions New,
            // Used, New give New, Used.
            if (condition != null && !conditionValueMap.contains(condition)) {
                conditionValueMap.add(condition)
            }

            // Only the first size entry of an item counts, and a null or empty size list adds
            // nothing.
            val sizeItem = it.size?.getOrNull(0)
            val sizeValue = sizeItem?.value
            if (sizeValue != null && !sizeValueMap.contains(sizeValue)) {
                sizeValueMap.add(sizeValue)
            }
        }

        // Condition options precede size options and all start unselected, so items (New, S),
        // (Used, S), (New, M) give Condition New, Condition Used, Size S, Size M.
        if (conditionValueMap.isNotEmpty()) {
            for (item in conditionValueMap) {
                filterList.add(
                    ProductFilterOption(
                        type = ProductFilterOptionType.CONDITION,
                        title = "Condition",
                        value = item,
                        selected = false
                    )
                )
            }
        }

        if (sizeValueMap.isNotEmpty()) {
            for (item in sizeValueMap) {
                filterList.add(
                    ProductFilterOption(
                        type = ProductFilterOptionType.SIZE,
                        title = "Size",
                        value = item,
                        selected = false
                    )
                )
            }
        }


        _filter.value = ProductFilter(options = filterList)
    }

    /**
     * Replaces the whole filter object, while subProductList stays as loaded.
     */
    fun setFilter(filter: ProductFilter) {
        _filter.value = filter
    }
}
