/*
 * Turns a push-registration result into a confirmation flag: Success sets _pushSubscribeConfirm
 * true and Error sets it false.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class RegisterPushCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<Boolean>> {

    /**
     * The Boolean payload is not read; RequireAppUpdate and RequireAuthorization leave the flag at
     * its previous value.
     */
    override suspend fun emit(result: BaseResult<Boolean>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            viewModel._pushSubscribeConfirm.value = true
        }
        is BaseResult.RequireAppUpdate -> Unit
        is BaseResult.Error -> {
            viewModel._pushSubscribeConfirm.value = false
        }
        is BaseResult.RequireAuthorization -> Unit
    }
}
