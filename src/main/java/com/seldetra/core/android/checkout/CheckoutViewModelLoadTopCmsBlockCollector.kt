/*
 * Collects the result of loading the top CMS block and publishes the item list to
 * _blockTopListItems, on success only. Every other result, including errors and sign-in
 * requirements, is ignored, so the previous list stays in place.
 */
package com.seldetra.core.android.checkout

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelLoadTopCmsBlockCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<CMSBlockListItem>>> {
    override suspend fun emit(result: BaseResult<List<CMSBlockListItem>>) {
        when (result) {
            is BaseResult.Success -> {
                viewModel._blockTopListItems.value = result.data
            }

            is BaseResult.Error -> {}

            is BaseResult.Loading -> {}

            is BaseResult.RequireAppUpdate -> {}

            is BaseResult.RequireAuthorization -> {}
        }
    }
}
