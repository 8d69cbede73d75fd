/*
 * Adds a product to the cart as a flow extension, emitting Loading first and then Success or Error
 * results to the collector. It branches on whether UserStore reports a signed-in user: signed-in
 * users use the "mine" cart and guests use a guest quote. In both branches, if no id is stored
 * yet, one is fetched or created and saved to UserStore before the add call. Response bodies are
 * mapped to ProductItem through AddToCartItemMapper, and error bodies go through the repository's
 * errorHandler. Any thrown exception ends in a single Error emission.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResult<ProductItem>>.addItemToCart(repository: ProductRepository, addToCartParam: CartAddItemToCartUseCase.AddToCartParam) {
    // Builds the request item for a given cart id. It uses the bundle form when isBundle is set
    // and the size form (item id, size, size option) otherwise. It is a lambda so the item can be
    // built once the cart id is known.
    val itemParam = { cartId: String? ->
        if (addToCartParam.isBundle) {
            CartAddItemToCartUseCase.CartItemParam.forBundle(
                addToCartParam.sku,
                cartId,
                addToCartParam.qty,
                addToCartParam.bundleAddToCartParams
            )
        } else {
            CartAddItemToCartUseCase.CartItemParam.forSize(
                addToCartParam.itemId, addToCartParam.sku, cartId,
                addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId,
            )
        }
    }
    try {
        // Loading goes out before any network call, so the collector sees it even if the first
        // request throws.
        emit(BaseResult.Loading(null))
        if (UserStore.checkUser()) {
            val token = UserStore.getUserToken()
            // With no stored cart id, this fetches the user's cart, stores its id, and then adds
            // the item to that cart.
            if (UserStore.getCartMineId().isNullOrBlank()) {
                val response = repository.magentoService.getUserShoppingCart(token!!)
                val cartItemDTO = response.body()
                if (cartItemDTO != null) {
                    val cartItem = ShoppingCartMapper().apply(cartItemDTO)
                    // The id is saved before the add call, so it stays stored even if the add
                    // fails.
                    UserStore.setCartMineId("${cartItem.cartId}")
                    val response = repository.magentoService.addItemToMineCart(token!!, itemParam("${cartItem.cartId}")!!)
                    val addToCartItemDTO = response.body()
                    if (addToCartItemDTO != null) {
                        val cartItem = AddToCartItemMapper().apply(addToCartItemDTO)
                        emit(BaseResult.Success(cartItem))
                    }
                    if (response.errorBody() != null) {
                        val e = repository.errorHandler.parseError(response)
                        emit(BaseResult.Error(null, e.message))
                    }
                }
                // Here response is the cart fetch, not the add, because the add's response is
                // shadowed inside the block above.
                if (response.errorBody() != null) {
                    val e = repository.errorHandler.parseError(response)
                    emit(BaseResult.Error(null, e.message))
                }
            } else {
                // The stored id is used directly. A 404 from this call triggers the cart refresh
                // below.
                val response = repository.magentoService.addItemToMineCart(token!!, itemParam(UserStore.getCartMineId())!!)
                val addToCartItemDTO = response.body()
                if (addToCartItemDTO != null) {
                    val cartItem = AddToCartItemMapper().apply(addToCartItemDTO)
                    emit(BaseResult.Success(cartItem))
                }
                if (response.errorBody() != null) {
                    val e = repository.errorHandler.parseError(response)
                    // The stored cart id is stale: refresh it before reporting the error
                    if (e.code == 404) {
                        // Re-fetches the cart and overwrites the stored id so that a later call
                        // uses the fresh one. The add error parsed above is still the one emitted,
                        // and this refresh's own error is parsed but not emitted.
                        val response = repository.magentoService.getUserShoppingCart(token!!)
                        val cartItemDTO = response.body()
                        if (cartItemDTO != null) {
                            val cartItem = ShoppingCartMapper().apply(cartItemDTO)
                            UserStore.setCartMineId("${cartItem.cartId}")
                        }
                        if (response.errorBody() != null) {
                            repository.errorHandler.parseError(response)
                        }
                    }
                    emit(BaseResult.Error(null, e.message))
                }
            }
        } else {
            val guestQuoteId = UserStore.getGuestQuoteId()
            if (guestQuoteId.isNullOrBlank()) {
                // With no guest quote stored, this creates one and saves it, then passes the
                // returned quote id both as the cart path and as the item's cart id.
                val response = repository.magentoService.createGuestCard()
                val quoteId = response.body()
                if (quoteId != null) {
                    UserStore.setGuestQuoteId(quoteId)
                    val response = repository.magentoService.addItemToGuestCart(quoteId, itemParam(quoteId)!!)
                    val addToCartItemDTO = response.body()
                    if (addToCartItemDTO != null) {
                        val cartItem = AddToCartItemMapper().apply(addToCartItemDTO)
                        emit(BaseResult.Success(cartItem))
                    }
                    if (response.errorBody() != null) {
                        val e = repository.errorHandler.parseError(response)
                        emit(BaseResult.Error(null, e.message))
                    }
                }
                // Checks the create-quote response, not the add response shadowed inside the block
                // above.
                if (response.errorBody() != null) {
                    val e = repository.errorHandler.parseError(response)
                    emit(BaseResult.Error(null, e.message))
                }
            } else {
                val response = repository.magentoService.addItemToGuestCart(guestQuoteId, itemParam(guestQuoteId)!!)
                val addToCartItemDTO = response.body()
                if (addToCartItemDTO != null) {
                    val cartItem = AddToCartItemMapper().apply(addToCartItemDTO)
                    emit(BaseResult.Success(cartItem))
                }
                if (response.errorBody() != null) {
                    val e = repository.errorHandler.parseError(response)
                    emit(BaseResult.Error(null, e.message))
                }
            }
        }
    } catch (e: Exception) {
        // Any exception becomes one Error that carries the exception, with "Network Error" as the
        // message when the exception has none.
        emit(BaseResult.Error(e, e.message ?: "Network Error"))
    }
}
