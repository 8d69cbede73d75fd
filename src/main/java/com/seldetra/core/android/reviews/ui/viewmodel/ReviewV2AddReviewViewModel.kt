/*
 * Holds the state of a product review form as LiveData streams that a screen observes, each with a
 * setter that replaces its value. addNewReview sends a PostReview through the repository's flow
 * and maps each emitted result onto the loading, uploaded and error streams. The media list starts
 * empty and is grown or shrunk by whole-list replacement, with removal matching on mediaUrl.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import kotlinx.coroutines.launch

class ReviewV2AddReviewViewModel(
    private val reviewsRepository: ReviewsRepository
): ReviewV2BaseViewModel(reviewsRepository) {

    var productForReview: ProductForReview? = null

    private val _reviewIsUploaded: MutableLiveData<Boolean> = MutableLiveData()
    val reviewIsUploaded: LiveData<Boolean>
        get() = _reviewIsUploaded

    fun onReviewIsUploaded(value : Boolean) {
        _reviewIsUploaded.value = value
    }

    /**
     * Starts as an empty list rather than null, so addMediaToList normally takes its plus branch.
     */
    private val _reviewsMediaLiveData: MutableLiveData<List<ProductForReviewMedia>> = MutableLiveData(emptyList())
    val reviewsMediaLiveData: LiveData<List<ProductForReviewMedia>>
        get() = _reviewsMediaLiveData

    fun onReviewMediaLiveData(value : List<ProductForReviewMedia>) {
        _reviewsMediaLiveData.value = value
    }

    /**
     * Starts with no value, so observers read null until onSetFitSize is called.
     */
    private val _fitSize: MutableLiveData<FitSize?> = MutableLiveData()
    val fitSize: LiveData<FitSize?>
        get() = _fitSize

    fun onSetFitSize(value : FitSize) {
        _fitSize.value = value
    }

    /**
     * This and the next three occasion flags also start unset and read null until their setters
     * run.
     */
    private val _isLifestyle: MutableLiveData<Boolean?> = MutableLiveData()
    val isLifestyle: LiveData<Boolean?>
        get() = _isLifestyle

    fun onSetIsLifeStyle(value : Boolean) {
        _isLifestyle.value = value
    }

    private val _isAthletic: MutableLiveData<Boolean?> = MutableLiveData()
    val isAthletic: LiveData<Boolean?>
        get() = _isAthletic

    fun onSetIsAthletic(value : Boolean) {
        _isAthletic.value = value
    }

    private val _isWork: MutableLiveData<Boolean?> = MutableLiveData()
    val isWork: LiveData<Boolean?>
        get() = _isWork

    fun onSetIsWork(value : Boolean) {
        _isWork.value = value
    }

    private val _isDress: MutableLiveData<Boolean?> = MutableLiveData()
    val isDress: LiveData<Boolean?>
        get() = _isDress

    fun onSetIsDress(value : Boolean) {
        _isDress.value = value
    }

    private val _isEnableGuideline: MutableLiveData<Boolean> = MutableLiveData()
    val isEnableGuideline: LiveData<Boolean>
        get() = _isEnableGuideline

    fun onSetEnableGuideline(value : Boolean) {
        _isEnableGuideline.value = value
    }

    private val _isReviewLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isReviewLoading: LiveData<Boolean>
        get() = _isReviewLoading

    fun onIsReviewLoading(value : Boolean) {
        _isReviewLoading.value = value
    }


    /**
     * Add a new review for a product
     * @param postReview review to add
     */
    fun addNewReview(postReview: PostReview) {
        // Set before launching so the shared loading state is on even before the flow emits its
        // first result.
        _isLoading.value = true

        viewModelScope.launch {
            reviewsRepository.postReview(postReview)
                .collect {
                    // Recomputed on every emission: true only for Loading, so any other result
                    // clears it.
                    _isLoading.value = it is BaseResult.Loading
                    when (it) {
                    is BaseResult.Loading -> {
                        _isReviewLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isReviewLoading.value = false
                        // Success sets true while every failure branch sets false, so
                        // reviewIsUploaded gets an outcome either way.
                        _reviewIsUploaded.value = true
                    }

                    is BaseResult.Error -> {
                        _isReviewLoading.value = false
                        _reviewIsUploaded.value = false
                        // Falls back to the fixed text "Network Error" when the error carries no
                        // message.
                        _errorMessage.value = it.message ?: "Network Error"
                    }

                    is BaseResult.RequireAuthorization -> {
                        // Unlike Error and RequireAppUpdate, this branch sets no error message.
                        _isReviewLoading.value = false
                        _reviewIsUploaded.value = false
                    }

                        is BaseResult.RequireAppUpdate -> {
                            _isReviewLoading.value = false
                            _reviewIsUploaded.value = false
                            _errorMessage.value = it.message ?: "Network Error"
                        }
                }
            }
        }
    }

    fun addMediaToList(media: ProductForReviewMedia){
        // plus returns a new list, and assigning it notifies observers; for example [a] plus b
        // gives [a, b]. The same item can be added twice.
        if (_reviewsMediaLiveData.value != null) _reviewsMediaLiveData.value = _reviewsMediaLiveData.value!!.plus(media)
        else _reviewsMediaLiveData.value = listOf(media)
    }

    fun removeMediaFromList(media: ProductForReviewMedia){
        if (_reviewsMediaLiveData.value != null) {
            // Drops every entry whose mediaUrl equals the given one, so duplicates sharing that
            // URL go together; nothing happens when the value is null.
            _reviewsMediaLiveData.value = _reviewsMediaLiveData.value!!.filter { it.mediaUrl != media.mediaUrl }
        }
    }

}
