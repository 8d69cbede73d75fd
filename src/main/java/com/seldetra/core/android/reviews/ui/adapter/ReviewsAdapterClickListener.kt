/*
 * Callbacks that receive a review's id when its vote is tapped.
 */
package com.seldetra.core.android.reviews.ui.adapter

interface ReviewsAdapterClickListener {
    fun actionVoteUp(reviewId: Int)
    fun actionVoteDown(reviewId: Int)
}
