/*
 * A page of product reviews is described as Moshi codegen data classes whose fields are all
 * nullable, so an absent key decodes to null instead of failing. Nested types cover each review,
 * its author, the catalog items it rates with their star counts, and its media. Only the media
 * types are Parcelable.
 */
package com.seldetra.core.android.common.network.model.turnto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** A page of product reviews as the review service returns it (read by ReviewsResponseJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ReviewsResponse(
    val reviews: List<Review>?,
    val offset: Int?,
    val limit: Int?,
    val total: Int?,
    val errors: List<Errors>?,
) {
    /** The mean star rating of the reviews, to one decimal (e.g. 4.5). */
    val productRatingValue: Double
        get() = reviews.orEmpty().mapNotNull { it.rating }.average().let { Math.round(it * 10) / 10.0 }

    /**
     * A review without a rating is skipped by productRatingValue. Ratings 4, 4 and 5 average
     * 4.333, which rounds to 43 and then gives 4.3. If no review has a rating, the average is NaN,
     * Math.round turns that into 0, and the value is 0.0.
     */
    @JsonClass(generateAdapter = true)
    data class Review(
        val id: Int?,
        val rating: Int?,
        val title: String?,
        val text: String?,
        val reviewedFlag: Boolean?,
        val upVotes: Int?,
        val downVotes: Int?,
        val dateCreated: String?,
        val errors: List<Errors>?,
        val user: User?,
        val catalogItems: List<CatalogItem>?,
        val date: String?,
        val media: Media?,
    )

    @JsonClass(generateAdapter = true)
    data class Errors(val message: String?, val code: Int?)

    @JsonClass(generateAdapter = true)
    data class User(
        val nickName: String?,
        val firstName: String?,
        val lastName: String?,
        val emailAddress: String?,
        val city: String?,
        val state: String?,
        val country: String?,
    )

    @JsonClass(generateAdapter = true)
    data class CatalogItem(
        val sku: String?,
        val title: String?,
        val reviewCount: Int?,
        val ratingCount: Int?,
        val averageRating: Float?,
        val ratingBreakdown: RatingBreakdown?,
    )

    @JsonClass(generateAdapter = true)
    data class RatingBreakdown(val stars1: Int?, val stars2: Int?, val stars3: Int?, val stars4: Int?, val stars5: Int?)

    /**
     * Parcelize generates the parcel code for Media, Photo and Video. This works because the lists
     * inside Media hold only these Parcelable types.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Media(val photo: List<Photo>?, val video: List<Video>?) : Parcelable

    /** title holds the "normalUrl" of the photo. */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Photo(val id: Int?, val caption: String?, val title: String?, val thumbnailUrl: String?, val originalUrl: String?) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(val id: Int?, val caption: String?, val providedLink: String?, val thumbnailUrl: String?, val html: String?) : Parcelable
}
