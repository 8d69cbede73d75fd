/*
 * Holds the group product list and the current product filter as LiveData for the filter sheet.
 * The fragment fills both through the setters. Each option toggle publishes a new ProductFilter
 * instead of changing the old one.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem

class GroupProductViewModel : CoroutinesViewModel() {
    private val _groupProducts = MutableLiveData<List<GroupProductItem>>()
    val groupProducts: LiveData<List<GroupProductItem>> get() = _groupProducts

    private val _filter = MutableLiveData<ProductFilter>()
    val filter: LiveData<ProductFilter> get() = _filter

    fun setGroupProducts(groupProducts: List<GroupProductItem>) {
        _groupProducts.value = groupProducts
    }

    /**
     * Copies every option and flips isSelected on those equal to item. For example, [A off, B on]
     * with B selected becomes [A off, B off]. If no filter was set, the result is a filter with an
     * empty option list.
     */
    fun setFilterOption(item: ProductFilterOption) {
        val options = arrayListOf<ProductFilterOption>()
        val filt = filter.value
        filt?.options?.forEach {
            if (item == it) {
                options.add(it.copy(isSelected = !it.isSelected))
            } else {
                options.add(it)
            }
        }
        _filter.value = ProductFilter(options = options)
    }

    fun applyFilter() {

    }

    /**
     * Replaces the whole filter, dropping any toggles made before.
     */
    fun setFilter(filter: ProductFilter) {
        _filter.value = filter
    }

}
