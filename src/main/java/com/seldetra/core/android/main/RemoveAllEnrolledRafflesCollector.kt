/*
 * Collects each result of a remove-all-enrolled-raffles request and discards it; holding no state,
 * the single object instance can serve every collection.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

object RemoveAllEnrolledRafflesCollector : FlowCollector<BaseResult<Int>> {

    override suspend fun emit(result: BaseResult<Int>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> Unit
        is BaseResult.RequireAppUpdate -> Unit
        is BaseResult.RequireAuthorization -> Unit
        is BaseResult.Error -> Unit
    }
}
