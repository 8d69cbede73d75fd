/*
 * Drains the results of removing raffle push data without touching any state. Every case, Success
 * included, has no effect, so collecting it only drives the upstream flow to completion.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object RemoveRafflePushDataCollector : FlowCollector<BaseResult<Int>> {

    override suspend fun emit(value: BaseResult<Int>) {
        when (value) {
            is BaseResult.Loading -> Unit
            // The removed count is read but not used.
            is BaseResult.Success -> value.data
            is BaseResult.Error -> Unit
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }

}
