/*
 * Turns a reviews response result into the review view model for the product detail screen,
 * showing the loading flag while the request runs and clearing it on any outcome.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import kotlinx.coroutines.flow.FlowCollector

class GetUserReviewsCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<ReviewsResponse>> {
    override suspend fun emit(value: BaseResult<ReviewsResponse>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The conversion happens here, so observers of _reviewsLiveData get the view form
                // rather than the raw response. Failures post no reviews.
                viewModel._reviewsLiveData.postValue(reviewsResponseToReviewsModelView(value.data))
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
