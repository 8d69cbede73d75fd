/*
 * Describes the JSON body of a review submission: a rating, the reviewer's name and email, the
 * SKUs being reviewed, a title and text, and per-dimension integer scores.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnToReviewRequest(
    val rating: Int,
    val user: User,
    val catalogItems: List<CatalogItem>,
    val text: String,
    val title: String,
    val dimensions: List<Dimensions>,
    val media: Media
) {
    @JsonClass(generateAdapter = true)
    data class User(
        val firstName: String,
        val lastName: String,
        val emailAddress: String
    )

    @JsonClass(generateAdapter = true)
    data class CatalogItem(
        val sku: String
    )

    @JsonClass(generateAdapter = true)
    data class Dimensions(
        val value: Int
    )

    /**
     * Photos carry their image inline as the string in b64data, while videos are referenced only
     * by url; either list may be empty.
     */
    @JsonClass(generateAdapter = true)
    data class Media(
        val photo: List<Photo>,
        val video: List<Video>
    )

    @JsonClass(generateAdapter = true)
    data class Photo(
        val caption: String,
        val b64data: String
    )

    @JsonClass(generateAdapter = true)
    data class Video(
        val caption: String,
        val url: String
    )
}
