/*
 * Pairs a required media URL with a nullable caption and a MediaReviewType.
 */
package com.seldetra.core.android.reviews.model

data class ProductForReviewMedia(
    val mediaCaption: String?,
    val mediaUrl: String,
    val mediaReviewType: MediaReviewType
)
