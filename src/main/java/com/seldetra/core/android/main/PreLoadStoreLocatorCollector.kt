/*
 * Watches a store-locator preload only for an authorization demand, which posts a sign-in prompt
 * to _unauthorized; all other results, Success included, are discarded.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class PreLoadStoreLocatorCollector(
    private val viewModel: MainViewModel
) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(result: BaseResult<Boolean>) = when(result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> Unit
        is BaseResult.Error -> Unit
        is BaseResult.RequireAppUpdate -> Unit
        is BaseResult.RequireAuthorization -> {
            // Same fixed text the raffle and wish-list collectors post.
            viewModel._unauthorized.value = "You need to sign in."
        }
    }
}
