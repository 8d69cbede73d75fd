/*
 * Turns each result of the newsletter subscription lookup into checkout state. On success it sets
 * the subscribe toggle through onSetSubscribe and then stores the raw status. A sign-in
 * requirement posts a message to the unauthorized field. Errors, loading and app-update results
 * change nothing.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelLoadSubscribeStatusCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<SubscribeStatus>> {
    override suspend fun emit(result: BaseResult<SubscribeStatus>) {
        when (result) {
            is BaseResult.Success -> {
                // DEFAULT means no choice is recorded, so the toggle falls back to the config's
                // defaultValue, or to false when the config is null. Any other status turns the
                // toggle on only for SUBSCRIBED.
                if (result.data == SubscribeStatus.DEFAULT) {
                    val value =
                        viewModel.newsLetterConfig.value?.defaultValue
                            ?: false
                    viewModel.onSetSubscribe(value)
                } else {
                    viewModel.onSetSubscribe(result.data == SubscribeStatus.SUBSCRIBED)
                }

                viewModel._subscribeStatus.value = result.data
            }

            is BaseResult.Error -> {}

            is BaseResult.Loading -> {}

            is BaseResult.RequireAppUpdate -> {
                // No op
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
