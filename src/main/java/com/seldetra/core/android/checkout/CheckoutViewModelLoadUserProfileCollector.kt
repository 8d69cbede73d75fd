/*
 * Copies the address book out of a loaded user profile into _userAddressBook on success. A sign-in
 * requirement sets the unauthorized message, and other results change nothing.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelLoadUserProfileCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<MagentoUser>> {
    override suspend fun emit(result: BaseResult<MagentoUser>) {
        when (result) {
            is BaseResult.Success -> {
                // A null address list on the profile becomes an empty list, so this field never
                // receives null from here.
                viewModel._userAddressBook.value = result.data.addresses.orEmpty()
            }
            is BaseResult.Error -> {}
            is BaseResult.Loading -> {}
            is BaseResult.RequireAppUpdate -> {
                // No-op
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }

}
