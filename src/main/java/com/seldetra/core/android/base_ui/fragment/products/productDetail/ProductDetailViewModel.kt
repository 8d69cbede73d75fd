/*
 * Backs a product detail screen by turning repository flows into LiveData that the screen
 * observes. Most public methods launch a coroutine in viewModelScope, collect a Flow of State,
 * clear the inherited _isLoading flag and either publish the Complete data or wrap the Error
 * throwable in an Event on the inherited _errorMessage. Cart adds, cart updates, gift card adds
 * and cart recovery all write the same cartTotalLiveData. loadMagentoProductDetail updates
 * currentProductLiveData and fires analytics only when isRefresh is false. preEstimateSubtotal and
 * preEstimateSubtotalBundle run synchronously and compute display strings from the product, the
 * related items and the first sales rule.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.Event
import com.seldetra.core.android.common.arch.State
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Dependencies come in through the constructor, and each piece of screen state is a private
 * MutableLiveData exposed through a read-only LiveData.
 */
class ProductDetailViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val wishListRepository: WishListRepository,
    private val searchSpringRepository: SearchSpringRepository,
    private val productConfig: ProductConfig,
    private val uiConfig: UIConfig
) : CoroutinesViewModel() {

    /**
     * Starts false, and loadMagentoProductDetail sets it back to false after every emission it
     * collects; no method in this class sets it to true.
     */
    private val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean> = _isPageRefresh

    /**
     * Written on every detail load, including refreshes, so it always holds the latest fetched
     * product or null.
     */
    private val _productItemLiveData = MutableLiveData<ProductItem>()
    val productItemLiveData: LiveData<ProductItem> = _productItemLiveData

    private val _cartTotalLiveData = MutableLiveData<Double>()
    val cartTotalLiveData: LiveData<Double> = _cartTotalLiveData

    /**
     * Written only on a non-refresh detail load, so it keeps the product that first opened the
     * screen.
     */
    private val _currentProductLiveData = MutableLiveData<ProductItem>()
    val currentProductLiveData: LiveData<ProductItem> = _currentProductLiveData

    private val _relatedProductsLiveData = MutableLiveData<List<RelatedProductMV>>()
    val relatedProductLiveData: LiveData<List<RelatedProductMV>> = _relatedProductsLiveData

    private val _recommendProductsLiveData = MutableLiveData<List<ProductItem>>()
    val recommendProductsLiveData: LiveData<List<ProductItem>> = _recommendProductsLiveData

    /**
     * Starts with an empty ReviewsModelView, so observers get a non-null value before any fetch.
     */
    private val _reviewsLiveData = MutableLiveData(ReviewsModelView())
    val reviewsLIveData: LiveData<ReviewsModelView> = _reviewsLiveData

    /**
     * Holds the display string built by preEstimateSubtotal, such as "Bundle total: $72.00 (saved
     * $8.00)".
     */
    private val _preEstimatedSubtotal = MutableLiveData<String>()
    val preEstimatedSubtotal: LiveData<String> = _preEstimatedSubtotal

    /**
     * Holds a two-decimal total, or null when the selected bundle options add up to zero.
     */
    private val _bundleOptionsSubtotal = MutableLiveData<String?>()
    val bundleOptionsSubtotal: LiveData<String?> = _bundleOptionsSubtotal

    /**
     * Set to true when the online request lookup completes and false when it fails.
     * registerOnlineProduct also writes it.
     */
    private val _onlineProductRegistered = MutableLiveData<Boolean>()
    val onlineProductRegistered: LiveData<Boolean> = _onlineProductRegistered

    private val _salesTokenLiveData = MutableLiveData<String>()
    val salesTokenLiveData: LiveData<String> = _salesTokenLiveData

    private val _wishListShortLiveData = MutableLiveData<List<ProductItem>>()
    val wishListShortLiveData: LiveData<List<ProductItem>> = _wishListShortLiveData

    private val _notifyProducts = MutableLiveData<NotifyProduct>()
    val notifyProduct: LiveData<NotifyProduct> = _notifyProducts

    /**
     * Starts null. setRelatedProductsMVS ignores null input, so once a list is set it is never
     * cleared back to null.
     */
    private val _relatedProductMVS = MutableLiveData<List<RelatedProductMV>?>(null)
    val relatedProductMVS: LiveData<List<RelatedProductMV>?> = _relatedProductMVS

    /**
     * Returns percent times amount divided by 100 with no rounding; for example, 20 and 50 give
     * 10.0.
     */
    private fun calculatePercentage(percent: Double, amount: Double): Double {
        return (percent * amount ) / 100
    }

    private fun calculatePercentageV2(percent: Double, amount: Double): Double {
        return String.format(Locale.ENGLISH,"%.2f", (percent * amount / 100)).toDouble()
    }

    fun addItemToCart(
        productItem: ProductItem,
        quantity: Int,
        size: String,
        sizeOptionItemId: String
    ) {
        // Builds the add-to-cart parameter from the product SKU, the chosen size, the quantity and
        // the size option id. The factory result is nullable and is unwrapped inside the
        // coroutine.
        val param = CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
            productItem.sku,
            size,
            quantity,
            sizeOptionItemId
        )
        // Set before launch, so the loading state is visible synchronously before the request
        // starts.
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.addItemToCart(param!!).collect {
                when (it) {
                    is State.Complete -> {
                        _isLoading.value = false
                        // Only a non-null payload overwrites the cart total, so a Complete without
                        // data keeps the previous total.
                        if (it.data != null) {
                            _cartTotalLiveData.value = it.data?.cartTotal
                        }
                    }
                    is State.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = Event(it.throwable)
                    }
                }
            }
        }
    }

    fun addItemToFastCart(
        productItem: ProductItem,
        quantity: Int,
        size: String,
        sizeOptionItemId: String
    ) {
        val param = CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
            productItem.sku,
            size,
            quantity,
            sizeOptionItemId
        )
        _isLoading.value = true
        viewModelScope.launch {
            // Uses the same parameter as addItemToCart but goes through the fast-cart repository
            // call.
            productRepository.addItemToFastCart(param!!).collect {
                when (it) {
                    is State.Complete -> {
                        _isLoading.value = false
                        // Unlike addItemToCart, this writes the total even when data is null, so
                        // observers can receive null.
                        _cartTotalLiveData.value = it.data?.cartTotal
                    }
                    is State.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = Event(it.throwable)
                    }
                }
            }
        }
    }

    fun updateItemInCart(
        sku: String,
        itemId: Int,
        quantity: Int,
        size: String,
        sizeOptionItemId: String
    ) {
        // The update parameter also carries the existing cart itemId. It is sent through the same
        // addItemToCart repository call as a new add.
        val param = CartAddItemToCartUseCase.AddToCartParam.forUpdateInCardParam(
            itemId,
            sku,
            size,
            quantity,
            sizeOptionItemId
        )
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.addItemToCart(param!!).collect {
                when (it) {
                    is State.Complete -> {
                        _isLoading.value = false
                        if (it.data != null) {
                            _cartTotalLiveData.value = it.data?.cartTotal
                        }
                    }
                    is State.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = Event(it.throwable)
                    }
                }
            }
        }
    }

    fun loadMagentoProductDetail(sku: String, isRefresh: Boolean) {
        // The SKU is passed through UtilFunction.encodeSku before the request. The result is
        // nullable and is unwrapped at the call.
        val urlEncodeProductSku = UtilFunction.encodeSku(sku)
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.loadProductDetail(urlEncodeProductSku!!)
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            // Published on every Complete, even on a refresh and even when data is
                            // null.
                            _productItemLiveData.value = it.data
                            // A refresh updates only productItemLiveData. The current product and
                            // the analytics events are set on the initial load only, so a refresh
                            // does not report another product view.
                            if (!isRefresh) {
                                it.data?.let { productItem ->
                                    _currentProductLiveData.value = productItem
                                    // A null SKU or name is sent as "", and a null price is sent
                                    // as 0.0.
                                    analyticsHelper.trackFirebaseViewProduct(
                                        productItem.sku ?: "",
                                        productItem.name ?: "",
                                        productItem.price ?: 0.0
                                    )
                                    // first() suspends until each config flow emits once. The tab
                                    // label is "tab_products" when the bottom menu is shown and
                                    // "tab_my_cart" otherwise.
                                    analyticsHelper.trackGTMCategoryData(
                                        if (uiConfig.showBottomMenu().first()) "tab_products" else "tab_my_cart",
                                        productItem, productConfig.showBrandfieldTag().first()
                                    )
                                }
                            }
                        }
                        is State.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                    // Cleared after every collected emission, whatever its State, so the refresh
                    // indicator stops even after an error.
                    _isPageRefresh.value = false
                }
        }
    }

    /**
     * Publishes the fetched reviews on Complete and replaces the empty initial ReviewsModelView.
     */
    fun getUserReviews(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository.fetchReviewsList(sku)
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            _reviewsLiveData.value = it.data
                        }
                        is State.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
        }
    }

    /**
     * Loads the related products for the SKU and shows the shared loading flag while the request
     * runs.
     */
    fun loadProductRelatedLinks(productSku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.getRelatedProducts(productSku)
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            _relatedProductsLiveData.value = it.data
                        }
                        is State.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
        }
    }

    /**
     * Does not touch the loading flag, so the recommendations load quietly; failures are still
     * posted as error events.
     */
    fun loadRecommendProduct(productSku: String) {
        viewModelScope.launch {
            searchSpringRepository.loadRecommend(productSku)
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _recommendProductsLiveData.value = it.data
                        }
                        is State.Error -> {
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
        }
    }

    /**
     * The result is used only as a yes/no: any Complete posts true and any Error posts false.
     * Errors here are not posted to _errorMessage.
     */
    fun loadOnlineProductRequests(productSize: List<ProductSize>, productSku: String) {
        viewModelScope.launch {
            raffleRepository.getOnlineProductRequest(productSize, productSku)
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _onlineProductRegistered.value = true
                        }
                        is State.Error -> {
                            _onlineProductRegistered.value = false
                        }
                    }
                }
        }
    }

    /**
     * Registers the chosen size for the product. The repository receives an empty string as its
     * second argument.
     */
    fun registerOnlineProduct(
        code: String,
        selectedSize: String,
        uid: String,
        token: String,
        productItem: ProductItem,
        sizeSku: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository.registerProductOnline(
                code,
                "",
                selectedSize,
                uid,
                token,
                productItem,
                sizeSku
            ).collect {
                when (it) {
                    is State.Complete -> {
                        _isLoading.value = false
                        // The payload is converted with toBoolean(); a null payload posts null.
                        _onlineProductRegistered.value = it.data?.toBoolean()
                    }
                    is State.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = Event(it.throwable)
                    }
                }
            }
        }
    }

    /**
     * Clears the loading flag on every emission even though this method never sets it. A null
     * token is published as "".
     */
    fun getSalesToken() {
        viewModelScope.launch {
            notificationRepository.loadSalesTokens()
                .collect {
                    _isLoading.value = false
                    when (it) {
                        is State.Complete -> {
                            _salesTokenLiveData.value = it.data ?: ""
                        }
                        is State.Error -> {
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
        }
    }

    /**
     * Publishes the short wish list whenever the repository flow emits a Complete state that
     * carries data.
     */
    fun loadSavedWishListShort() {
        viewModelScope.launch {
            wishListRepository.loadSavedWishListShortListAsFlow()
                .collect {
                    when (it) {
                        is State.Complete -> {
                            val productList = it.data?.let { productList ->
                                productList
                            } ?: run {
                                // This return leaves only the lambda for the current emission. The
                                // previous list stays published, and collection continues with the
                                // next emission.
                                return@collect
                            }
                            _wishListShortLiveData.value = productList
                        }
                        is State.Error -> {
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
        }
    }

    /**
     * Only failures are surfaced. A successful add publishes nothing, so callers learn the new
     * state by reloading the list.
     */
    fun addToWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.addToWishList(sku)
                .collect {
                    if (it is State.Error)
                        _errorMessage.value = Event(it.throwable)
                }
        }
    }

    /**
     * Mirrors addToWishList: only failures are surfaced, and a successful removal publishes
     * nothing.
     */
    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.removeFromWishList(sku)
                .collect {
                    if (it is State.Error)
                        _errorMessage.value = Event(it.throwable)
                }
        }
    }

    /**
     * Only errors are forwarded; the repository result is not written to any LiveData here.
     */
    fun loadNotifyProducts(product: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(product)
                .collect {
                    if (it is State.Error)
                        _errorMessage.value = Event(it.throwable)
                }
        }
    }

    /**
     * Sums the prices of the primary item and the related items that have a size selected, then
     * applies the first sales rule when one of its discounts needs exactly as many related items
     * as are selected.
     */
    fun preEstimateSubtotal(
        productItem: ProductItem?,
        selectedSize: ProductSize?,
        relatedProductMVS: List<RelatedProductMV>?,
    ) {
        // Running undiscounted bundle total in currency.
        var totalBundle: Double = 0.0
        // The primary item counts only when both its size and the product are known
        val isPrimaryItem = selectedSize != null && productItem != null
        // Number of selected related items; the primary item is not included
        var numberOfItems = 0
        if (isPrimaryItem) {
            // The effective price is minPrice when it is positive and below price, and price
            // otherwise; nulls count as 0.0. For example, minPrice 40 with price 50 gives 40,
            // minPrice 0 with price 50 gives 50, and minPrice 60 with price 50 gives 50.
            totalBundle += productItem?.let { _product ->
                if ((_product.minPrice ?: 0.0) > 0.0 &&
                    (_product.minPrice ?: 0.0) < (_product.price ?: 0.0)) {
                    _product.minPrice ?: 0.0
                } else {
                    _product.price ?: 0.0
                }
            } ?: 0.0
        }
        // A related item counts toward the total and toward numberOfItems only when it has a
        // selected size and a non-null productItem.
        if (relatedProductMVS != null) {
            for (relationProduct in relatedProductMVS) {
                if (relationProduct.selectedSize != null) {
                    relationProduct.productItem?.let { _product ->
                        numberOfItems += 1
                        totalBundle += if ((_product.minPrice ?: 0.0) > 0.0 &&
                            (_product.minPrice ?: 0.0) < (_product.price ?: 0.0)) {
                            _product.minPrice ?: 0.0
                        } else {
                            _product.price ?: 0.0
                        }
                    }
                }
            }
        }
        // Despite its name, this accumulates money saved, computed per item from each effective
        // price and the discount value.
        var salesRulePercent = 0.0
        // Sales rules are read only from the primary product and only when the primary item
        // counts.
        if (isPrimaryItem) {
            productItem?.relatedSalesRules?.let { salesRules ->
                if (salesRules.isNotEmpty()) {
                    // Only the first rule in the list is examined. The type is compared
                    // case-sensitively against "simple_percent" and "simple_amount", and any other
                    // type falls through to the plain total.
                    salesRules[0].let{ firstSaleRule ->
                        if (firstSaleRule.type.equals("simple_percent", false)) {
                            firstSaleRule.discounts?.forEach{ discountItem ->
                                if (discountItem.qtyNeed != null &&
                                    discountItem.discount != null) {
                                    // The match needs qtyNeed to equal exactly the number of
                                    // selected related items, not counting the primary item. A
                                    // primary item plus two selected related items matches qtyNeed
                                    // 2.
                                    if (discountItem.qtyNeed != null && discountItem.qtyNeed == numberOfItems) {
                                        if (isPrimaryItem) {
                                            // Each item's saving is rounded to cents on its own.
                                            // Example: a primary item at 50 and one related item
                                            // at 30 with discount 10 and qtyNeed 1 give 5.00 +
                                            // 3.00 = 8.00 saved from a total of 80.
                                            salesRulePercent += productItem?.let { _product ->
                                                if ((_product.minPrice ?: 0.0) > 0.0 &&
                                                    (_product.minPrice ?: 0.0) < (_product.price ?: 0.0)) {
                                                    calculatePercentageV2(_product.minPrice ?: 0.0, discountItem.discount)
                                                } else {
                                                    calculatePercentageV2(_product.price ?: 0.0, discountItem.discount)
                                                }
                                            } ?: 0.0
                                        }
                                        if (relatedProductMVS != null) {
                                            for (relationProduct in relatedProductMVS) {
                                                if (relationProduct.selectedSize != null) {
                                                    salesRulePercent += relationProduct.productItem?.let { _product ->
                                                        if ((_product.minPrice ?: 0.0) > 0.0 &&
                                                            (_product.minPrice ?: 0.0) < (_product.price ?: 0.0)) {
                                                            calculatePercentageV2(_product.minPrice ?: 0.0, discountItem.discount)
                                                        } else {
                                                            calculatePercentageV2(_product.price ?: 0.0, discountItem.discount)
                                                        }
                                                    } ?: 0.0
                                                }
                                            }
                                        }
                                        // With the example above, this gives "72.00", and the
                                        // string becomes "Bundle total: $72.00 (saved $8.00)".
                                        val subtotalString =
                                            String.format(
                                                Locale.ENGLISH,
                                                "%.2f",
                                                totalBundle.minus(salesRulePercent)
                                            )
                                        val discountedAmountString =
                                            String.format(
                                                Locale.ENGLISH,
                                                "%.2f",
                                                salesRulePercent
                                            )
                                        _preEstimatedSubtotal.value =
                                            "Bundle total: ${'$'}${subtotalString} (saved ${'$'}${discountedAmountString})"
                                        // forEach is inline, so this return exits
                                        // preEstimateSubtotal itself. The first matching discount
                                        // wins, and the plain-total fallback below is skipped.
                                        return
                                    }
                                }
                            }
                        } else if (firstSaleRule.type.equals("simple_amount",false)) {
                            firstSaleRule.discounts?.forEach { discountItem ->
                                if (discountItem.qtyNeed != null &&
                                    discountItem.discount != null) {
                                    if (discountItem.qtyNeed != null && discountItem.qtyNeed == numberOfItems) {
                                        // A flat discount is taken off the whole bundle. For
                                        // example, a total of 80 with discount 15 gives "Bundle
                                        // total: $65.00 (saved $15.00)".
                                        val subtotalString =
                                            String.format(
                                                Locale.ENGLISH,
                                                "%.2f",
                                                totalBundle.minus(discountItem.discount)
                                            )
                                        val discountedAmountString =
                                            String.format(
                                                Locale.ENGLISH,
                                                "%.2f",
                                                discountItem.discount
                                            )
                                        _preEstimatedSubtotal.value =
                                            "Bundle total: ${'$'}${subtotalString} (saved ${'$'}${discountedAmountString})"
                                        // This also returns from the whole method, so later
                                        // discounts in the list are never checked.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when there is no primary item, no usable rule, or no discount with a matching
        // count. With nothing selected, the result is "Bundle total: $0.00".
        val subtotalString =
            String.format(Locale.ENGLISH, "%.2f", totalBundle)
        // ${'$'} puts a literal dollar sign into the string template.
        _preEstimatedSubtotal.value = "Bundle total: ${'$'}${subtotalString}"
    }

    /**
     * Adds the option's price once for each of its selected sizes, so two selected sizes of one
     * option count its price twice. Options priced 20 and 35 with one selected size each give
     * "55.00".
     */
    fun preEstimateSubtotalBundle(bundleProducts: List<BundleProductOption>) {
        var total = 0.0

        for (product in bundleProducts) {
            for (size in product.sizes) {
                if (size.isSelected) {
                    total += product.price
                }
            }
        }

        // A total of zero, including the case of an empty list, publishes null so the subtotal can
        // be hidden.
        if (total > 0) {
            val formattedTotal = String.format(Locale.ENGLISH, "%.2f", total)
            _bundleOptionsSubtotal.value = formattedTotal
        } else {
            _bundleOptionsSubtotal.value = null
        }
    }

    /**
     * Restores the fast shopping cart and publishes its total. A failure only clears the loading
     * flag and posts no error.
     */
    fun recoveryCart() {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.recoveryFastShoppingCart()
                .collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            _cartTotalLiveData.value = it.data?.cartTotal
                        }
                        is State.Error -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * When the gift card factory returns null, nothing is sent and the loading flag is left
     * unchanged.
     */
    fun addGiftCardToCart(sku: String, qty: Int, amount:String, giftCardDescriptionMV: GiftCardDescriptionMV) {
        val addToCartParam = CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(qty, sku, amount, giftCardDescriptionMV)
        // The loading flag is raised only when a request will actually be launched, so it cannot
        // be left set with no request to clear it.
        if (addToCartParam != null) _isLoading.value = true
        addToCartParam?.let {
            viewModelScope.launch {
                productRepository.addGiftCartToCart(addToCartParam).collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            _cartTotalLiveData.value = it.data?.cartTotal
                        }
                        is State.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as addGiftCardToCart, but it goes through the fast-cart gift card repository call.
     */
    fun addGiftCardToFastCart(sku: String, qty: Int, amount:String, giftCardDescriptionMV: GiftCardDescriptionMV) {
        val addToCartParam = CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(qty, sku, amount, giftCardDescriptionMV)
        if (addToCartParam != null) _isLoading.value = true
        addToCartParam?.let {
            viewModelScope.launch {
                productRepository.addGiftCardToFastCart(addToCartParam).collect {
                    when (it) {
                        is State.Complete -> {
                            _isLoading.value = false
                            _cartTotalLiveData.value = it.data?.cartTotal
                        }
                        is State.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = Event(it.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null input is ignored, so the previously set list stays published.
     */
    fun setRelatedProductsMVS(relationProductsMVS: List<RelatedProductMV>?) {
        relationProductsMVS?.let{
            _relatedProductMVS.value = relationProductsMVS
        }
    }
}
