/*
 * Plain value type for a review: rating, user, sku, text, title, best uses and media; only fitSize
 * may be null.
 */
package com.seldetra.core.android.reviews.model

data class PostReview(
    val rating: Int,
    val user: ReviewUser,
    val sku: String,
    val reviewText: String,
    val reviewTitle: String,
    val fitSize: FitSize?,
    val bestUsed: List<BestUses>,
    val media: List<MediaReviewResult>
)
