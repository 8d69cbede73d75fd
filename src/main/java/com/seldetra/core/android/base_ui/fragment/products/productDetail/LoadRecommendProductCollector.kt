/*
 * Filters recommendation results down to the profile tagged with the configured recommend tag. It
 * converts that profile's products to `ProductItem` and posts them to
 * `_recommendProductsLiveData`. Only Success has any effect; Loading never raises the spinner
 * here.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.product.model.recommendProductToProductItem
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.flow.FlowCollector

class LoadRecommendProductCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<List<SPRecommendResponseItem>>> {
    override suspend fun emit(value: BaseResult<List<SPRecommendResponseItem>>) {
        when (value) {
            is BaseResult.Success -> {
                // This clears a loading state that other collectors may have set, even though this
                // collector's Loading branch does nothing.
                viewModel._isLoading.postValue(false)
                // Publish the products of every profile whose tag matches the configured recommend tag
                val searchSpringRecommendTag = UserStore.getSearchSpringRecommendTag()
                value.data.forEach {
                    // A response item with no profile yields a null tag through the safe call.
                    if (it.profile?.tag == searchSpringRecommendTag) {
                        // A matching profile with null `results` posts nothing, while an empty
                        // `results` list posts an empty list.
                        it.results?.map { product -> recommendProductToProductItem(product) }?.let {
                            // Each matching profile posts again, in response order. LiveData's
                            // `postValue` keeps only the latest pending value, so observers may
                            // see just the last match.
                            viewModel._recommendProductsLiveData.postValue(it)
                        }
                    }
                }
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
            is BaseResult.Loading -> {}
        }
    }
}
