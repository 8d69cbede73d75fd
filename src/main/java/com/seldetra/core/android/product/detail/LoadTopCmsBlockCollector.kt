/*
 * Posts the CMS block items from Success to _blockTopListItems. Loading raises the shared
 * _isLoading flag and every other state clears it, with no error message posted. A failed load
 * therefore leaves the previously posted top blocks as they were.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadTopCmsBlockCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<out List<CMSBlockListItem>>> {
    override suspend fun emit(value: BaseResult<out List<CMSBlockListItem>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._blockTopListItems.postValue(value.data)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
