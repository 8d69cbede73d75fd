/*
 * Retrofit endpoint declarations for the turnto API under relative V1/turnto paths, resolved
 * against the configured base URL. Every method except postMedia takes an Authorization header
 * value, and request bodies are serialized by whichever converter the Retrofit instance uses.
 * Seven methods return a Response for the caller to inspect, while postQuestion, postAnswer and
 * postMedia return Unit.
 */
package com.seldetra.core.android.common.network.turnto

import com.seldetra.core.android.common.network.model.turnto.CommentsResponse
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TurnToService {

    /**
     * With a Unit return on a suspend function, Retrofit discards the body and throws
     * HttpException on a non-2xx status instead of returning it.
     */
    @POST("V1/turnto/questions")
    suspend fun postQuestion(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    )

    @POST("V1/turnto/questions/{id}/answers")
    suspend fun postAnswer(
        @Header("Authorization") authorization: String
    )

    @GET("V1/turnto/comments")
    suspend fun getComments(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    ): Response<CommentsResponse>

    @POST("V1/turnto/comments")
    suspend fun postOrderComment(
        @Header("Authorization") authorization: String,
        @Body comment: OrderCommentRequest
    ): Response<OrderReviewResponse>

    @POST("V1/turnto/media")
    suspend fun postMedia()

    /**
     * The id is converted to text and substituted for {id}, e.g. id 42 posts to
     * V1/turnto/reviews/42/voteup.
     */
    @POST("V1/turnto/reviews/{id}/voteup")
    suspend fun upVoteReview(
        @Header("Authorization") authorization: String,
        @Path("id") id: Int
    ): Response<ReviewsResponse.Review>

    @POST("V1/turnto/reviews/{id}/votedown")
    suspend fun downVoteReview(
        @Header("Authorization") authorization: String,
        @Path("id") id: Int
    ): Response<ReviewsResponse.Review>

    @POST("V1/turnto/reviews")
    suspend fun postReview(
        @Header("Authorization") authorization: String,
        @Body review: TurnToReviewRequest
    ): Response<ReviewsResponse.Review>

    @GET("V1/turnto/reviews")
    suspend fun getReviews(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    ): Response<ReviewsResponse>

    /**
     * The order review body is posted to the orders/create path, and the reply uses the same
     * OrderReviewResponse type as postOrderComment.
     */
    @POST("V1/turnto/orders/create")
    suspend fun postOrderReview(
        @Header("Authorization") authorization: String,
        @Body orderReview: OrderReviewRequest
    ): Response<OrderReviewResponse>
}
