/*
 * Holds a working copy of a product filter for the filter page. setFilter seeds or replaces it,
 * and onSelectFilterItem publishes a rebuilt filter with one option's selection changed; the page
 * observes both through tempFilter.
 */
package com.seldetra.core.android.newReleases.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption

class CommonFilterDialogViewModel(
) : CoroutinesViewModel() {
    private val _tempFilter = MutableLiveData<ProductFilter?>()
    val tempFilter: LiveData<ProductFilter?> = _tempFilter

    /**
     * Matches by option string, so every option equal to item.option gets the new state; it does
     * nothing while no filter or option list is set.
     */
    fun onSelectFilterItem(item: ProductFilterOption, selected: Boolean) {
        val cur = _tempFilter.value
        val curOption = cur?.options
        if (curOption != null) {
            val newOption = ArrayList<ProductFilterOption>(curOption.size)
                .apply {
                    curOption.forEach { opt ->
                        val newItem = if (item.option == opt.option) opt.copy(isSelected = selected)
                        else opt
                        add(newItem)
                    }
                }
            // Assigning a new instance makes observers receive a change; setValue must run on the
            // main thread.
            _tempFilter.value = ProductFilter(newOption)
        }
    }

    fun setFilter(filter: ProductFilter) {
        _tempFilter.value = filter
    }
}
