/*
 * One media entry of a review, where image, url and id may be null.
 */
package com.seldetra.core.android.reviews.model

data class MediaReviewResult(
    val type: MediaReviewType,
    val image: String?,
    val url: String?,
    val caption: String,
    val id: Int?
)
