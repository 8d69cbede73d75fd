/*
 * Collects the Boolean results of a push update and ignores each case, Success and Error alike, so
 * callers see no state change from collecting it.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object UpdatePushCollector : FlowCollector<BaseResult<Boolean>> {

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
