/*
 * Maps a reviews request onto the view model, keeping the shared _isLoading flag in step with the
 * flow and publishing reviews only on Success. Error, RequireAppUpdate and RequireAuthorization
 * just clear the flag, so observers keep whatever reviews were last posted.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import kotlinx.coroutines.flow.FlowCollector

internal class GetUserReviewsCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<ReviewsResponse>> {
    override suspend fun emit(value: BaseResult<ReviewsResponse>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The raw response goes through reviewsResponseToReviewsModelView before posting,
                // so observers of _reviewsLiveData never receive the response type itself.
                viewModel._reviewsLiveData.postValue(reviewsResponseToReviewsModelView(value.data))
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
