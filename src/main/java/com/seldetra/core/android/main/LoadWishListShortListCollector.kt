/*
 * Reacts to a wish-list request: Success records in UserStore that the account was fetched after
 * login, and an authorization demand posts a sign-in prompt.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

class LoadWishListShortListCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(result: BaseResult<Boolean>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            // The Boolean payload is not read, so Success marks the account fetched whether it
            // carries true or false.
            UserStore.setAccountFetchedAfterLogin(true)
        }
        is BaseResult.RequireAppUpdate -> Unit
        is BaseResult.Error -> Unit
        is BaseResult.RequireAuthorization -> {
            viewModel._unauthorized.value = "You need to sign in."
        }
    }
}
