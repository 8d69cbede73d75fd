/*
 * Holds the sort options for the sorting dialog as LiveData. The dialog writes them through
 * setSortOption and draws from sortOption.
 */
package com.seldetra.core.android.search.search.sorting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.repo.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SPSearchSortingViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {
    /**
     * Only this class can write the list, while the dialog sees it as read-only LiveData.
     */
    private var _sortOptions = MutableLiveData<List<SPOption>>()
    val sortOption: LiveData<List<SPOption>>
        get() = _sortOptions

    fun setSortOption(options: List<SPOption>) {
        // Setting value must happen on the main thread. It replaces the list and notifies active
        // observers.
        _sortOptions.value = options
    }
}
