/*
 * Wraps TurnToService for review, comment, vote and order-review calls, with each method
 * forwarding to its service counterpart and returning the raw Retrofit Response unchanged. The
 * authorization string goes straight into the Authorization header with no prefix added, so
 * callers supply the complete header value. Nothing is cached or retried here.
 */
package com.seldetra.core.android.common.network.turnto

import com.seldetra.core.android.common.network.model.turnto.CommentsResponse
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest
import retrofit2.Response

class TurnToClient(
    private val turnToService: TurnToService
) {
    /**
     * page is passed to the service's sku parameter, so it is sent as the sku query value of the
     * comments request.
     */
    suspend fun getComments(authorization: String, page: String): Response<CommentsResponse> {
        return turnToService.getComments(authorization, page)
    }

    suspend fun postOrderComment(
        authorization: String,
        comment: OrderCommentRequest
    ): Response<OrderReviewResponse> {
        return turnToService.postOrderComment(authorization, comment)
    }

    /**
     * id fills the {id} segment of the voteup path, and the response body is parsed as a single
     * review.
     */
    suspend fun upVoteReviews(authorization: String, id: Int): Response<ReviewsResponse.Review> {
        return turnToService.upVoteReview(authorization, id)
    }

    suspend fun downVoteReview(authorization: String, id: Int): Response<ReviewsResponse.Review> {
        return turnToService.downVoteReview(authorization, id)
    }

    suspend fun postReview(
        authorization: String,
        review: TurnToReviewRequest
    ): Response<ReviewsResponse.Review> {
        return turnToService.postReview(authorization, review)
    }

    suspend fun getReviews(
        authorization: String,
        sku: String
    ): Response<ReviewsResponse> {
        return turnToService.getReviews(authorization, sku)
    }

    suspend fun postOrderReview(
        authorization: String,
        orderReview: OrderReviewRequest
    ): Response<OrderReviewResponse> {
        return turnToService.postOrderReview(authorization, orderReview)
    }

}
