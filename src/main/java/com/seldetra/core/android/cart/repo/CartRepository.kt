/*
 * Wraps the cart and checkout calls of MagentoService in cold Flows of BaseResult. Each flow picks
 * the customer endpoint with the bearer token when UserStore.checkUser() is true, and otherwise
 * the guest endpoint with the stored guest quote id. Most flows turn a response body into Success
 * and an error body into Error through ErrorHandler, and they catch exceptions with a "Network
 * Error" fallback message; the saved-card loader and the four balance and reward methods fall back
 * to success values instead. Nothing runs until a flow is collected, and every flow except
 * getCartTotal is moved to Dispatchers.IO. getCartTotal alone replaces a stale cart in UserStore
 * and retries once.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper
import com.seldetra.core.android.base_ui.mapper.cart.DeleteCartItemMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.legacy.DeleteItemResult
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.order.CartItemConfigurableItemOptionRequest
import com.seldetra.core.android.common.network.model.order.CartItemExtensionAttributesRequest
import com.seldetra.core.android.common.network.model.order.CartItemOptionRequest
import com.seldetra.core.android.common.network.model.order.CartItemRequest
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.networks.magento.model.order.ReserveIncrementIdResponse
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import kotlin.jvm.internal.Ref
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ShoppingCart
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.network.model.order.TotalInformationRequest

/**
 * Takes its collaborators through the constructor; productConfig is read only for the size option
 * id when quantities are updated.
 */
class CartRepository(
        val magentoService: MagentoService,
        val errorHandler: ErrorHandler,
        private val productConfig: ProductConfig,
        val analyticsHelper: AnalyticsHelper) : Repository {

    /**
     * Asks for pick-up store inventory once per collection and maps the body with
     * StoreLocatorPickUpMapper.
     */
    fun loadPickUpStoreInventory(): Flow<BaseResult<StoreLocator>> {
        val productsParams: MutableList<ParamPickUpInventory> = mutableListOf()
        // The parameters are built when the method is called, not when the flow is collected, with
        // fixed arguments and an empty product list, so every collection sends the same request.
        val params = GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
                .forParams(150,
                        false,
                        "0",
                        "0",
                        productsParams)
        return flow<BaseResult<StoreLocator>> {
            val response: Response<MagentoPickUpInventoryByProductsDTO>
            try {
                // Logged-in users go through the customer endpoint with their token, and everyone
                // else goes through the guest endpoint.
                response = if (UserStore.checkUser()) {
                    // A null token makes the !! throw inside the try, so the catch block reports
                    // it as an Error.
                    magentoService.getPickUpStoresCustomer(bearerToken = UserStore.getUserToken()!!, params = params!!)
                } else {
                    magentoService.getPickUpStoresGuest(params = params!!)
                }
                // For a Retrofit Response, body() is non-null only on success and errorBody() only
                // on failure, so at most one of these emits runs; a successful response with no
                // body emits nothing.
                response.body()?.let {
                    emit(BaseResult.Success(StoreLocatorPickUpMapper().apply(it)))
                }
                response.errorBody()?.let {
                    emit(BaseResult.Error(message = errorHandler.parseError(response).message))
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(
                        exception = e,
                        message = errorHandler.parseError(e).message
                                ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Never emits Error: guests, error responses and thrown exceptions all produce Success with an
     * empty list, so callers cannot tell "no cards" from a failure.
     */
    fun loadSavedCheckoutCards() = flow<BaseResult<List<SubscriptionCardsDTO>>> {
        try {
            if (UserStore.checkUser()) {
                val response = magentoService.getCheckoutCardsList(authorizationToken = UserStore.getUserToken()!!)

                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    emit(BaseResult.Success(listOf()))
                }
            } else {
                emit(BaseResult.Success(listOf()))
            }
        } catch (e: Exception) {
            emit(BaseResult.Success(listOf()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Guests are identified by their stored quote id rather than a token, and the body is passed
     * on without mapping.
     */
    fun getPickUpProductsStatus() = flow<BaseResult<MagentoPickUpInventoryByProductsDTO>> {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.getPickUpProductsMine(bearerToken = UserStore.getUserToken()!!)
            } else {
                magentoService.getPickUpProductsGuest(cartId = UserStore.getGuestQuoteId())
            }
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    // Failures are parsed but still reported as success.
    fun applyCustomerBalance(): Flow<BaseResult<Boolean>> {
        // The token is read when the method is called, not when the flow is collected, so a login
        // or logout in between is not seen; a null token throws at the !! inside the try.
        val token = UserStore.getUserToken()
        return flow<BaseResult<Boolean>> {
            try {
                // Loading is emitted before the request, so a collector first sees Loading and
                // then one Success.
                emit(BaseResult.Loading(null))
                val response = magentoService.applyCustomerBalance(bearerToken = token!!)
                response.body()?.let {
                    // The body is cast to Boolean, so a body of another type throws and ends in
                    // the catch block, which also emits Success(true).
                    emit(BaseResult.Success(it as Boolean))
                }
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                errorHandler.parseError(e)
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Failures are parsed but still reported as success.
    fun applyRewardPoints(): Flow<BaseResult<Boolean>> {
        // The token is captured at call time; a missing token ends in Success(true) through the
        // catch block.
        val token = UserStore.getUserToken()
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                // The request is sent only after Loading has been emitted, as in the other balance
                // and reward methods.
                val response = magentoService.applyRewardPoints(bearerToken = token!!)
                response.body()?.let {
                    emit(BaseResult.Success(it as Boolean))
                }
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                errorHandler.parseError(e)
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Failures are parsed but still reported as success.
    fun clearRewardPoint(): Flow<BaseResult<Boolean>> {
        // The token is read before the flow exists, so repeated collections reuse the same value
        // even if UserStore changes.
        val token = UserStore.getUserToken()
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                // The outcome follows the same path as applyRewardPoints: a body gives its
                // Boolean, and error bodies and exceptions give true.
                val response = magentoService.clearRewardPoint(bearerToken = token!!)
                response.body()?.let {
                    emit(BaseResult.Success(it as Boolean))
                }
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                errorHandler.parseError(e)
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Failures are parsed but still reported as success.
    fun clearStoreCredit(): Flow<BaseResult<Boolean>> {
        // The token is taken eagerly at call time and the !! is evaluated inside the try when the
        // flow is collected.
        val token = UserStore.getUserToken()
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                // An error body is still parsed, so any side effects of ErrorHandler happen even
                // though Success(true) is emitted.
                val response = magentoService.clearStoreCredit(bearerToken = token!!)
                response.body()?.let {
                    emit(BaseResult.Success(it as Boolean))
                }
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                errorHandler.parseError(e)
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The work happens in a two-argument saveBillingInformationCart called inside this flow block,
     * and flowOn runs that block on Dispatchers.IO.
     */
    fun saveBillingInformationCart(billingAddress: AddressBookItem) = flow<BaseResult<*>> {
        saveBillingInformationCart(this@CartRepository, billingAddress)
    }.flowOn(Dispatchers.IO)

    /**
     * All four arguments, including the Int isPayPal flag, go unchanged to the same-named helper
     * along with the repository.
     */
    fun saveShippingInformationCart(
            shippingAddress: AddressBookItem,
            billingAddress: AddressBookItem,
            shippingMethodItem: ShippingMethodItem,
            isPayPal: Int) = flow<BaseResult<*>> {
        saveShippingInformationCart(this@CartRepository, shippingAddress, billingAddress, shippingMethodItem, isPayPal)
    }.flowOn(Dispatchers.IO)


    /**
     * Fetches cart totals for an optional address and shipping method, and recovers once from a
     * stale customer or guest cart. No flowOn is applied, so the block runs in the collector's
     * context.
     */
    fun getCartTotal(
        addressBookItem: AddressBookItem?,
        methodItem: ShippingMethodItem?
    ): Flow<BaseResult<CartTotal>> = flow {
        try {
            // The request is built once and reused for both the first call and the retry.
            val request: TotalInformationRequest =
                TotalInformationRequest.createFromShippingAddress(
                    addressBookItem,
                    methodItem
                )
            // A customer with a null token still reaches this call, since the token is passed
            // without !! here.
            if (UserStore.checkUser()) {
                val token = UserStore.getUserToken()
                val response = magentoService.getCartTotalInformationMine(
                    bearerToken = token,
                    param = request
                )
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(CartTotalMapper().apply(body)))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // For example, a parsed code of 404 triggers the reset-and-retry path, while a
                    // 500 emits Error with the parsed message and stops.
                    if (errorResponse.code == 401 || errorResponse.code == 404 || errorResponse.code == 400) {
                        // The user's cart is no longer valid: reset it, fetch a fresh one and retry
                        val clearCartResponse = magentoService.resetUserShoppingCart(
                            bearerToken = token!!
                        )
                        // A failed reset is only parsed; the flow still goes on to fetch a new
                        // cart.
                        if (clearCartResponse.errorBody() != null) {
                            errorHandler.parseError(clearCartResponse)
                        }
                        // The stored customer cart id is cleared before the fetch, so it stays
                        // null if the fetch returns no body.
                        UserStore.setCartMineId(null)

                        val shoppingCartResponse =
                            magentoService.getUserShoppingCart(bearerToken = token!!)
                        val shoppingCartBody = shoppingCartResponse.body()
                        if (shoppingCartBody != null) {
                            val shoppingCart: ShoppingCart =
                                ShoppingCartMapper().apply(shoppingCartBody)
                            // The new cart id is stored as a string for the other methods that
                            // read getCartMineId.
                            UserStore.setCartMineId(shoppingCart.cartId.toString())
                        }
                        if (shoppingCartResponse.errorBody() != null) {
                            errorHandler.parseError(shoppingCartResponse)
                        }

                        // This is the only retry; its error is reported as RequireAuthorization
                        // rather than Error.
                        val totalResponse = magentoService.getCartTotalInformationMine(
                            bearerToken = token,
                            param = request
                        )
                        val totalBody = totalResponse.body()
                        if (totalBody != null) {
                            emit(BaseResult.Success(CartTotalMapper().apply(totalBody)))
                        }
                        if (totalResponse.errorBody() != null) {
                            emit(
                                BaseResult.RequireAuthorization(
                                    message = errorHandler.parseError(
                                        totalResponse
                                    ).message
                                )
                            )
                        }
                    } else {
                        emit(BaseResult.Error(message = errorResponse.message))
                    }
                }
            } else {
                // A var, because a newly created guest cart id replaces it before the retry.
                var cartGuestId = UserStore.getGuestQuoteId()
                // A stored id goes straight to the totals call, and anything else is treated as
                // having no guest cart and goes to the branch that creates one.
                if (!cartGuestId.equals("", ignoreCase = true)) {
                    val response = magentoService.getCartTotalInformationGuest(
                        cartId = cartGuestId,
                        param = request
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
                                // If creation returns no body, the id is not updated and the retry
                                // goes out with the old id.
                                cartGuestId = guestCardBody
                                UserStore.setGuestQuoteId(cartGuestId)
                            }
                            val guestTotalCartResponse =
                                magentoService.getCartTotalInformationGuest(
                                    cartId = cartGuestId,
                                    param = request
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
                            // A failed guest retry is reported as a plain Error, unlike the
                            // customer path.
                            if (guestTotalCartResponse.errorBody() != null) {
                                emit(
                                    BaseResult.Error(
                                        message = errorHandler.parseError(
                                            guestTotalCartResponse
                                        ).message
                                    )
                                )
                            }
                        } else {
                            emit(BaseResult.Error(message = errorResponse.message))
                        }
                    }
                } else {
                    // With no stored guest cart, one is created and saved first, so the totals
                    // call has an id to use.
                    val getGuestCardResponse = magentoService.createGuestCard()
                    val guestCardBody = getGuestCardResponse.body()
                    if (guestCardBody != null) {
                        cartGuestId = guestCardBody
                        UserStore.setGuestQuoteId(cartGuestId)
                    }
                    val totalCartResponse = magentoService.getCartTotalInformationGuest(
                        cartId = cartGuestId,
                        param = request
                    )
                    val totalCartBody = totalCartResponse.body()
                    if (totalCartBody != null) {
                        emit(BaseResult.Success(CartTotalMapper().apply(totalCartBody)))
                    }
                    if (totalCartResponse.errorBody() != null) {
                        emit(
                            BaseResult.Error(
                                message = errorHandler.parseError(
                                    totalCartResponse
                                ).message
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the mappers, ends the flow with this single Error.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }

    /**
     * Delegates to estimateShippingMethodsFlow with the optional address and the repository,
     * running on Dispatchers.IO.
     */
    fun estimateShippingMethods(shippingAddress: AddressBookItem?) = flow<BaseResult<List<ShippingMethodItem>>> {
        estimateShippingMethodsFlow(shippingAddress, this@CartRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * Removes the applied coupon, and the success body is emitted as the Boolean result.
     */
    fun removePromoCode() = flow<BaseResult<Boolean>> {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteCouponCode(bearerToken = UserStore.getUserToken()!!)
            } else {
                // A null guest quote id throws at the !! and is reported through the catch block
                // as an Error.
                magentoService.deleteCouponCodeForGuest(cartId = UserStore.getGuestQuoteId()!!)
            }
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the coupon code as given, with no trimming or validation, to the customer or guest
     * endpoint.
     */
    fun applyPromoCode(couponCode: String) = flow<BaseResult<Boolean>> {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.applyCouponCode(bearerToken = UserStore.getUserToken()!!, couponCode = couponCode)
            } else {
                magentoService.applyCouponCodeForGuest(cartId = UserStore.getGuestQuoteId()!!, couponCode = couponCode)
            }
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The gift card code and the repository go to applyGiftCardFlow, which does the work inside
     * this flow.
     */
    fun applyGiftCard(giftCard: String) = flow<BaseResult<*>> {
        applyGiftCardFlow(giftCard, this@CartRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * Removes one gift card by code; the error handling matches applyPromoCode.
     */
    fun removeGiftCard(giftCard: String) = flow<BaseResult<Boolean>> {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteGiftCard(bearerToken = UserStore.getUserToken()!!, giftCardCode = giftCard)
            } else {
                magentoService.deleteGiftCardGuest(cartId = UserStore.getGuestQuoteId()!!, giftCardCode = giftCard)
            }
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Builds a cart update request that moves the item's quantity by one, then hands it to
     * updateQtyForCart.
     */
    fun updateQTYForCart(cartProductItem: CartProductItem, action: UpdateQTYProductAction): Flow<BaseResult<ProductItem>> {
        // The cart id comes from the customer cart id or the guest quote id, depending on whether
        // a user is logged in, and is read at call time.
        val cartId: String? =
                if (UserStore.checkUser()) {
                    UserStore.getCartMineId()
                } else {
                    UserStore.getGuestQuoteId()
                }

        // MINUS with qty 3 gives 2 and PLUS with qty 3 gives 4; a null qty counts as 1 for MINUS
        // (giving 0) and as 0 for PLUS (giving 1).
        val newProductQTY = if (action == UpdateQTYProductAction.MINUS) ((cartProductItem.qty
                ?: 1) - 1) else ((cartProductItem.qty ?: 0) + 1)
        lateinit var requestBody: CartUpdateRequest
        // A negative result, such as MINUS on a qty of 0 that gives -1, is clamped to 0; the size
        // is sent as a configurable option under productConfig.sizeOptionId.
        requestBody = CartUpdateRequest(
                CartItemRequest(
                        itemId = cartProductItem.itemId,
                        sku = cartProductItem.sku,
                        qty = if (newProductQTY >= 0) newProductQTY else 0,
                        quoteId = cartId,
                        productOption = CartItemOptionRequest(
                                CartItemExtensionAttributesRequest(
                                        listOf(
                                                CartItemConfigurableItemOptionRequest(productConfig.sizeOptionId, cartProductItem.sizeId))))))

        // The request is wrapped in a mutable holder, because updateQtyForCart takes it in that
        // form.
        val cartUpdateRequest = Ref.ObjectRef<CartUpdateRequest>()
        cartUpdateRequest.element = requestBody
        // The cart id and the request are fixed before the flow is created, so every collection
        // sends the same update.
        return flow { updateQtyForCart(cartId, this@CartRepository, cartUpdateRequest) }.flowOn(Dispatchers.IO)
    }

    /**
     * Delegates to estimateShippingMethodsByAddressIdFlow with a saved address id instead of a
     * full address.
     */
    fun estimateShippingMethodsByAddressId(addressId: Int) = flow<BaseResult<List<ShippingMethodItem>>> {
        estimateShippingMethodsByAddressIdFlow(addressId, this@CartRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * Deletes one cart item by id from the customer or guest cart.
     */
    fun removeProductFromCart(itemId: Int) = flow<BaseResult<DeleteItemResult>> {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteItemFromMineCart(bearerToken = UserStore.getUserToken()!!, itemId = itemId)
            } else {
                magentoService.deleteItemFromGuestCart(cartId = UserStore.getGuestQuoteId()!!, itemId = itemId)
            }
            response.body()?.let {
                // DeleteCartItemMapper gets the whole Response, not only its body, so it can read
                // more than the body.
                emit(BaseResult.Success(DeleteCartItemMapper().apply(response)))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(
                        message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to reserve an order increment id for the current customer or guest cart.
     */
    fun reserveIncrementId() = flow<BaseResult<ReserveIncrementIdResponse>> {
        try {
            val response = if (UserStore.checkUser()) {
                // The body is sent as an empty string for both customer and guest calls, and the
                // response body is emitted without mapping.
                magentoService.reserveIncrementId(bearerToken = UserStore.getUserToken()!!,body = "")
            } else {
                magentoService.reserveIncrementIdForGuest(cartId = UserStore.getGuestQuoteId()!!, "")
            }
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                emit(BaseResult.Error(message = errorHandler.parseError(response).message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(
                    exception = e,
                    message = errorHandler.parseError(e).message
                            ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

}
