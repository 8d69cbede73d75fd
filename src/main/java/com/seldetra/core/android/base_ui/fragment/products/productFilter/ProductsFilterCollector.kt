/*
 * Applies each state of the filtered-products request started by loadFilters to
 * ProductCategoryFilterViewModel. Loading raises the loading flag and every other state lowers it;
 * only Success carries data. From a successful response it takes out the store-availability group
 * and the first fast_shipping value for their own fields, then publishes the total product count
 * and the full list of filter groups.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFilterCollector(private val model: ProductCategoryFilterViewModel) :
    FlowCollector<BaseResult<MagentoProductsWithFilterDTO>> {
    override suspend fun emit(value: BaseResult<MagentoProductsWithFilterDTO>) {
        when (value) {
            is BaseResult.Loading -> {
                model._isFilterLoading.value = true
            }
            is BaseResult.Success -> {
                model._isFilterLoading.value = false
                val data = value.data

                // When several groups qualify, the last one is used; if there is none, an empty
                // store list is set, which clears earlier options.
                val storeFilers: MagentoProductsFilterGroupDTO? =
                    data.filtersDTO?.lastOrNull { filterDto ->
                        filterDto.isStoreAvailabilityFilter()
                    }
                model.onSetStoreFilterOptions(storeFilers?.values ?: listOf())
                val fastShippingFilter: MagentoProductsFilterGroupDTO? =
                    data.filtersDTO?.lastOrNull { filterDto ->
                        filterDto.code == "fast_shipping"
                    }
                // If no fast_shipping value exists, the previous option is kept rather than
                // cleared.
                fastShippingFilter?.values?.firstOrNull().let {
                    if (it != null)
                        model.onSetFastShippingFilterOption(it)
                }
                // A response without product data reports a count of 0.
                model._productCount.value = data.productsDTO?.totalCount ?: 0
                model._filterGroupResult.value = data.filtersDTO
            }
            is BaseResult.Error -> {
                model._isFilterLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                model._isFilterLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                model._isFilterLoading.value = false
            }
        }
    }

}
