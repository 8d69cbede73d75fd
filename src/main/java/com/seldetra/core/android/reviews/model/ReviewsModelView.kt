/*
 * Holds the state of a product reviews screen: an optional product, an error flag, summary title,
 * subtitle and star count, and the list of review rows. The secondary constructors either build a
 * default error state or copy an existing view and replace only its review list or only its
 * product, so callers can change one part without restating the others.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcelable
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import kotlinx.parcelize.Parcelize

data class ReviewsModelView(
    val productForReview: ProductForReview? = null,
    val errorView: Boolean,
    val ratingsSummaryTitle: String,
    val starCount: Int,
    val ratingsSummarySubtitle: String,
    val reviewsList: List<ReviewsModelItem>
) {
    /*Default*/
    constructor() : this(
        productForReview = null,
        errorView = true,
        ratingsSummaryTitle = "",
        starCount = 0,
        ratingsSummarySubtitle = "",
        reviewsList = emptyList()
    )

    /*Copy of old item with new reviews*/
    constructor(oldItem: ReviewsModelView, newReviews: List<ReviewsModelItem>) : this(
        productForReview = oldItem.productForReview,
        errorView = oldItem.errorView,
        ratingsSummaryTitle = oldItem.ratingsSummaryTitle,
        starCount = oldItem.starCount,
        ratingsSummarySubtitle = oldItem.ratingsSummarySubtitle,
        reviewsList = newReviews
    )

    /*Update ProductForReview using old Item*/
    constructor(oldItem: ReviewsModelView, productForReview: ProductForReview) : this(
        productForReview = productForReview,
        errorView = oldItem.errorView,
        ratingsSummaryTitle = oldItem.ratingsSummaryTitle,
        starCount = oldItem.starCount,
        ratingsSummarySubtitle = oldItem.ratingsSummarySubtitle,
        reviewsList = oldItem.reviewsList
    )

    @Parcelize
    data class ReviewsModelItem(
        val id: Int,
        val rating: Int,
        val date: String,
        val user: String,
        val reviewText: String,
        val upVoted: String,
        val downVoted: String,
        val reviewTitle: String,
        val media: ReviewsResponse.Media?
    ) : Parcelable
}
