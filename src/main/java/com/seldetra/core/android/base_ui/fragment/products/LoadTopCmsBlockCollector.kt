/*
 * Loads the top CMS block items for the product detail screen into their own live data, separate
 * from the Sunbit block, while toggling the shared loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadTopCmsBlockCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<List<CMSBlockListItem>>> {

    override suspend fun emit(value: BaseResult<List<CMSBlockListItem>>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // Only Success writes the block list. Error, app-update and authorization results
                // just clear the loading flag and keep any earlier blocks.
                viewModel._blockTopListItems.postValue(value.data)
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
