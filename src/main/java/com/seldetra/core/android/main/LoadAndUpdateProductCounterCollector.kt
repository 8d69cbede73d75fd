/*
 * Mirrors a cart-total request into the main view model: Loading raises the shared _isLoading
 * flag, every other outcome lowers it, and only Success may also update the cart counter.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadAndUpdateProductCounterCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<CartTotal>> {

    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // A null itemQTY leaves the counter at its previous value; otherwise the quantity
                // goes through toInt, so a total of 3 items publishes 3.
                result.data.itemQTY?.let {
                    viewModel._updatedCartCounter.value = it.toInt()
                }
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
