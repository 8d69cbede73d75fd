/*
 * Turns a network reviews response into the screen model, with the outer function choosing one of
 * three states from the reviews list and mapping each review through the row function below.
 */
@file:JvmName("ReviewsModelViewKt")

package com.seldetra.core.android.reviews.model

import com.seldetra.core.android.common.extenstion.formatTurnToServerFormatToViewTimeDefaults
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.ReviewsModelView.ReviewsModelItem
import kotlin.math.roundToInt

val reviewsResponseToReviewsModelView: (ReviewsResponse) -> ReviewsModelView = {
    val reviews = it.reviews

    when {
        // A missing list gives the default constructor's error state with empty text.
        reviews == null -> ReviewsModelView()
        // An empty list is not an error. For example, 12 reviews with productRatingValue 4.5 give
        // "12 ratings", starCount 5 and "4.5 out of 5 stars".
        reviews.isEmpty() -> ReviewsModelView(
            errorView = false,
            ratingsSummaryTitle = "No Ratings",
            ratingsSummarySubtitle = "Be the first to review this item",
            reviewsList = emptyList(),
            starCount = 0
        )
        else -> ReviewsModelView(
            errorView = false,
            ratingsSummaryTitle = "${reviews.size} ratings",
            starCount = it.productRatingValue.roundToInt(),
            ratingsSummarySubtitle = "${it.productRatingValue} out of 5 stars",
            reviewsList = reviews.map(reviewResponseToReviewModelView)
        )
    }
}

/**
 * Missing id and rating become 0, and missing date, text and title become "".
 */
val reviewResponseToReviewModelView: (ReviewsResponse.Review) -> ReviewsModelItem = { it ->
    ReviewsModelItem(
        id = it.id ?: 0,
        rating = it.rating ?: 0,
        date = it.dateCreated?.formatTurnToServerFormatToViewTimeDefaults() ?: "",
        user = "${it.user?.firstName} ${it.user?.lastName}",
        reviewText = it.text ?: "",
        upVoted = "${it.upVotes}",
        downVoted = "${it.downVotes}",
        reviewTitle = it.title ?: "",
        media = it.media
    )
}
