/*
 * Collects the user-reviews request. It shows the spinner while loading. On Success it converts
 * the raw `ReviewsResponse` into the reviews view form and posts it to `_reviewsLiveData`. Any
 * non-success result only clears loading and leaves the last posted reviews in place.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView

import kotlinx.coroutines.flow.FlowCollector

class GetUserReviewsCollector(private val viewModel: ProductDetailViewModelDeprecated) :
    FlowCollector<BaseResult<ReviewsResponse>> {
    override suspend fun emit(value: BaseResult<ReviewsResponse>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The conversion runs here in the collecting coroutine, before posting, so
                // observers receive the converted form rather than the network response.
                viewModel._reviewsLiveData.postValue(reviewsResponseToReviewsModelView(value.data))
            }
            is BaseResult.Error ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization ->{
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
