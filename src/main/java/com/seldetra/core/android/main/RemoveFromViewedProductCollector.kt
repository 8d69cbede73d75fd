/*
 * Collects the Boolean results of removing a viewed product and ignores every case, so collecting
 * it only makes the upstream flow run. As an object it holds no state.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object RemoveFromViewedProductCollector : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> Unit
            is BaseResult.Error -> Unit
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }

}
