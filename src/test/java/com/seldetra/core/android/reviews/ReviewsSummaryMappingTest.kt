/*
 * Maps a reviews API response to the model that the reviews summary and list show, through
 * reviewsResponseToReviewsModelView. The helpers build a review with fixed text, votes and user,
 * and a page around a list of reviews. The tests check the counts, the average and the per-review
 * fields, the empty-page wording, and the error view for a missing list.
 */
package com.seldetra.core.android.reviews

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReviewsSummaryMappingTest {
    /**
     * Every review built here has 3 up votes, 1 down vote, no date and the user "Ann" "Lee"; only
     * the id, rating and title vary.
     */
    private fun review(id: Int?, rating: Int, title: String?) = ReviewsResponse.Review(id, rating, title, "Fits well", null, 3, 1,
        null, null, ReviewsResponse.User(null, "Ann", "Lee", null, null, null, null), null, null, null)

    /**
     * The page's total is the list size, or null when the list itself is null.
     */
    private fun page(reviews: List<ReviewsResponse.Review>?) = ReviewsResponse(reviews, 0, 10, reviews?.size, null)

    @Test
    fun summaryCountsThePageAndRoundsTheAverageRating() {
        // Ratings 5 and 4 average to 4.5, shown as "4.5 out of 5 stars", and the star count is 5.
        val view = reviewsResponseToReviewsModelView(page(listOf(review(7, 5, "Great"), review(null, 4, null))))

        assertEquals("2 ratings", view.ratingsSummaryTitle)
        assertEquals("4.5 out of 5 stars", view.ratingsSummarySubtitle)
        assertEquals(5, view.starCount)
        val second = view.reviewsList[1]
        // A null id becomes 0 and a null title becomes "". First and last names are joined with a
        // space, votes become the strings "3" and "1", and the missing date becomes "".
        assertEquals(listOf(0, 4, "", "Ann Lee", "3", "1", ""), listOf(second.id, second.rating, second.reviewTitle, second.user, second.upVoted, second.downVoted, second.date))
    }

    @Test
    fun emptyPageAsksForTheFirstReviewAndMissingListIsTheErrorView() {
        val empty = reviewsResponseToReviewsModelView(page(emptyList()))
        // An empty list gives "No Ratings", an invitation to write the first review, and zero
        // stars.
        assertEquals(listOf("No Ratings", "Be the first to review this item", 0), listOf(empty.ratingsSummaryTitle, empty.ratingsSummarySubtitle, empty.starCount))
        // A null review list sets errorView instead of producing an empty summary.
        assertTrue(reviewsResponseToReviewsModelView(page(null)).errorView)
    }
}
