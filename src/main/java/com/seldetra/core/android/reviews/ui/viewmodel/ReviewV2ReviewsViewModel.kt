/*
 * Loads a product's reviews and applies up- and down-vote results to them, exposing the reviews
 * and a loading flag as LiveData. Each public method sets the inherited loading flag at once, then
 * launches a coroutine that collects a repository flow of BaseResult values and clears the flag on
 * every result other than Loading. A successful fetch replaces the whole model, while a successful
 * vote swaps only the matching review inside the current model, so votes depend on a fetch having
 * already filled the list. Error, update and authorization results change nothing but the loading
 * flag.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.model.reviewResponseToReviewModelView
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import kotlinx.coroutines.launch

class ReviewV2ReviewsViewModel(
    private val reviewsRepository: ReviewsRepository
) : ReviewV2BaseViewModel(
    reviewsRepository,
) {
    /**
     * Starts from an empty ReviewsModelView rather than null, so observers get a value before any
     * fetch returns.
     */
    private val _reviewsLiveData = MutableLiveData(ReviewsModelView())
    /**
     * Read-only view of the backing field; only this class writes to it.
     */
    val reviewsLIveData: LiveData<ReviewsModelView> get() = _reviewsLiveData

    fun getUserReviews(sku: String) {
        // Set before launching so the loading state shows at once, not only after the flow's first
        // Loading item arrives.
        _isLoading.value = true

        viewModelScope.launch {
            reviewsRepository
                .fetchReviewsList(sku)
                .collect {

                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            // Replaces the whole model with the mapped response; the vote methods
                            // later read this value to find the review to swap.
                            _reviewsLiveData.value = reviewsResponseToReviewsModelView(it.data)
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    fun upVoteReview(reviewId: Int) {
        _isLoading.value = true

        viewModelScope.launch {
            reviewsRepository
                .upVoteReview(reviewId)
                .collect {

                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false

                            // Snapshot of the model that the new list is merged back into.
                            val currentValue = _reviewsLiveData.value
                            val updatedReview = reviewResponseToReviewModelView(it.data)
                            // Replace the voted review in the current list with the updated one
                            val newList =
                                _reviewsLiveData.value?.reviewsList?.let { c ->
                                    ArrayList(c.map { c ->
                                        if (c.id == reviewId)
                                            // Each entry whose id matches reviewId is replaced,
                                            // and the others stay in place. For ids [3, 7, 9] and
                                            // a vote on 7, the result is [3, updated review, 9].
                                            // If no id matches, an equal list is still built and
                                            // posted.
                                            updatedReview
                                        else c
                                    },
                                    )
                                }

                            // Nothing is posted when the model or its list is null, so a vote with
                            // no loaded reviews only clears the loading flag.
                            if (newList != null && currentValue != null) {
                                _reviewsLiveData.value = ReviewsModelView(currentValue, newList)
                            }
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Handles the flow the same way as upVoteReview; only the repository call differs.
     */
    fun downVoteReview(reviewId: Int) {
        _isLoading.value = true

        viewModelScope.launch {
            reviewsRepository
                .downVoteReview(reviewId)
                .collect {

                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false

                            val currentValue = _reviewsLiveData.value
                            val updatedReview = reviewResponseToReviewModelView(it.data)
                            // Replace the voted review in the current list with the updated one
                            val newList =
                                _reviewsLiveData.value?.reviewsList?.let { c ->
                                    ArrayList(c.map { c ->
                                        if (c.id == reviewId)
                                            updatedReview
                                        else c
                                    },
                                    )
                                }

                            // Same null guard as the up-vote path; a new model object is assigned
                            // so LiveData observers are notified.
                            if (newList != null && currentValue != null) {
                                _reviewsLiveData.value = ReviewsModelView(currentValue, newList)
                            }
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }
}
