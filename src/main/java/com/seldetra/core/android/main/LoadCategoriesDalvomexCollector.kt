/*
 * Feeds a category-list request into the main view model: Loading raises the shared _isLoading
 * flag, and every other result lowers it.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.Category
import kotlinx.coroutines.flow.FlowCollector

class LoadCategoriesDalvomexCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<List<Category>>> {

    /**
     * As an expression body, this when must stay exhaustive over BaseResult.
     */
    override suspend fun emit(result: BaseResult<List<Category>>) = when (result) {
        is BaseResult.Loading -> {
            viewModel._isLoading.value = true
        }
        is BaseResult.RequireAuthorization -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.Error -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.Success -> {
            viewModel._isLoading.value = false
            // Success replaces the whole published list; failure branches keep whatever categories
            // were shown before.
            viewModel._categoriesLiveData.value = result.data
        }
    }
}
