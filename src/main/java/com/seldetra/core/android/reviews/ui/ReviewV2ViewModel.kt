/*
 * Turns user actions on product reviews into repository requests and publishes their outcomes as
 * LiveData. Product reviews are fetched by SKU into one holder, and up- or down-votes swap the
 * returned review into that holder's list by id. Order reviews depend on the public orderData
 * field, which callers must set before createOrderReview or submitOrderReview, since both send
 * nothing while it is null. Each request collects a flow of BaseResult values and handles them in
 * emission order, and only a Success changes the published review state.
 */
package com.seldetra.core.android.reviews.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.model.reviewResponseToReviewModelView
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import kotlinx.coroutines.launch

/**
 * Holds product reviews and the order-review state as LiveData. Every action that sends a request
 * raises the loading flag before launching. Every result other than Loading clears it again, so a
 * failed request never leaves the flag set.
 */
class ReviewV2ViewModel(
    private val reviewsRepository: ReviewsRepository,
) : CoroutinesViewModel() {

    /**
     * Shared input for createOrderReview and submitOrderReview; while it is null, neither sends a
     * request nor raises the loading flag.
     */
    var orderData: OrderData? = null

    // For all available users reviews by product
    private val _reviewsLiveData = MutableLiveData<ReviewsModelView>(ReviewsModelView())
    /**
     * Read-only view of the same holder; it starts as an empty ReviewsModelView, so observers get
     * a non-null value before any fetch completes.
     */
    val reviewsLIveData = _reviewsLiveData as LiveData<ReviewsModelView>

    // For order review
    private val _orderReviewsLiveData = MutableLiveData<ReviewsOrderModelView>(ReviewsOrderModelView())
    /**
     * Starts as an empty ReviewsOrderModelView, so the update in submitOrderReview finds a current
     * value even before createOrderReview has succeeded.
     */
    val orderReviewsLiveData = _orderReviewsLiveData as LiveData<ReviewsOrderModelView>


    // Get reviews by product Code
    fun getUserReviews(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            // A Loading that follows another result sets the flag again, and Success replaces the
            // whole holder with the converted response, discarding any vote updates merged into
            // the earlier list.
            reviewsRepository.fetchReviewsList(sku).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _reviewsLiveData.value = reviewsResponseToReviewsModelView(it.data)
                    }
                }
            }
        }
    }

    // For one product by order
    fun createOrderReview() {
        // Checked apart from the let below so the flag is raised only when a request will actually
        // be launched.
        if (orderData != null) _isLoading.value = true
        orderData?.let { orderData ->
            viewModelScope.launch {
                reviewsRepository.createOrderReview(orderData).collect {
                    when (it) {
                        is BaseResult.Loading -> _isLoading.value = true
                        is BaseResult.RequireAppUpdate -> _isLoading.value = false
                        is BaseResult.RequireAuthorization -> _isLoading.value = false
                        is BaseResult.Error -> _isLoading.value = false
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            val response = it.data
                            // Pairs the orderData captured when this call began with the response,
                            // so reassigning the field while the request runs does not change what
                            // is published here.
                            _orderReviewsLiveData.value = ReviewsOrderModelView(
                                orderData = orderData,
                                orderTurnToData = response
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitOrderReview(skuParent: String, text: String) {
        if (orderData != null) _isLoading.value = true
        viewModelScope.launch {
            orderData?.let { orderData ->
                viewModelScope.launch {
                    reviewsRepository.postComment(orderData, skuParent, text).collect {
                        when (it) {
                            is BaseResult.Loading -> _isLoading.value = true
                            is BaseResult.RequireAppUpdate -> _isLoading.value = false
                            is BaseResult.RequireAuthorization -> _isLoading.value = false
                            is BaseResult.Error -> _isLoading.value = false
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                val response = it.data
                                // Builds on the currently published order state: the new holder is
                                // made from it plus the submitted skuParent and text, and nothing
                                // is published if that state is null.
                                orderReviewsLiveData.value?.let { modelView ->
                                    _orderReviewsLiveData.value = ReviewsOrderModelView(
                                        modelView,
                                        skuParent,
                                        text,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the vote for one review; on Success the review returned by the server is merged into
     * the product list instead of fetching the whole list again.
     */
    fun upVoteReview(reviewId: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository.upVoteReview(reviewId).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Snapshot of the holder taken before mapping; when it is null the list is
                        // null too and nothing is published.
                        val currentModelView = _reviewsLiveData.value
                        val reviewModelView =
                            reviewResponseToReviewModelView(it.data)
                        // Replace the voted review with the updated one
                        val list = _reviewsLiveData.value?.reviewsList?.map {
                            // Every entry whose id equals reviewId is swapped for the server's
                            // version and the rest are kept; for ids [3, 7, 9] and reviewId 7 only
                            // the middle entry changes, and if no id matches, the same entries are
                            // published again.
                            if (it.id == reviewId) {
                                reviewModelView
                            } else it
                        }
                        list?.let { updatedList ->
                            if (currentModelView != null) {
                                // A new holder built from the current one and the mapped list is
                                // published, which notifies observers of the changed vote.
                                _reviewsLiveData.value =
                                    ReviewsModelView(currentModelView, updatedList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as upVoteReview with only the repository call different; on Success the returned
     * review replaces the entry with the matching id.
     */
    fun downVoteReview(reviewId: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository.downVoteReview(reviewId).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        val currentModelView = _reviewsLiveData.value
                        val reviewModelView =
                            reviewResponseToReviewModelView(it.data)
                        // Replace the voted review with the updated one
                        val list = _reviewsLiveData.value?.reviewsList?.map {
                            // Duplicate ids are all replaced, since map checks every entry rather
                            // than stopping at the first match.
                            if (it.id == reviewId) {
                                reviewModelView
                            } else it
                        }
                        list?.let { updatedList ->
                            if (currentModelView != null) {
                                _reviewsLiveData.value =
                                    ReviewsModelView(currentModelView, updatedList)
                            }
                        }
                    }
                }
            }
        }
    }
}
