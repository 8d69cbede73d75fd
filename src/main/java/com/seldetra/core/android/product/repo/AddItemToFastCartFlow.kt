/*
 * Adds an item to a cart through the fast cart endpoints and reports the outcome to a flow
 * collector. It emits Loading first, then Success with the mapped CartTotal, or Error with a
 * parsed message. It branches on whether UserStore reports a signed-in user: signed-in users send
 * their token with a stored cart id, and guests send a stored guest quote id. When no id is
 * stored, it first fetches or creates a cart, saves that id in UserStore and then makes the same
 * add request, so later calls reuse the saved id. Any exception raised on the way becomes one
 * Error emission.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.AddToCartParam
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.CartItemParam
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * This is an extension on FlowCollector so that a flow builder can call it; each emit suspends
 * until the collector has handled the value.
 */
suspend fun FlowCollector<BaseResult<CartTotal>>.addItemToFastCartFlow(
    repository: ProductRepository,
    addToCartParam: AddToCartParam
) {
    // The try covers every network call and mapper in all four paths, including those inside the
    // nested run blocks, so a thrown exception is turned into an Error value instead of leaving
    // the flow.
    try {
        // Loading is sent before any UserStore read or network call, so collectors always see it
        // first.
        emit(BaseResult.Loading(null))

        // A signed-in user never reads the guest quote id here, and the guest path never sends a
        // token.
        if (UserStore.checkUser()) {
            //user
            val token = UserStore.getUserToken()
            val cartMineId = UserStore.getCartMineId()
            // A null id and a blank id both count as missing and lead to the cart fetch branch
            // below.
            if (!cartMineId.isNullOrBlank()) {

                // Bundle items send sku, cart id, qty and the bundle options. Other items send
                // item id, sku, cart id, size, qty and the size option item id. All four paths
                // repeat this choice and differ only in where the cart id comes from.
                val param =
                    if (addToCartParam.isBundle)
                        CartItemParam.forBundle(
                            addToCartParam.sku,
                            cartMineId,
                            addToCartParam.qty,
                            addToCartParam.bundleAddToCartParams
                        )
                    else
                        CartItemParam.forSize(
                            addToCartParam.itemId,
                            addToCartParam.sku,
                            cartMineId,
                            addToCartParam.size,
                            addToCartParam.qty,
                            addToCartParam.sizeOptionItemId
                        )

                // Inside run, body() and errorBody() refer to this add response.
                repository.magentoService
                    .getFastShoppingCart(
                        token, param
                    )
                    .run {
                        // A null body skips this block, and only the error check below can then
                        // emit.
                        body()?.run {
                            val cartTotal = CartTotalMapper().apply(this)
                            // This is the only path that reports a begin-checkout event. It passes
                            // the mapped grand total, item quantity and product items with fixed
                            // currency and payment labels. The other three success paths emit
                            // without it.
                            repository.analyticsHelper.eventBeginCheckout(
                                cartTotal,
                                cartTotal.baseGrandTotal,
                                "USD",
                                "Google Pay",
                                cartTotal.itemQTY, cartTotal.productItems
                            )
                            emit(
                                BaseResult.Success(
                                    cartTotal
                                )
                            )
                        }
                        // This check is independent of the body block. A response with neither a
                        // body nor an error body ends the flow after Loading with no further
                        // value.
                        if (errorBody() != null) {
                            val errorMessage = repository.errorHandler.parseError(this).message
                            emit(BaseResult.Error(null, errorMessage))
                        }
                    }

            } else {
                //get user cart, assign cart id
                repository.magentoService
                    .getUserShoppingCart(
                        token
                    )
                    .run {
                        body()?.run {
                            val cart = ShoppingCartMapper().apply(this)
                            // The id is saved before the add request, so the next call takes the
                            // stored-id branch even if this add fails.
                            UserStore.setCartMineId(cart.cartId.toString())



                            // The id comes from the fetched cart, converted to a string, rather
                            // than from a second UserStore read.
                            val param =
                                if (addToCartParam.isBundle)
                                    CartItemParam.forBundle(
                                        addToCartParam.sku,
                                        cart.cartId.toString(),
                                        addToCartParam.qty,
                                        addToCartParam.bundleAddToCartParams
                                    )
                                else
                                    CartItemParam.forSize(
                                        addToCartParam.itemId,
                                        addToCartParam.sku,
                                        cart.cartId.toString(),
                                        addToCartParam.size,
                                        addToCartParam.qty,
                                        addToCartParam.sizeOptionItemId
                                    )

                            // This request is nested inside the cart body block, so it runs only
                            // when the cart fetch returned a body.
                            repository.magentoService
                                .getFastShoppingCart(
                                    token, param
                                )
                                .run {
                                    body()?.run {
                                        val cartTotal = CartTotalMapper().apply(this)
                                        emit(
                                            BaseResult.Success(
                                                cartTotal
                                            )
                                        )
                                    }
                                    if (errorBody() != null) {
                                        val errorMessage = repository.errorHandler.parseError(this).message
                                        emit(BaseResult.Error(null, errorMessage))
                                    }
                                }

                        }
                        // This is an error from the cart fetch itself; when it fires, no add
                        // request was sent.
                        if (errorBody() != null) {
                            val errorMessage = repository.errorHandler.parseError(this).message
                            emit(BaseResult.Error(null, errorMessage))
                        }
                    }
            }
        } else {
            //guest
            val guestQuoteId = UserStore.getGuestQuoteId()
            // The same null-or-blank rule as the signed-in path applies. Here the quote id alone
            // identifies the cart.
            if (!guestQuoteId.isNullOrBlank()) {
                val param =
                    if (addToCartParam.isBundle)
                        CartItemParam.forBundle(
                            addToCartParam.sku,
                            guestQuoteId,
                            addToCartParam.qty,
                            addToCartParam.bundleAddToCartParams
                        )
                    else
                        CartItemParam.forSize(
                            addToCartParam.itemId,
                            addToCartParam.sku,
                            guestQuoteId,
                            addToCartParam.size,
                            addToCartParam.qty,
                            addToCartParam.sizeOptionItemId
                        )
                // The guest add endpoint takes the quote id where the signed-in endpoint takes the
                // token.
                repository.magentoService
                    .getFastGuestShoppingCart(
                        guestQuoteId, param
                    )
                    .run {
                        body()?.run {
                            val cartTotal = CartTotalMapper().apply(this)
                            emit(
                                BaseResult.Success(
                                    cartTotal
                                )
                            )
                        }
                        if (errorBody() != null) {
                            val errorMessage = repository.errorHandler.parseError(this).message
                            emit(BaseResult.Error(null, errorMessage))
                        }
                    }
            } else {
                //get guest cart id, assign cart id
                repository.magentoService
                    .createGuestCard()
                    .run {
                        // The body of the creation response is used as the new quote id.
                        body()?.run {
                            val guestQuoteId = this
                            // The id is stored before the add request, so later guest calls skip
                            // cart creation even if this add fails.
                            UserStore.setGuestQuoteId(this)
                            val param =
                                if (addToCartParam.isBundle)
                                    CartItemParam.forBundle(
                                        addToCartParam.sku,
                                        guestQuoteId,
                                        addToCartParam.qty,
                                        addToCartParam.bundleAddToCartParams
                                    )
                                else
                                    CartItemParam.forSize(
                                        addToCartParam.itemId,
                                        addToCartParam.sku,
                                        guestQuoteId,
                                        addToCartParam.size,
                                        addToCartParam.qty,
                                        addToCartParam.sizeOptionItemId
                                    )
                            // This runs only when creation returned an id, and it uses that id
                            // directly, not a second UserStore read.
                            repository.magentoService
                                .getFastGuestShoppingCart(
                                    guestQuoteId, param
                                )
                                .run {
                                    body()?.run {
                                        val cartTotal = CartTotalMapper().apply(this)
                                        emit(
                                            BaseResult.Success(
                                                cartTotal
                                            )
                                        )
                                    }
                                    if (errorBody() != null) {
                                        val errorMessage =
                                            repository.errorHandler.parseError(this).message
                                        emit(BaseResult.Error(null, errorMessage))
                                    }
                                }
                        }
                        // This is an error from guest cart creation; in this case no id was stored
                        // and no add request was sent.
                        if (errorBody() != null) {
                            val errorMessage = repository.errorHandler.parseError(this).message
                            emit(BaseResult.Error(null, errorMessage))
                        }
                    }
            }
        }
    } catch (e: Exception) {
        // The exception is passed along with its message, or with "Network Error" when the message
        // is null.
        emit(BaseResult.Error(e, e.message ?: "Network Error"))
    }
}
