/*
 * Keeps a local table of wish-listed SKUs and syncs it with the server wishlist reached through
 * MagentoService. The local methods read or change the table only through the DAO. The server
 * methods call the service first and change the table only when a response body arrives. Each
 * method except the pass-through flow returns a cold flow on Dispatchers.IO that emits BaseResult
 * values and turns any thrown exception into an Error.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.WishListShortDao
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The last three methods use magentoService and errorHandler; the others work on wishListShortDao
 * alone.
 */
class WishListRepository(
    private val wishListShortDao: WishListShortDao,
    private val magentoService: MagentoService,
    private val errorHandler : ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) :
    Repository {

    /**
     * A null from the DAO becomes an empty list, so Success carries a list. A database exception
     * is still reported with the "Network Error" fallback message when it has no message.
     */
    fun loadSavedWishListShortList() = flow<BaseResult<Any?>> {
        try {
            emit(BaseResult.Success(wishListShortDao.getWishListShorts() ?: emptyList()))
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the DAO's flow as is, with no dispatcher switch and no BaseResult wrapping, unlike
     * the other loaders.
     */
    fun loadSavedWishListShortListAsFlow() = wishListShortDao.getWishListShortsAsFlow()

    fun addToWishList(sku: String) = flow<BaseResult<Boolean>> {
        try {
            wishListShortDao.insertWishListShort(WishListShort(sku = sku))
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Rows are keyed by sku here, while the server calls below take a productId, so callers must
     * pass both.
     */
    fun removeFromWishList(sku: String) = flow<BaseResult<Boolean>> {
        try {
            wishListShortDao.deleteWishListShort(sku)
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    fun removeAllWishList() = flow<BaseResult<Boolean>> {
        try {
            wishListShortDao.deleteAllWishListShorts()
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The token is read when this method is called, not when the flow is collected. If it is null,
     * the token!! below throws inside the try, and the flow emits Error.
     */
    fun loadWishListShortList() = UserStore.getUserToken().let { token ->
        flow<BaseResult<Boolean>> {
        try {
            val response = magentoService.getWishlistShortList(
                token!!
            )
            // On a body, the table is cleared and then refilled with the server's SKUs. This makes
            // the local list match the server's, for example a server list of [A, B] leaves
            // exactly rows A and B.
            response.body()?.let { backList ->
                wishListShortDao.deleteAllWishListShorts()
                wishListShortDao.insertWishListShorts(
                    backList.data.map { WishListShort(sku = it) }
                )
                emit(BaseResult.Success(true))
            }
            // Only a parsed code of 401 emits anything here; any other error code ends the flow
            // without an emission.
            if(response.errorBody() != null) {
                errorHandler.parseError(response).let {
                    if (it.code == 401) {
                        emit(BaseResult.RequireAuthorization(it.message))
                    }
                }
            }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO) }

    /**
     * As in the full sync, the token is captured at call time, before collection.
     */
    fun saveAndSendToServerAddToWishList(productId:String, sku:String) = UserStore.getUserToken()
        .let { token ->
            flow<BaseResult<Boolean>> {
                try {
                    val response = magentoService.addProductToWishList(
                        token, productId
                    )
                    // The server answers with a Boolean. The row is inserted only when it is true,
                    // but Success(back) is emitted either way, so a false answer gives
                    // Success(false) and no table change.
                    response.body()?.let { back ->
                        if (back) {
                            wishListShortDao.insertWishListShort(WishListShort(sku = sku))
                        }
                        emit(BaseResult.Success(back))
                    }
                    if (response.errorBody() != null) {
                        // A missing parsed message falls back to an empty string here, not to
                        // "Network Error" as in the catch.
                        emit(BaseResult.Error(message = errorHandler.parseError(response).message ?: ""))
                    }
                } catch (e: Exception) {
                    emit(
                        BaseResult.Error(
                            e,
                            e.message ?: "Network Error"
                        )
                    )
                }

            }

        }.flowOn(Dispatchers.IO)

    fun removeAndSendToServerRemoveFromWishList(productId:String, sku:String) = UserStore.getUserToken()
        .let { token ->
            flow<BaseResult<Boolean>> {
                try {
                    val response = magentoService.deleteProductFromWishListByProductId(
                        token, productId
                    )
                    // Mirrors the add path: the local row for sku is deleted only when the server
                    // returns true, and Success carries the server's value.
                    response.body()?.let { back ->
                        if (back) {
                            wishListShortDao.deleteWishListShort(sku)
                        }
                        emit(BaseResult.Success(back))
                    }
                    if (response.errorBody() != null) {
                        emit(BaseResult.Error(message = errorHandler.parseError(response).message?:""))
                    }
                } catch (e: Exception) {
                    emit(
                        BaseResult.Error(
                            e,
                            e.message ?: "Network Error"
                        )
                    )
                }

            }

        }.flowOn(Dispatchers.IO)

}
