/*
 * Drives a screen that creates a review for one order and posts comments on it, publishing state
 * through LiveData. Callers assign orderData first, because both actions do nothing while it is
 * null. Each action collects a ReviewsRepository flow in viewModelScope and maps every BaseResult
 * onto the inherited loading flag. A successful create publishes the order with the returned data,
 * and a successful comment rebuilds that model with the new comment added.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository

class ReviewV2OrderReviewsViewModel(
    private val reviewsRepository: ReviewsRepository
) : ReviewV2BaseViewModel(reviewsRepository) {

    /**
     * Starts with an empty ReviewsOrderModelView, so observers get a value before any request
     * finishes.
     */
    private val _orderReviewsLiveData: MutableLiveData<ReviewsOrderModelView> =
        MutableLiveData(ReviewsOrderModelView())
    val orderReviewsLiveData: LiveData<ReviewsOrderModelView>
        get() = _orderReviewsLiveData

    /**
     * Read when each action is called, so it must be assigned beforehand.
     */
    var orderData: OrderData? = null

    /**
     * Only createOrderReview writes this, and only ever true; nothing here resets it, so it stays
     * set after a later success.
     */
    private val _reviewError: MutableLiveData<Boolean> = MutableLiveData()
    val reviewError: LiveData<Boolean>
        get() = _reviewError

    fun createOrderReview() {
        // With no orderData nothing is requested, so the loading flag is not raised.
        if (orderData != null) _isLoading.value = true
        orderData?.let { order ->
            viewModelScope.launch {
                reviewsRepository.createOrderReview(order).collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _orderReviewsLiveData.value =
                                ReviewsOrderModelView(
                                    order,
                                    it.data
                                )
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                            // Error, RequireAppUpdate and RequireAuthorization are all handled the
                            // same way: stop loading and flag an error.
                            _reviewError.value = true
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                            _reviewError.value = true
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                            _reviewError.value = true
                        }
                    }
                }
            }
        }
    }

    fun submitOrderReview(
        skuParent: String,
        text: String
    ) {
        // Loading is raised before the coroutine starts, so observers see it at once.
        if (orderData != null) _isLoading.value = true
        viewModelScope.launch {
            orderData?.let {
                viewModelScope.launch {
                    reviewsRepository.postComment(it,skuParent,text).collect {
                        // Unlike createOrderReview, failures here only clear loading and never set
                        // reviewError.
                        when (it){
                            is BaseResult.Error -> _isLoading.value = false
                            is BaseResult.Loading -> _isLoading.value = true
                            is BaseResult.RequireAppUpdate -> _isLoading.value = false
                            is BaseResult.RequireAuthorization -> _isLoading.value = false
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                // Append the posted comment to the current order reviews, if any
                                (orderReviewsLiveData.value as ReviewsOrderModelView?)?.let { v ->
                                    _orderReviewsLiveData.value = ReviewsOrderModelView(
                                        v,
                                        skuParent,
                                        text
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
