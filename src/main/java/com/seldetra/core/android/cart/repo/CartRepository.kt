package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.ShoppingCart
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.TotalInformationRequest
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads cart totals for the chosen address and shipping method, using the user's cart when a user
 * is signed in and the guest cart otherwise.
 */
class CartRepository : MagentoBaseRepo() {

    /**
     * A cart rejected with 400, 401 or 404 is replaced once and the totals are requested again,
     * with no second retry. A response with neither a body nor an error body emits nothing.
     */
    fun getCartTotal(
        addressBookItem: AddressBookItem,
        methodItem: ShippingMethodItem
    ): Flow<BaseResult<CartTotal>> = flow {
        try {
            val request: TotalInformationRequest =
                TotalInformationRequest.createFromShippingAddress(
                    addressBookItem,
                    methodItem
                )
            if (UserStore.checkUser()) {
                val token = UserStore.getUserToken()
                val response = magentoService.getCartTotalInformationMine(
                    userToken = token,
                    request = request
                )
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(CartTotalMapper().apply(body)))
                }
                // Body and error body are checked separately, so a successful response never
                // reaches the recovery branch.
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // Only these codes count as a stale cart; any other error code is emitted as
                    // an Error without a retry.
                    if (errorResponse.code == 401 || errorResponse.code == 404 || errorResponse.code == 400) {
                        // The user's cart is no longer valid: reset it, fetch a fresh one and retry
                        val clearCartResponse = magentoService.resetUserShoppingCart(
                            userToken = token!!
                        )
                        // The reset's error is parsed but not emitted, so the flow goes on to
                        // fetch a new cart either way.
                        if (clearCartResponse.errorBody() != null) {
                            errorHandler.parseError(clearCartResponse)
                        }
                        // The stored cart id is cleared before the fetch, so if the fetch returns
                        // no body, no id is stored rather than the rejected one.
                        UserStore.setCartMineId(null)

                        val shoppingCartResponse =
                            magentoService.getUserShoppingCart(userToken = token!!)
                        val shoppingCartBody = shoppingCartResponse.body()
                        if (shoppingCartBody != null) {
                            val shoppingCart: ShoppingCart =
                                ShoppingCartMapper().apply(shoppingCartBody)
                            UserStore.setCartMineId(shoppingCart.cartId.toString())
                        }
                        if (shoppingCartResponse.errorBody() != null) {
                            errorHandler.parseError(shoppingCartResponse)
                        }

                        // The original request is reused because the address and shipping method
                        // do not depend on which cart is used.
                        val totalResponse = magentoService.getCartTotalInformationMine(
                            userToken = token,
                            request = request
                        )
                        val totalBody = totalResponse.body()
                        if (totalBody != null) {
                            emit(BaseResult.Success(CartTotalMapper().apply(totalBody)))
                        }
                        if (totalResponse.errorBody() != null) {
                            emit(
                                BaseResult.RequireAuthorization(
                                    errorMessage = errorHandler.parseError(
                                        response
                                    ).message
                                )
                            )
                        }
                    } else {
                        emit(BaseResult.Error(errorMessage = errorResponse.message))
                    }
                }
            } else {
                var cartGuestId = UserStore.getGuestQuoteId()
                // An empty stored guest id means no guest cart exists yet, so the else branch
                // creates one before requesting totals.
                if (!cartGuestId.equals("", ignoreCase = true)) {
                    val response = magentoService.getCartTotalInformationGuest(
                        cartId = cartGuestId,
                        request = request
                    )
                    val body = response.body()
                    if (body != null) {
                        emit(BaseResult.Success(CartTotalMapper().apply(body)))
                    }
                    if (response.errorBody() != null) {
                        val errorResponse = errorHandler.parseError(response)
                        if (errorResponse.code == 401 || errorResponse.code == 404 || errorResponse.code == 400) {
                            // The guest cart is no longer valid: create a new one and retry
                            val getGuestCardResponse = magentoService.createGuestCard()
                            val guestCardBody = getGuestCardResponse.body()
                            if (guestCardBody != null) {
                                // If creation returns no body, the retry uses the previous guest
                                // id and the stored id stays unchanged.
                                cartGuestId = guestCardBody
                                UserStore.setGuestQuoteId(cartGuestId)
                            }
                            val guestTotalCartResponse =
                                magentoService.getCartTotalInformationGuest(
                                    cartId = cartGuestId,
                                    request = request
                                )
                            val guestTotalCartBody = guestTotalCartResponse.body()
                            if (guestTotalCartBody != null) {
                                emit(
                                    BaseResult.Success(
                                        CartTotalMapper().apply(
                                            guestTotalCartBody
                                        )
                                    )
                                )
                            }
                            if (guestTotalCartResponse.errorBody() != null) {
                                emit(
                                    BaseResult.Error(
                                        errorMessage = errorHandler.parseError(
                                            guestTotalCartResponse
                                        ).message
                                    )
                                )
                            }
                        } else {
                            emit(BaseResult.Error(errorMessage = errorResponse.message))
                        }
                    }
                } else {
                    val getGuestCardResponse = magentoService.createGuestCard()
                    val guestCardBody = getGuestCardResponse.body()
                    if (guestCardBody != null) {
                        // If creation returns no body, the totals request is sent with the empty
                        // guest id.
                        cartGuestId = guestCardBody
                        UserStore.setGuestQuoteId(cartGuestId)
                    }
                    val totalCartResponse = magentoService.getCartTotalInformationGuest(
                        cartId = cartGuestId,
                        request = request
                    )
                    val totalCartBody = totalCartResponse.body()
                    if (totalCartBody != null) {
                        emit(BaseResult.Success(CartTotalMapper().apply(totalCartBody)))
                    }
                    if (totalCartResponse.errorBody() != null) {
                        emit(
                            BaseResult.Error(
                                errorMessage = errorHandler.parseError(
                                    totalCartResponse
                                ).message
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any thrown exception ends the flow with a single Error. "Network Error" is used when
            // the parsed error has no message.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }


}
