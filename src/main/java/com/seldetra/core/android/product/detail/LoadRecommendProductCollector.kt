/*
 * From a recommendation response that may hold several profiles, picks the entries whose profile
 * tag equals the tag read from UserStore. It converts their results to product items and posts
 * them. Loading and the failure states do nothing, so this collector never raises _isLoading and
 * only lowers it on Success.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.product.model.recommendProductToProductItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal class LoadRecommendProductCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<out List<SPRecommendResponseItem>>> {
    override suspend fun emit(value: BaseResult<out List<SPRecommendResponseItem>>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The tag is read once per Success, before the loop, and compared against each
                // item's profile tag.
                val searchSpringRecommendTag = UserStore.getSearchSpringRecommendTag()
                value.data.forEach { spRecommendResponseItem ->
                    if (spRecommendResponseItem.profile?.tag == searchSpringRecommendTag) {
                        spRecommendResponseItem.results?.let { results ->
                            val productItems = results.map { result ->
                                recommendProductToProductItem(result)
                            }
                            // Each matching item posts its own list, so with two matches the
                            // second post replaces the first for observers. A match whose results
                            // are null posts nothing.
                            viewModel._recommendProductsLiveData.postValue(productItems)
                        }
                    }
                }
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
