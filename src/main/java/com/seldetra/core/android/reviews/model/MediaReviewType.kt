/*
 * Kind of media a MediaReviewResult holds, either a photo or a video.
 */
package com.seldetra.core.android.reviews.model

enum class MediaReviewType {
    PHOTO,
    VIDEO
}
