/*
 * Sends a cart item quantity change to the Magento service and emits the outcome to a flow
 * collector. A signed-in user goes through the customer cart endpoint, first resolving the cart id
 * when none is given, while a guest goes through the guest endpoint keyed by the stored guest
 * quote id. Responses are mapped to Success or Error results, and any thrown exception becomes an
 * Error.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.seldetra.core.android.utils.UserStore

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * The request is held in a Ref so the caller sees it rewritten with the resolved quote id.
 */
internal suspend fun FlowCollector<BaseResult<ProductItem>>.updateQtyForCart(
    cartId: String?,
    repository: CartRepository,
    cartUpdateRequest: Ref.ObjectRef<CartUpdateRequest>
) {
    try {
        val userShoppingCart: Response<MagentoAddToCartItemDTO>
        if (UserStore.checkUser()) {
            val token = UserStore.getUserToken()
            // Without a known cart id, look up the user's cart and put its id on the request
            if (cartId.isNullOrEmpty()) {
                // A null token makes this throw, which the catch turns into an Error.
                val userCartResponse = repository.magentoService.getUserShoppingCart(token!!)
                userCartResponse.body()?.let {
                    val shoppingCart = ShoppingCartMapper().apply(it)
                    val id = shoppingCart.cartId.toString()
                    UserStore.setCartMineId(shoppingCart.cartId.toString())
                    val cartItemUpdate = cartUpdateRequest.element.cartItem
                    // If cartItem is null it stays null, so no quote id is set.
                    cartUpdateRequest.element = cartUpdateRequest.element.copy(
                        cartItem = cartItemUpdate?.copy(quoteId = id)
                    )
                }

                userCartResponse.errorBody()?.let {
                    emit(BaseResult.Error(null, repository.errorHandler.parseError(
                        userCartResponse
                    ).message))
                    // Returns early so no quantity update is sent after a failed cart lookup.
                    return
                }
            }
            userShoppingCart =
                repository.magentoService.putQTYForCartItem(token!!, cartUpdateRequest.element)
        } else {
            val guestGuestId = UserStore.getGuestQuoteId()
            userShoppingCart =
                repository.magentoService.putQTYForGuestCartItem(guestGuestId!!, cartUpdateRequest.element)
        }
        // A successful response with no body emits nothing.
        userShoppingCart.body()?.let {
            val addToCartMapper = AddToCartItemMapper()
            emit(BaseResult.Success(addToCartMapper.apply(it)))
        }
        userShoppingCart.errorBody()?.let {
            emit(BaseResult.Error(null, repository.errorHandler.parseError(userShoppingCart).message))
        }
    } catch (e: Exception) {
        // Falls back to "Network Error" when the parsed message is null.
        emit(BaseResult.Error(e, repository.errorHandler.parseError(e).message ?: "Network Error"))
    }
}
