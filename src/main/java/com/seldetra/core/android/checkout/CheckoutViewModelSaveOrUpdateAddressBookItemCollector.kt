/*
 * Publishes the address list returned after saving or updating an address book item to
 * _userAddressBook, replacing the whole list rather than merging into it. A sign-in requirement
 * sets the unauthorized message. Errors, loading and app-update results are ignored, so the list
 * stays as it was.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelSaveOrUpdateAddressBookItemCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<AddressBookItem>>> {
    override suspend fun emit(result: BaseResult<List<AddressBookItem>>) {
        when (result) {
            is BaseResult.Success -> {
                viewModel._userAddressBook.value = result.data
            }
            is BaseResult.Loading -> {}
            is BaseResult.RequireAppUpdate -> {
                // No-op
            }
            is BaseResult.Error -> {}

            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
