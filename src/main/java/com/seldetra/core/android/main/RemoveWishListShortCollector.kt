/*
 * Collects the Boolean results of removing a short wish list entry and discards every case. As a
 * stateless object, one instance can serve any number of collections.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object RemoveWishListShortCollector : FlowCollector<BaseResult<Boolean>> {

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
