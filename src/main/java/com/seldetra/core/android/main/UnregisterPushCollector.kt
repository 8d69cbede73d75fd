/*
 * Reports the outcome of unregistering push to MainViewModel. Success sets _pushSubscribeConfirm
 * to true, and Error sets it to false.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class UnregisterPushCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(value: BaseResult<Boolean>) {
        // Unlike the removal collectors, this one never touches _isLoading. Loading,
        // RequireAppUpdate and RequireAuthorization leave _pushSubscribeConfirm unchanged.
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> viewModel._pushSubscribeConfirm.value = true
            is BaseResult.Error -> viewModel._pushSubscribeConfirm.value = false
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }

}
