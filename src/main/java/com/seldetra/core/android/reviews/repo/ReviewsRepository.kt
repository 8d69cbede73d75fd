/*
 * Builds requests for the TurnTo reviews service and wraps each network call in a cold flow of
 * BaseResult values. Each public call first reads the user token from UserStore and builds its
 * request body on the caller's thread. It then returns a flow that, once collected, emits Loading,
 * makes one TurnToClient call upstream on Dispatchers.IO, and emits Error and/or Success.
 * Exceptions thrown inside a flow are caught and emitted as Error values, so they do not reach the
 * collector as exceptions. Moshi is used only to parse the error body of a posted review.
 */
package com.seldetra.core.android.reviews.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.extenstion.toEncodedTurnToSKU
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest
import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.reviews.model.BestUses
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.utils.UserStore
import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

// The user token and request bodies are read when a flow is created, not when it is collected.
class ReviewsRepository(
    private val turnToClient: TurnToClient,
    private val appConfig: MainAppConfig,
    private val moshi: Moshi,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * The returned flow is cold, so nothing is requested until it is collected. Each collection
     * repeats the request with the token captured here. The SKU is encoded inside the try, so an
     * exception from toEncodedTurnToSKU also becomes an Error.
     */
    fun fetchReviewsList(sku: String) = run {
        val token = UserStore.getUserToken()

        flow {
            try {
                emit(BaseResult.Loading())
                val encodedSku = sku.toEncodedTurnToSKU()

                // A null token throws inside the try, so the collector gets an Error instead of a
                // crash. A successful response with no body emits only Loading.
                val response = turnToClient.getReviews(token!!, encodedSku)
                // The Error branch does not return, so the body check below still runs. Whether
                // Success follows the Error depends only on what body() yields.
                if (!response.isSuccessful) {
                    emit(BaseResult.Error(message = "Network Error"))
                }
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                // Any exception, including the one raised by a null token, ends the flow with an
                // Error that carries the exception. Its message is used, or "Network Error" when
                // the message is null.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getComments() {

    }

    suspend fun getQuestions() {

    }

    /**
     * run gives the photo loop a label, so return@run can make the whole function return an early
     * flowOf(Error) before any request is built.
     */
    fun postReview(postReview: PostReview) = run {
        val token = UserStore.getUserToken()

        // Fit size adds at most one dimension: SMALL gives 1, TRUE_TO_SIZE gives 2 and LARGE gives
        // 3. A null fitSize adds nothing.
        val dimensions = mutableListOf<TurnToReviewRequest.Dimensions> ()
        if (postReview.fitSize != null) {
            when (postReview.fitSize) {
                FitSize.SMALL -> dimensions.add(TurnToReviewRequest.Dimensions(1))
                FitSize.TRUE_TO_SIZE -> dimensions.add(TurnToReviewRequest.Dimensions(2))
                FitSize.LARGE -> dimensions.add(TurnToReviewRequest.Dimensions(3))
            }
        }

        // Best uses are checked in a fixed order, whatever their order in the list. For example,
        // fitSize LARGE with bestUsed [WORK, LIFESTYLE] gives dimensions 3, 4, 6. Duplicates in
        // bestUsed still add each value only once.
        if (!postReview.bestUsed.isNullOrEmpty()) {
            if (postReview.bestUsed?.contains(BestUses.LIFESTYLE) == true)
                dimensions.add(TurnToReviewRequest.Dimensions(4))

            if (postReview.bestUsed?.contains(BestUses.ATHLETIC) == true)
                dimensions.add(TurnToReviewRequest.Dimensions(5))

            if (postReview.bestUsed?.contains(BestUses.WORK) == true)
                dimensions.add(TurnToReviewRequest.Dimensions(6))

            if (postReview.bestUsed?.contains(BestUses.DRESS) == true)
                dimensions.add(TurnToReviewRequest.Dimensions(7))
        }

        val photoList = mutableListOf<TurnToReviewRequest.Photo> ()
        val videoList = mutableListOf<TurnToReviewRequest.Video> ()

        // Photos are read and encoded when postReview is called, on the caller's thread and
        // outside the flow's try. A file that cannot be decoded gives a flow of that one Error,
        // and nothing is posted. Photos with no url are skipped.
        postReview.media.filter { it.type == MediaReviewType.PHOTO }.forEach {
            if (it.url != null) {
                val bitmap = BitmapFactory.decodeFile(it.url)
                    ?: return@run flowOf(BaseResult.Error(message = "The photo could not be read."))
                val outStream = ByteArrayOutputStream()
                // The decoded bitmap is re-encoded as JPEG at quality 40 (out of 100). It is held
                // fully in memory as bytes and then as a base64 string, so memory use grows with
                // the number and size of photos.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outStream)
                val byteArray = outStream.toByteArray()
                val base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT)

                // The base64 text is wrapped in a data URI with the image/jpeg type, matching the
                // JPEG format used above.
                photoList.add(TurnToReviewRequest.Photo(it.caption, "data:image/jpeg;base64,$base64Image"))
            }
        }

        // Videos are sent by reference only; no file is read. A video whose url is null is sent
        // with an empty string instead of being skipped as photos are.
        postReview.media.filter { it.type == MediaReviewType.VIDEO }.forEach {
            videoList.add(TurnToReviewRequest.Video(it.caption, it.url ?: ""))
        }
        val reviewMedia = TurnToReviewRequest.Media(photoList, videoList)

        // The review names a single catalog item, whose SKU is encoded the same way as in
        // fetchReviewsList.
        val postReviewRequest = TurnToReviewRequest(
            rating = postReview.rating,
            user = TurnToReviewRequest.User(
                firstName = postReview.user.firstName,
                lastName = postReview.user.lastName,
                emailAddress = postReview.user.email
            ),
            catalogItems = listOf(
                TurnToReviewRequest.CatalogItem(
                    sku = postReview.sku.toEncodedTurnToSKU()
                )
            ),
            text = postReview.reviewText,
            title = postReview.reviewTitle,
            dimensions = dimensions,
            media = reviewMedia
        )

        flow {
            try {
                emit(BaseResult.Loading())

                // This call does not check isSuccessful; the outcome is decided by which of
                // errorBody and body are present.
                val result = turnToClient.postReview(
                    authorization = token!!,
                    review = postReviewRequest
                )

                // The error body is parsed as a ReviewsResponse.Review and its first error message
                // is shown. If fromJson returns null or the errors list is empty, the message
                // falls back to "Network Error". Malformed JSON throws into the catch, so the
                // Error then carries the parser's exception message instead.
                result.errorBody()?.let {
                    val jsonAdapter = moshi.adapter(ReviewsResponse.Review::class.java)
                    val error = it.string()
                    val reviewError = jsonAdapter.fromJson(error)

                    emit(
                        BaseResult.Error(
                            message = reviewError?.errors?.firstOrNull()?.message ?: "Network Error"
                        )
                    )
                }

                // This check is independent of the error branch above, so a collector may receive
                // both an Error and a Success if both parts are present.
                result.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun postMedia() {

    }

    /**
     * The user is built with the email address also used as nickName and with city set to null.
     * The same construction is repeated in postComment.
     */
    fun createOrderReview(orderData: OrderData) = run {
        val token = UserStore.getUserToken()

        val user = ReviewsResponse.User(
            city = null,
            firstName = orderData.firstName,
            lastName = orderData.lastName,
            emailAddress = orderData.email,
            nickName = orderData.email,
            state = orderData.state,
            country = orderData.country
        )

        // Order items map one-to-one to request items, each using the encoded skuParent as its
        // SKU. An empty items list still sends a request with no items.
        val items = orderData.items.map {
            OrderReviewRequest.OrderReviewItem(
                lineItemId = it.itemID,
                title = it.name,
                url = it.url,
                sku = it.skuParent.toEncodedTurnToSKU(),
                brand = it.brand,
                price = it.price,
                itemImageUrl = it.itemImageUrl
            )
        }

        val data = OrderReviewRequest(
            user = user,
            items = items,
            orderId = orderData.orderId,
            postalCode = orderData.postalCode
        )

        flow {
            try {
                emit(BaseResult.Loading())

                // As in the other calls, a successful response with no body ends the flow after
                // Loading with no further emission.
                val response = turnToClient.postOrderReview(token!!, data)
                // Same handling as fetchReviewsList: a failed response emits Error without
                // returning, and a present body then emits Success.
                if (!response.isSuccessful) {
                    emit(BaseResult.Error(message = "Network Error"))
                }
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The reviewId is passed to the client unchanged; the request carries no body, only the token
     * and the id.
     */
    fun upVoteReview(reviewId: Int) = run {
        val token = UserStore.getUserToken()

        flow {
            try {
                emit(BaseResult.Loading())

                val response = turnToClient.upVoteReviews(token!!, reviewId)
                if (!response.isSuccessful) {
                    emit(BaseResult.Error(message = "Network Error"))
                }
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Mirrors upVoteReview with the downvote endpoint; the Error and Success emissions follow the
     * same rules.
     */
    fun downVoteReview(reviewId: Int) = run {
        val token = UserStore.getUserToken()

        flow {
            try {
                emit(BaseResult.Loading())

                val response = turnToClient.downVoteReview(token!!, reviewId)
                if (!response.isSuccessful) {
                    emit(BaseResult.Error(message = "Network Error"))
                }
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The comment is tied to the order by orderData.orderId and to one catalog item built from
     * skuParent. The text is sent exactly as given, without checks for length or emptiness.
     */
    fun postComment(orderData: OrderData, skuParent: String, text: String) = run {
        val token = UserStore.getUserToken()

        val user = ReviewsResponse.User(
            city = null,
            firstName = orderData.firstName,
            lastName = orderData.lastName,
            emailAddress = orderData.email,
            nickName = orderData.email,
            state = orderData.state,
            country = orderData.country
        )

        val orderCommentReq = OrderCommentRequest(
            user = user,
            catalogItems = listOf(
                OrderCommentRequest.OrderCommentItem(skuParent.toEncodedTurnToSKU())
            ),
            text = text,
            orderId = orderData.orderId
        )

        flow {
            try {
                emit(BaseResult.Loading())

                val response = turnToClient.postOrderComment(token!!, orderCommentReq)
                if (!response.isSuccessful) {
                    emit(BaseResult.Error(message = "Network Error"))
                }
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
