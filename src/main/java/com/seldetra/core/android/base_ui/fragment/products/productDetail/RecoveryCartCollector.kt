/*
 * Routes each cart-total result into ProductDetailViewModel's state. Loading raises the loading
 * flag, and every other result lowers it. Only a success also resets the fast cart status in
 * UserStore and publishes the cart total.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import ps.j

@Suppress("UNCHECKED_CAST")
internal class RecoveryCartCollector(val viewModel: ProductDetailViewModel) :
    j<BaseResult<CartTotal>> {
    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                UserStore.resetFastCartStatus()
                viewModel._cartTotalLiveData.value = result.data
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
