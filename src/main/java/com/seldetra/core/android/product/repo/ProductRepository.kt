/*
 * Fetches catalog, search, new-release, related-product and notify-list data, and adds items,
 * including gift cards, to the shopping cart; most operations are exposed as cold Flows of
 * BaseResult. Each Flow usually emits Loading first. It then emits Success built from the Retrofit
 * response body, or an Error that ErrorHandler parses from the error body. Any thrown exception
 * becomes an Error whose message falls back to "Network Error". UserStore is the shared state: its
 * login check picks the customer or guest endpoint, and the cart and quote ids it holds are read,
 * or created and written back when absent, before items are added. Every Flow here applies
 * flowOn(Dispatchers.IO), so its upstream body runs off the collector's dispatcher.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductsWithFilterMapper
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.common.persistence.NotifyProductDao
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dependencies are internal rather than private, so module-level helpers that are handed this
 * instance, such as the ones behind loadNotifyProducts and addItemToCart, can reach the services,
 * the DAO and the error handler directly.
 */
class ProductRepository(
    internal val magentoService: MagentoService,
    internal val nextopiaClient: NextopiaClient,
    internal val errorHandler: ErrorHandler,
    internal val notifyDao: NotifyProductDao,
    internal val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Nothing runs until the flow is collected. A collector normally sees Loading, then one
     * Success or one Error. Both branches send the identical getProductDetailBySKU request. They
     * differ only in error handling: a logged-in user's parsed 401 becomes RequireAuthorization.
     * If a successful response has no body, neither let block fires and only Loading is emitted.
     */
    fun loadProductDetail(sku: String): Flow<BaseResult<ProductItem>> = flow{
        try {
            emit(BaseResult.Loading(null))
            if(UserStore.checkUser()){
                val response = magentoService.getProductDetailBySKU(sku)
                response.body()?.let {
                    emit(BaseResult.Success(MagentoProductDetailMapper().apply(it)))
                }
                // Retrofit fills errorBody only for unsuccessful responses and body only for
                // successful ones, so at most one of this branch and the Success branch above
                // emits.
                response.errorBody()?.let {
                    val errorModel = errorHandler.parseError(response)
                    if(errorModel.code == 401)
                        emit(BaseResult.RequireAuthorization(errorModel.message))
                    else
                        emit(BaseResult.Error(null, errorModel.message ?: ""))
                }
            }else{
                val response = magentoService.getProductDetailBySKU(sku)
                response.body()?.let {
                    emit(BaseResult.Success(MagentoProductDetailMapper().apply(it)))
                }
                // Guests have no RequireAuthorization path, so even a 401 is reported as an
                // ordinary Error, with an empty string when the parsed message is null.
                response.errorBody()?.let {
                    errorHandler.parseError(response).let{ errorMessageDomain ->
                        emit(BaseResult.Error(null, errorMessageDomain.message ?: ""))
                    }
                }
            }
        }catch (e: Exception){
            // Any exception raised inside the try, including one from a mapper, ends the flow with
            // this Error. The exception itself is kept next to the message.
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the Flow methods, this suspends and returns a plain value. It returns the mapped page
     * on success, and null both for an error body and for any thrown exception, so a caller cannot
     * tell those two failures apart.
     */
    suspend fun makeMagentoSearch(searchTerm: String, page: Int, pageSize: Int): MagentoProductsWithFilters? {
        return try {
            val response = magentoService.getProductBySearchTermWithFilterForGuest(page, pageSize, searchTerm)
            response.errorBody()?.let {
                // The parsed error is discarded. Because let is inline, the return here leaves
                // makeMagentoSearch itself, not just the lambda.
                errorHandler.parseError(response)
                return null
            }
            // The mapper receives the whole Response rather than its body, so a successful
            // response with an empty body is left for the mapper to handle.
            MagentoProductsWithFilterMapper().apply(response)
        } catch (ex: Exception) {
            null
        }
    }

    fun makeNextopiaSearch(query: String): Flow<BaseResult<NextopiaAutocompleteDTO>> = flow{
        try {
            emit(BaseResult.Loading(null))
            // The Nextopia customer id is read from UserStore on each collection. The request
            // below passes an empty string and 1 as its second and fourth arguments for every
            // query.
            val cID = UserStore.getNextopiaCID()
            val response = nextopiaClient.getNextopiaAutocomplete(query, "", cID, 1)
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                errorHandler.parseError(response).let{ errorMessageDomain ->
                    emit(BaseResult.Error(null, errorMessageDomain.message ?: ""))
                }
            }
        }catch (e: Exception){
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A non-null product is inserted first and then the full stored list is emitted, so the list
     * already contains it. With a null product the stored list is just read. No Loading state is
     * emitted here.
     */
    fun loadNotifyProducts(product: NotifyProduct?): Flow<BaseResult<List<NotifyProduct>>> = flow {
        // Delegates to the two-argument loadNotifyProducts, which runs inside this flow block and
        // is handed this repository.
        loadNotifyProducts(product, this@ProductRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same Loading, Success or Error sequence as loadNewReleasesFromSkus, but requests
     * the collection without any SKU list. The body is emitted unmapped.
     */
    fun loadNewReleasesCollection(): Flow<BaseResult<NewReleasesCollectionResponse>> = flow{
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getNewReleasesNew()
            response.body()?.let {
                emit(BaseResult.Success(it))
            }
            response.errorBody()?.let {
                errorHandler.parseError(response).let{ errorMessageDomain ->
                    emit(BaseResult.Error(null, errorMessageDomain.message ?: ""))
                }
            }
        }catch (e: Exception){
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Loads one page of the category (or, for Nextopia, of the search term), together with its
     * filters.
     */
    fun getProductsByCategoryWithFilters(categoryId: String, filterResult: ProductsFilterResult): Flow<BaseResult<MagentoProductsWithFilterDTO>> =
        flow { emitProductsByCategoryWithFilters(filterResult, categoryId, this@ProductRepository) }.flowOn(Dispatchers.IO)

    /**
     * Nextopia counterpart of the method above. The page is keyed by a search term instead of a
     * category id, and the result is the mapped MagentoProductsWithFilters rather than the raw
     * DTO.
     */
    fun getProductsByCategoryWithFiltersNextopia(searchTerm: String, filterResult: ProductsFilterResult): Flow<BaseResult<MagentoProductsWithFilters>> =
        flow { emitProductsByCategoryWithFiltersNextopia(filterResult, searchTerm, this@ProductRepository) }.flowOn(Dispatchers.IO)

    /**
     * skus is forwarded to the service as one string, with no encoding or validation here, and the
     * response body is emitted as is.
     */
    fun loadNewReleasesFromSkus(skus: String): Flow<BaseResult<NewReleasesCollectionResponse>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getNewReleasesFromSkus(skus)
            response.body()?.let { emit(BaseResult.Success(it)) }
            response.errorBody()?.let {
                errorHandler.parseError(response).let{ errorMessageDomain ->
                    emit(BaseResult.Error(null, errorMessageDomain.message ?: ""))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The whole add-to-cart sequence runs in a helper that emits into this flow. The helper is
     * handed this repository.
     */
    fun addItemToCart(addToCartParam: CartAddItemToCartUseCase.AddToCartParam): Flow<BaseResult<ProductItem>> = flow {
        addItemToCart(this@ProductRepository, addToCartParam)
    }.flowOn(Dispatchers.IO)

    /**
     * Fast-cart variant of addItemToCart. Its flow carries a CartTotal instead of the added
     * ProductItem.
     */
    fun addItemToFastCart(addToCartParam: CartAddItemToCartUseCase.AddToCartParam): Flow<BaseResult<CartTotal>> = flow {
        addItemToFastCartFlow(this@ProductRepository, addToCartParam)
    }.flowOn(Dispatchers.IO)

    /**
     * Reloads the cart total for whichever cart UserStore currently points at. A missing token or
     * guest quote id makes the !! throw a NullPointerException, and the catch below turns that
     * into an Error rather than a crash.
     */
    fun recoveryFastShoppingCart(): Flow<BaseResult<CartTotal>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = if (UserStore.checkUser()) {
                magentoService.recoveryShoppingCartMine(UserStore.getUserToken()!!)
            } else {
                magentoService.recoveryGuestShoppingCart(UserStore.getGuestQuoteId()!!)
            }
            response.body()?.let {
                emit(BaseResult.Success(CartTotalMapper().apply(it)))
            }
            response.errorBody()?.let {
                errorHandler.parseError(response).let { errorMessageDomain ->
                    emit(BaseResult.Error(null, errorMessageDomain.message))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Adds a gift card along one of four paths, chosen by login state and by whether UserStore
     * already holds a cart id. A customer without a cached id first fetches their cart, and a
     * guest without a quote id first creates one. In both of those cases the new id is stored
     * before the add request. With an id already cached, the add is sent directly. Example: a
     * guest with a blank quote id issues createGuestCard and then addGiftCardItemToGuestCart, two
     * requests; the next call finds the id and issues only one.
     */
    fun addGiftCartToCart(addToCartParam: CartGiftCardToCartUseCase.AddToCartParam): Flow<BaseResult<ProductItem>> = flow {
        try {
            emit(BaseResult.Loading(null))
            if(UserStore.checkUser()) {
                val token = UserStore.getUserToken()
                val mineId = UserStore.getCartMineId()
                if (mineId.isNullOrBlank()) {
                    val response = magentoService.getUserShoppingCart(token!!)
                    response.body()?.let { responseBody ->
                        val userShoppingCart = ShoppingCartMapper().apply(responseBody)
                        // The cart id is cached before the add request, so it stays stored even if
                        // the add below fails, and later calls skip the cart lookup.
                        UserStore.setCartMineId(userShoppingCart.cartId.toString())
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(userShoppingCart.cartId.toString(),
                            addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                        val newResponse = magentoService.addGiftCardItemToMineCart(token!!, param)
                        newResponse.body()?.let {
                            emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                        }
                        newResponse.errorBody()?.let {
                            errorHandler.parseError(newResponse).let{ errorMessageDomain ->
                                emit(BaseResult.Error(null, errorMessageDomain.message))
                            }
                        }
                    }
                    // Reached only when the cart lookup itself failed. No add is attempted, so
                    // this Error is the only result after Loading.
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                } else {
                    // The id is read from UserStore again here instead of reusing mineId; both
                    // values come from getCartMineId.
                    val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(UserStore.getCartMineId(),
                        addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                    val response = magentoService.addGiftCardItemToMineCart(token!!, param)
                    response.body()?.let {
                        emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                }
            } else {
                val quoteId = UserStore.getGuestQuoteId()
                if (quoteId.isNullOrBlank()) {
                    // The body returned by createGuestCard is used directly as the guest quote id
                    // string, both for storage and for the add request.
                    val response = magentoService.createGuestCard()
                    response.body()?.let { responseBody ->
                        UserStore.setGuestQuoteId(responseBody)
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(responseBody,
                            addToCartParam.qty, addToCartParam.sku, addToCartParam.amount,
                            addToCartParam.giftCardDescription)
                        val newResponse = magentoService.addGiftCardItemToGuestCart(responseBody, param)
                        newResponse.body()?.let {
                            emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                        }
                        newResponse.errorBody()?.let {
                            errorHandler.parseError(newResponse).let{ errorMessageDomain ->
                                emit(BaseResult.Error(null, errorMessageDomain.message))
                            }
                        }
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                } else {
                    val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(quoteId, addToCartParam.qty,
                        addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                    val response = magentoService.addGiftCardItemToGuestCart(quoteId, param)
                    response.body()?.let {
                        emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A null token or id hit by a !! above also ends up here, as an Error carrying the
            // NullPointerException.
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Mirrors addGiftCartToCart path for path. The difference is that the gift card is sent
     * through getFastShoppingCart or getFastGuestShoppingCart, and the flow emits the resulting
     * cart total mapped by CartTotalMapper instead of the added product.
     */
    fun addGiftCardToFastCart(addToCartParam: CartGiftCardToCartUseCase.AddToCartParam): Flow<BaseResult<CartTotal>> = flow {
        try {
            emit(BaseResult.Loading(null))
            if(UserStore.checkUser()) {
                val token = UserStore.getUserToken()
                val mineId = UserStore.getCartMineId()
                if (mineId.isNullOrBlank()) {
                    val response = magentoService.getUserShoppingCart(token!!)
                    response.body()?.let { responseBody ->
                        val userShoppingCart = ShoppingCartMapper().apply(responseBody)
                        UserStore.setCartMineId(userShoppingCart.cartId.toString())
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(userShoppingCart.cartId.toString(),
                            addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                        val cartResponse = magentoService.getFastShoppingCart(token!!, param)
                        cartResponse.body()?.let {
                            emit(BaseResult.Success(CartTotalMapper().apply(it)))
                        }
                        cartResponse.errorBody()?.let {
                            errorHandler.parseError(cartResponse).let{ errorMessageDomain ->
                                emit(BaseResult.Error(null, errorMessageDomain.message))
                            }
                        }
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                } else {
                    // Unlike the matching branch in addGiftCartToCart, this branch builds the
                    // parameter from the mineId read above.
                    val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(mineId,
                        addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                    val response = magentoService.getFastShoppingCart(token!!, param)
                    response.body()?.let {
                        emit(BaseResult.Success(CartTotalMapper().apply(it)))
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                }
            } else {
                val quoteId = UserStore.getGuestQuoteId()
                if (quoteId.isNullOrBlank()) {
                    // As in addGiftCartToCart, the new guest quote id is stored before the
                    // fast-cart request is made, so it persists even if that request fails.
                    val response = magentoService.createGuestCard()
                    response.body()?.let { responseBody ->
                        UserStore.setGuestQuoteId(responseBody)
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(responseBody,
                            addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                        val newResponse = magentoService.getFastGuestShoppingCart(responseBody, param)
                        newResponse.body()?.let {
                            emit(BaseResult.Success(CartTotalMapper().apply(it)))
                        }
                        newResponse.errorBody()?.let {
                            errorHandler.parseError(newResponse).let{ errorMessageDomain ->
                                emit(BaseResult.Error(null, errorMessageDomain.message))
                            }
                        }
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                } else {
                    val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(quoteId, addToCartParam.qty,
                        addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)
                    val response = magentoService.getFastGuestShoppingCart(quoteId, param)
                    response.body()?.let {
                        emit(BaseResult.Success(CartTotalMapper().apply(it)))
                    }
                    response.errorBody()?.let {
                        errorHandler.parseError(response).let{ errorMessageDomain ->
                            emit(BaseResult.Error(null, errorMessageDomain.message))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The SKU is encoded when this method is called, on the caller's thread, not when the flow is
     * collected. Only the request and the mapping run on IO.
     */
    fun getRelatedProducts(_sku: String): Flow<BaseResult<List<ProductItem>>> {
        val sku = UtilFunction.encodeSku(_sku)
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // If encodeSku returned null, this !! throws inside the try, and the flow ends
                // with an Error without any request being sent.
                val response = magentoService.getRelatedProductLinks(sku!!)
                response.body()?.let {
                    // keep only products that have at least one size in stock
                    val collectionMagento = it.map {
                        MagentoProductDetailMapper().apply(it)
                    }.filter {
                        // A null qty counts as -1 and a null size list counts as no match, so
                        // products without size data are always dropped. Example: sizes with qty
                        // 0, null and 3 keep the product, while qty 0 and null alone drop it.
                        it.size?.any { size ->
                            size.qty?: -1 > 0
                        }?: false
                    }
                    // The filtered list may be empty, and an empty list is still emitted as
                    // Success.
                    emit(BaseResult.Success(collectionMagento))
                }
                response.errorBody()?.let {
                    errorHandler.parseError(response).let{ errorMessageDomain ->
                        emit(BaseResult.Error(null, errorMessageDomain.message ?: ""))
                    }
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
