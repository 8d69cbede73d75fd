/*
 * Picks the recommendation group whose profile tag matches the stored SearchSpring recommend tag,
 * converts its results to product items and posts them. It never raises the loading flag and
 * ignores every non-success outcome.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.product.model.recommendProductToProductItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

class LoadRecommendProductCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<List<SPRecommendResponseItem>>> {
    override suspend fun emit(value: BaseResult<List<SPRecommendResponseItem>>) {
        when (value) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // Read once per emission, so the tag stored at that moment decides which profile
                // is shown.
                val recommendTag = UserStore.getSearchSpringRecommendTag()
                // Each matching item posts its own list. If two items share the tag, both are
                // posted in order, and observers may see only the last, because postValue keeps
                // only the newest pending value.
                value.data.forEach { item ->
                    if (item.profile?.tag == recommendTag) {
                        val list = item.results?.map { recommendProductToProductItem(it) }
                        list?.let {
                            viewModel._recommendProductsLiveData.postValue(it)
                        }
                    }
                }
            }
            is BaseResult.Error -> {
            }
            is BaseResult.RequireAppUpdate -> {
            }
            is BaseResult.RequireAuthorization -> {
            }
        }
    }
}
