/*
 * Backs a product detail screen: it holds LiveData state, computes bundle subtotal strings on the
 * spot, and starts repository calls for product data, cart, wish list, reviews, raffles and
 * notifications. Each state item is a pair: an internal MutableLiveData that code in this module
 * can write, and a public read-only LiveData that the UI observes. Each repository action launches
 * a coroutine in viewModelScope and collects the returned flow with a collector object built with
 * this view model. Several actions set _isLoading to true first. The subtotal methods run
 * synchronously and write their formatted results straight to their LiveData.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.common.arch.CoroutinesViewModel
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

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * _isLoading and viewModelScope are used here but not declared in this class, so they come from
 * the CoroutinesViewModel base or its extensions.
 */
class ProductDetailViewModelDeprecated(
    private val reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val wishListRepository: WishListRepository,
    private val searchSpringRepository: SearchSpringRepository,
    private val productConfig: ProductConfig, private val uiConfig: UIConfig
) : CoroutinesViewModel() {

    /**
     * Starts at false, so observers get a defined value before any refresh happens.
     */
    internal val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Typed Any?, so observers must check the runtime type of whatever gets posted here; the same
     * holds for the other Any? streams below.
     */
    internal val _productItemLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _cartTotalLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _currentProductLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _relatedProductsLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _recommendProductsLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Starts with a default ReviewsModelView, so observers get a non-null value before
     * getUserReviews finishes.
     */
    internal val _reviewsLiveData: MutableLiveData<ReviewsModelView> = MutableLiveData(ReviewsModelView())
    internal val _preEstimatedSubtotal: MutableLiveData<String> = MutableLiveData()
    internal val _bundleOptionsSubtotal: MutableLiveData<String?> = MutableLiveData()
    internal val _onlineProductRegistered: MutableLiveData<Any?> = MutableLiveData()
    internal val _salesTokenLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _wishListShortLiveData: MutableLiveData<Any?> = MutableLiveData()
    internal val _notifyProducts: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Starts as null and, within this class, changes only through setRelatedProductsMVS.
     */
    internal val _relatedProductMVS: MutableLiveData<List<RelatedProductMV>?> = MutableLiveData(null)
    /**
     * Unrounded share of value; for example, value 80 and percentage 15 give 12.0.
     */
    private fun calculatePercentage(value: Double, percentage: Double): Double {
        return value * percentage / 100
    }

    // Percentage of the value, rounded to two decimals.
    private fun calculatePercentageV2(value: Double, percentage: Double): Double {
        // For example, 19.99 at 15 gives 2.9985, which is formatted as "3.00" and parsed back to
        // 3.0.
        val res = (value * percentage / 100)
        return String.format(Locale.ENGLISH, "%.2f", res).toDouble()
    }

    /**
     * Read-only views of the internal fields above, so the UI cannot post values itself.
     */
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh
    val productItemLiveData: LiveData<Any?> get() = _productItemLiveData
    val cartTotalLiveData: LiveData<Any?> get() = _cartTotalLiveData
    val currentProductLiveData: LiveData<Any?> get() = _currentProductLiveData
    val relatedProductLiveData: LiveData<Any?> get() = _relatedProductsLiveData
    val recommendProductsLiveData: LiveData<Any?> get() = _recommendProductsLiveData
    val reviewsLIveData: LiveData<ReviewsModelView> get() = _reviewsLiveData
    val relatedProductMVS: LiveData<List<RelatedProductMV>?> get() = _relatedProductMVS
    val preEstimatedSubtotal: LiveData<String>
        get() = _preEstimatedSubtotal
    val bundleOptionsSubtotal: LiveData<String?>
        get() = _bundleOptionsSubtotal
    val onlineProductRegistered: LiveData<Any?> get() = _onlineProductRegistered
    val salesTokenLiveData: LiveData<Any?>
        get() = _salesTokenLiveData
    val wishListShortLiveData: LiveData<Any?>
        get() = _wishListShortLiveData
    val notifyProduct: LiveData<Any?> get() = _notifyProducts
    /**
     * A null argument is ignored and the previous list stays; an empty list does replace it.
     */
    fun setRelatedProductsMVS(data: List<RelatedProductMV>?) {
        data?.let {
            _relatedProductMVS.value = it
        }

    }


    /**
     * Sums the price of the current product (if a size is chosen) and of each related product that
     * has both an item and a selected size. It then may apply the first sales rule of the current
     * product. The result is always written as "Bundle total: $X" or "Bundle total: $X (saved
     * $Y)". In the template "$$totalStr", the first $ is a literal dollar sign.
     */
    fun preEstimateSubtotal(
        currentProduct: ProductItem?,
        currentSizeSelected: ProductSize?,
        relatedProducts: List<RelatedProductMV>?
    ) {
        var total = 0.0
        var hasCurrentProductWithoutBundleOptions = false
        var savedTotal: Double
        var bundleTotal = 0.0
        // Only the selected related products count toward a rule's qtyNeed.
        var totalRelatedProducts = 0
        // Uses minPrice only when it is positive and below price; otherwise it uses price, with
        // null treated as 0. For example, minPrice 40 and price 50 give 40, while minPrice 60
        // gives 50.
        fun getBasePrice(item: ProductItem): Double {
            return if ((item.minPrice ?: 0.0) > 0.0 && (item.minPrice ?: 0.0) < (item.price ?: 0.0)) item.minPrice ?: 0.0 else item.price ?: 0.0
        }

        // The current product adds to the total only when a size is selected, and only then can a
        // sales rule apply.
        if (currentSizeSelected != null && currentProduct != null) {
            hasCurrentProductWithoutBundleOptions = true
            total += getBasePrice(currentProduct)
        }
        // Related products without a selected size or without a productItem are skipped, both for
        // the total and for the count.
        for (product in relatedProducts.orEmpty()) {
            if (product.selectedSize != null && product.productItem != null) {
                total += getBasePrice(product.productItem!!)
                totalRelatedProducts++
            }
        }
        // Only relatedSalesRules[0] is looked at; any other rules have no effect here.
        if (hasCurrentProductWithoutBundleOptions
            && currentProduct?.relatedSalesRules != null
            && currentProduct.relatedSalesRules!!.isNotEmpty()
        ) {
            val relatedSalesRule = currentProduct.relatedSalesRules!![0]
            // The type match is case-sensitive, so "Simple_Percent" falls through to the plain
            // total.
            if (relatedSalesRule.type.equals("simple_percent", ignoreCase = false)) {
                relatedSalesRule.discounts?.forEach { discount ->
                    if (discount.qtyNeed != null && discount.discount != null) {
                        // Needs an exact match with the number of selected related products; a
                        // tier for fewer items does not apply when more are selected.
                        if (discount.qtyNeed == totalRelatedProducts) {
                            if (currentSizeSelected != null && currentProduct != null) {
                                // The percentage is applied to each counted item separately and
                                // rounded per item. For example, current 50 and one related 30 at
                                // 10% give 5.00 + 3.00 = 8.00 saved, which yields "Bundle total:
                                // $72.00 (saved $8.00)".
                                bundleTotal += calculatePercentageV2(
                                    getBasePrice(currentProduct),
                                    discount.discount
                                )
                            }
                            for (product in relatedProducts.orEmpty()) {
                                if (product.selectedSize != null && product.productItem != null) {
                                    bundleTotal += calculatePercentageV2(
                                        getBasePrice(product.productItem!!),
                                        discount.discount
                                    )
                                }
                            }
                            savedTotal = total - bundleTotal
                            val totalStr = String.format(Locale.ENGLISH, "%.2f", savedTotal)
                            val bundleTotalStr = String.format(Locale.ENGLISH, "%.2f", bundleTotal)
                            _preEstimatedSubtotal.value =
                                "Bundle total: $$totalStr (saved $$bundleTotalStr)"
                            // forEach is inline, so this return leaves preEstimateSubtotal itself;
                            // the first matching discount wins and the fallback below is skipped.
                            return
                        }
                        // Clears the running discount after a discount that did not match, before
                        // the next one is tried.
                        bundleTotal = 0.0
                    }
                }
            } else if (relatedSalesRule.type.equals("simple_amount", ignoreCase = false)) {
                relatedSalesRule.discounts?.forEach { discount ->
                    if (discount.qtyNeed != null && discount.discount != null) {
                        if (discount.qtyNeed == totalRelatedProducts) {
                            // The amount is taken off the whole total once, not per item. For
                            // example, a total of 80 and a discount of 10 give "Bundle total:
                            // $70.00 (saved $10.00)".
                            total -= discount.discount
                            val totalStr = String.format(Locale.ENGLISH, "%.2f", total)
                            val bundleTotalStr = String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                discount.discount
                            )
                            _preEstimatedSubtotal.value =
                                "Bundle total: $$totalStr (saved $$bundleTotalStr)"
                            return
                        }
                    }
                }
            }
        }
        // Reached when no rule applies or no discount tier matches; with nothing selected this
        // yields "Bundle total: $0.00".
        val totalStr = String.format(Locale.ENGLISH, "%.2f", total)
        _preEstimatedSubtotal.value = "Bundle total: $$totalStr"
    }

    /**
     * Adds option.price once for each selected size in an option, so two selected sizes in one
     * option count its price twice.
     */
    fun preEstimateSubtotalBundle(bundleProducts: List<BundleProductOption>) {
        var total = 0.0
        bundleProducts.forEach { option ->
            option.sizes.forEach { size ->
                if (size.isSelected) {
                    total += option.price
                }
            }
        }
        // A zero total posts null rather than "0.00", so observers can tell that no option is
        // selected; the string carries no currency sign.
        if (total > 0) {
            val totalStr = String.format(Locale.ENGLISH, "%.2f", total)
            _bundleOptionsSubtotal.value = totalStr
        } else {
            _bundleOptionsSubtotal.value = null
        }
    }

    /**
     * Sets _isLoading before launching, and passes this instance to the collector so it can
     * publish the result.
     */
    fun loadProductRelatedLinks(productSku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.getRelatedProducts(productSku).collect(LoadProductRelatedLinksCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    fun loadMagentoProductDetail(sku: String, isRefresh: Boolean) {
        // The raw sku goes through UtilFunction.encodeSku before the repository call; isRefresh is
        // handed on to the collector.
        val encodedSku = UtilFunction.encodeSku(sku)
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.loadProductDetail(encodedSku!!).collect(LoadMagentoProductDetailCollector(this@ProductDetailViewModelDeprecated, isRefresh))
        }
    }

    fun addItemToCart(
        productItem: ProductItem,
        quantity: Int,
        size: String,
        sizeOptionItemId: String
    ) {
        // Builds an add-type parameter without an item id; updateItemInCart builds its parameter
        // with forUpdateInCardParam instead.
        val param = CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
            productItem.sku,
            size, quantity, sizeOptionItemId
        )
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.addItemToCart(param!!).collect(AddItemToCartCollector(this@ProductDetailViewModelDeprecated))
        }
    }
    /**
     * Uses the same repository addItemToCart call as adding, but with an update parameter that
     * carries itemId, and a different collector.
     */
    fun updateItemInCart(
        sku: String,
        itemId: Int,
        quantity: Int,
        size: String,
        sizeOptionItemId: String
    ) {
        val param = CartAddItemToCartUseCase.AddToCartParam.forUpdateInCardParam(
            itemId, sku,
            size, quantity, sizeOptionItemId
        )
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.addItemToCart(param!!).collect(ProductDetailViewModelDeprecatedUpdateItemInCartCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    /**
     * Same parameter as addItemToCart, but sent through the fast-cart repository call.
     */
    fun addItemToFastCart(productItem: ProductItem, quantity: Int, size: String, sizeOptionItemId: String) {
        val param = CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
            productItem.sku,
            size, quantity, sizeOptionItemId
        )
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.addItemToFastCart(param!!).collect(AddItemToFastCartCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    fun addGiftCardToCart(sku: String,
                               qty:Int,
                               amount:String,
                               giftCardDescriptionMV: GiftCardDescriptionMV) {
        val addToCartParam =
            CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(qty,sku,amount,giftCardDescriptionMV)
        _isLoading.value = true
        // When forGiftCardParam returns null, no coroutine is launched, and _isLoading keeps the
        // true value set above.
        addToCartParam?.let {
            viewModelScope.launch {
                productRepository. addGiftCartToCart(it).collect(AddGiftCardToCartCollector(this@ProductDetailViewModelDeprecated))
            }
        }
    }

    /**
     * Fast-cart version of addGiftCardToCart, with the same parameter building and null handling.
     */
    fun addGiftCardToFastCart(sku: String, qty:Int, amount:String, giftCardDescriptionMV: GiftCardDescriptionMV) {
        val addToCartParam =
            CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(qty,sku,amount,giftCardDescriptionMV)
        _isLoading.value = true
        addToCartParam?.let {
            viewModelScope.launch {
                productRepository.addGiftCardToFastCart(it).collect(AddGiftCardToFastCartCollector(this@ProductDetailViewModelDeprecated))
            }
        }
    }

    /**
     * Sets _isLoading, then collects the fast shopping cart recovery flow.
     */
    fun recoveryCart() {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.recoveryFastShoppingCart()
                .collect(ProductDetailViewModelDeprecatedRecoveryCartCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    /**
     * Does not touch _isLoading; the same goes for the wish list, sales token, online request,
     * short wish list and notify calls below.
     */
    fun loadRecommendProduct(productSku: String) {
        viewModelScope.launch {
            searchSpringRepository.loadRecommend(productSku).collect(LoadRecommendProductCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    fun addToWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.addToWishList(sku).collect(AddToWishListCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.removeFromWishList(sku).collect(ProductDetailViewModelDeprecatedRemoveFromWishListCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    /**
     * The only review call here; its collector receives this instance.
     */
    fun getUserReviews(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository.fetchReviewsList(sku).collect(GetUserReviewsCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    fun getSalesToken() {
        viewModelScope.launch {
            notificationRepository.loadSalesTokens().collect(GetSalesTokenCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    /**
     * Passes the whole size list together with the sku to the raffle repository in one request.
     */
    fun loadOnlineProductRequests(productSize: List<ProductSize>, productSku: String) {
        viewModelScope.launch {
            raffleRepository.getOnlineProductRequest(productSize, productSku).collect(
                LoadOnlineProductRequestsCollector(
                    this@ProductDetailViewModelDeprecated
                )
            )
        }
    }

    /**
     * Sets _isLoading and forwards the selected size, its sizeSku and the product to the raffle
     * repository.
     */
    fun registerOnlineProduct(
        code: String,
        selectedSize: String,
        uid: String,
        token: String,
        productItem: ProductItem,
        sizeSku: String,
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
            ).collect(ProductDetailViewModelDeprecatedRegisterOnlineProductCollector(this@ProductDetailViewModelDeprecated))
        }
    }
    /**
     * Collects the short saved wish list flow as long as viewModelScope is active.
     */
    fun loadSavedWishListShort() {
        viewModelScope.launch {
            wishListRepository.loadSavedWishListShortListAsFlow().collect(LoadSavedWishListShortCollector(this@ProductDetailViewModelDeprecated))
        }
    }

    /**
     * notifyProduct may be null and is passed to the repository unchanged.
     */
    fun loadNotifyProducts(notifyProduct: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(notifyProduct).collect(LoadNotifyProductsCollector(this@ProductDetailViewModelDeprecated))
        }
    }
}
