/*
 * Publishes the status returned when a sales token is reactivated; Loading and every failure are
 * ignored, so the last published status stays in place.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus
import kotlinx.coroutines.flow.FlowCollector

class ReActivateSalesTokenCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<SalesTokenActivateStatus>> {

    override suspend fun emit(result: BaseResult<SalesTokenActivateStatus>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            // The bound reference passes result.data straight to setValue, the same as assigning
            // value.
            result.data.let(viewModel._salesTokenReActivationStatus::setValue)
        }
        is BaseResult.RequireAppUpdate -> Unit
        is BaseResult.RequireAuthorization -> Unit
        is BaseResult.Error -> Unit
    }
}
