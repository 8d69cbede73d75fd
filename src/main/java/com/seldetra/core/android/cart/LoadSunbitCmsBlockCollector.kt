/*
 * Stores the Sunbit CMS block items from a flow in the view model when the load succeeds.
 */
package com.seldetra.core.android.cart

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the Sunbit CMS block items and publishes them to the view model.
 */
internal class LoadSunbitCmsBlockCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<out List<CMSBlockListItem>>> {
    override suspend fun emit(result: BaseResult<out List<CMSBlockListItem>>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                // Only Success has an effect; the other outcomes touch no loading flag and keep
                // whatever list was stored before.
                viewModel._cmsBlockSunbitListItems.value = result.data
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
