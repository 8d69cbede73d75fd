/*
 * Handles the result of reserving an order increment id. On success a non-null id is published to
 * _incrementIdReserveForAffirm, and on error the message goes to _errorMessage. Loading,
 * app-update and sign-in results are ignored.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.order.ReserveIncrementIdResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelReserveIncrementIdCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<ReserveIncrementIdResponse>> {
    override suspend fun emit(result: BaseResult<ReserveIncrementIdResponse>) {
        when (result) {
            is BaseResult.Success -> {
                // A success whose incrementId is null leaves any previously reserved id untouched.
                result.data.incrementId?.let {
                    viewModel._incrementIdReserveForAffirm.value = it
                }
            }
            is BaseResult.Loading -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
            is BaseResult.Error -> {
                viewModel._errorMessage.value = result.message
            }
        }
    }
}
