/*
 * Backs a product detail screen: each public loader launches a repository flow in viewModelScope
 * and collects it with a collector object that receives this view model. Every LiveData is a
 * mutable private or internal field paired with a read-only getter that screens observe. Several
 * loaders raise the inherited _isLoading flag before launching. Two methods compute bundle prices
 * locally and post formatted text. The raffle list is reloaded through a Unit trigger and
 * switchMap.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository

import kotlinx.coroutines.launch

import java.security.SecureRandom
import java.util.Locale

/**
 * Open so that screen-specific view models can extend it. raffleRepository is internal rather than
 * private, so code in the same module can reach it.
 */
open class BaseProductDetailViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    internal val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val wishListRepository: WishListRepository,
    private val searchSpringRepository: SearchSpringRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository
) : CoroutinesViewModel() {

    /**
     * Internal mutable fields can be set by any code in the module. Screens observe them only
     * through the read-only getters below. Private ones are set only by this class's own methods.
     */
    internal val _relatedProductsLiveData: MutableLiveData<List<ProductItem>>

    internal val _recommendProductsLiveData: MutableLiveData<Any?>

    internal val _reviewsLiveData: MutableLiveData<ReviewsModelView>

    private val _preEstimatedSubtotal: MutableLiveData<String?>

    private val _bundleOptionsSubtotal: MutableLiveData<String?>

    internal val _onlineProductRegistered: MutableLiveData<Boolean?>

    /**
     * Assigned in init from the trigger below. It emits nothing until loadRaffleEnrollData has
     * been called at least once.
     */
    val raffleEnrolledList: LiveData<List<RaffleItem>>

    /**
     * Carries no data. Only the fact that a value was posted matters, because each post makes
     * switchMap start a new load.
     */
    private val _loadEnrollDataTrigger: MutableLiveData<Unit>

    internal val _salesTokenLiveData: MutableLiveData<Any?>

    internal val _wishListShortLiveData: MutableLiveData<Any?>

    internal val _notifyProducts: MutableLiveData<List<NotifyProduct>>

    private val _relatedProductMVS: MutableLiveData<List<RelatedProductMV>?>

    internal val _blockTopListItems: MutableLiveData<Any?>

    internal val _blockSunbitListItems: MutableLiveData<Any?>

    /**
     * Holds a random Int from needRecoveryCart. The number means nothing; observers react to the
     * update itself.
     */
    private val _needRecoveryCart: MutableLiveData<Int?>

    /**
     * Uses the same signalling scheme as _needRecoveryCart and is set by onSetReadyToGooglePay.
     */
    private val _readyToGooglePay: MutableLiveData<Int?>

    val blockSunbitListItem: LiveData<Any?>
        get() = _blockSunbitListItems

    val blockTopListItem: LiveData<Any?>
        get() = _blockTopListItems

    val bundleOptionsSubtotal: LiveData<String?>
        get() = _bundleOptionsSubtotal

    val needRecoveryCart: LiveData<Int?>
        get() = _needRecoveryCart

    val notifyProduct: LiveData<List<NotifyProduct>>
        get() = _notifyProducts

    val onlineProductRegistered: LiveData<Boolean?>
        get() = _onlineProductRegistered

    val preEstimatedSubtotal: LiveData<String?>
        get() = _preEstimatedSubtotal

    val readyToGooglePay: LiveData<Int?>
        get() = _readyToGooglePay

    val recommendProductsLiveData: LiveData<Any?>
        get() = _recommendProductsLiveData

    val relatedProductLiveData: LiveData<List<ProductItem>>
        get() = _relatedProductsLiveData

    val relatedProductMVS: LiveData<List<RelatedProductMV>?>
        get() = _relatedProductMVS

    val reviewsLIveData: LiveData<ReviewsModelView>
        get() = _reviewsLiveData

    val salesTokenLiveData: LiveData<Any?>
        get() = _salesTokenLiveData

    val wishListShortLiveData: LiveData<Any?>
        get() = _wishListShortLiveData

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared. The result
     * goes to a collector object built around this view model.
     */
    fun addToWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository
                .addToWishList(sku)
                .collect(AddToWishListCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * The loading flag is set with value before launching, so it is raised at once and this must
     * be called on the main thread. Both getCartTotal arguments are null here.
     */
    fun checkCartForFastCheckout() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository
                .getCartTotal(null, null)
                .collect(CheckCartForFastCheckoutCollector(this@BaseProductDetailViewModel))
        }
    }

    private fun calculatePercentage(price: Double, discount: Double): Double {
        return (price * discount) / 100.0
    }

    // Percentage rounded to two decimals
    private fun calculatePercentageV2(price: Double, discount: Double): Double {
        val percentage = (price * discount) / 100.0
        val twoDecimal = String.format(Locale.ENGLISH, "%.2f", percentage)
        return twoDecimal.toDouble()
    }

    fun getSalesToken() {
        viewModelScope.launch {
            notificationRepository
                .loadSalesTokens()
                .collect(GetSalesTokenCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * Raises the loading flag synchronously, so it must be called on the main thread.
     */
    fun getUserReviews(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository
                .fetchReviewsList(sku)
                .collect(GetUserReviewsCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * The nullable argument is handed to the repository unchanged.
     */
    fun loadNotifyProducts(notifyProduct: NotifyProduct?) {
        viewModelScope.launch {
            productRepository
                .loadNotifyProducts(notifyProduct)
                .collect(LoadNotifyProductsCollector(this@BaseProductDetailViewModel))
        }
    }

    fun loadOnlineProductRequests(productSize: List<ProductSize>, productSku: String) {
        viewModelScope.launch {
            raffleRepository
                .getOnlineProductRequest(productSize, productSku)
                .collect(LoadOnlineProductRequestsCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * Like getUserReviews, this sets the loading flag with value before the flow starts.
     */
    fun loadProductRelatedLinks(productSku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository
                .getRelatedProducts(productSku)
                .collect(LoadProductRelatedLinksCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * postValue works from any thread. Several calls made before the main thread runs are merged
     * into one emission, so they cause a single reload.
     */
    fun loadRaffleEnrollData() {
        this._loadEnrollDataTrigger.postValue(Unit)
    }

    fun loadRecommendProduct(productSku: String) {
        viewModelScope.launch {
            searchSpringRepository
                .loadRecommend(productSku)
                .collect(LoadRecommendProductCollector(this@BaseProductDetailViewModel))
        }
    }

    fun loadSavedWishListShort() {
        viewModelScope.launch {
            wishListRepository
                .loadSavedWishListShortListAsFlow()
                .collect(LoadSavedWishListShortCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * This and loadTopCmsBlock call the same repository method. They differ only in the collector
     * object that receives the result.
     */
    fun loadSunbitCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .getCMSBlockByIdentifier(id)
                .collect(LoadSunbitCmsBlockCollector(this@BaseProductDetailViewModel))
        }
    }

    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .getCMSBlockByIdentifier(id)
                .collect(LoadTopCmsBlockCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * Each call sets a fresh random Int that serves only as a signal to observers. Because it is
     * set with value, this must run on the main thread.
     */
    fun needRecoveryCart() {
        val secureRandom = SecureRandom()
        this._needRecoveryCart.value = secureRandom.nextInt()
    }

    /**
     * Posted, so it is callable from any thread. Observers see the value later on the main thread,
     * not at once.
     */
    fun onSetBundleOptionsSubtotal(value: String?) {
        this._bundleOptionsSubtotal.postValue(value)
    }

    fun onSetPreEstimatedSubtotal(value: String?) {
        this._preEstimatedSubtotal.postValue(value)
    }

    fun onSetReadyToGooglePay() {
        val secureRandom = SecureRandom()
        this._readyToGooglePay.value = secureRandom.nextInt()
    }

    /**
     * Sums the current product and every related product with a selected size. It then tries the
     * current product's first sales rule against the count of selected related products. It posts
     * exactly one text to preEstimatedSubtotal on every path.
     */
    fun preEstimateSubtotal(
        currentProduct: ProductItem?,
        selectedSize: ProductSize?,
        selectedProducts: List<RelatedProductMV>?
    ) {
        var total = 0.0
        // Counts only the selected related products, not the current product
        var quantity = 0
        // Each item adds its minPrice when that is above zero and below price; otherwise it adds
        // price, with null read as 0.0. For example, price 100 and minPrice 80 adds 80, while
        // minPrice 0 or 120 adds 100.
        var paramsTotalPrice = 0.0
        // Without both a selected size and a current product, the current product adds nothing and
        // no sales rule is tried. Only related products are summed.
        if (selectedSize != null && currentProduct != null) {
            paramsTotalPrice = 0.0 + if ((currentProduct.minPrice ?: 0.0) > 0.0 && (currentProduct.minPrice
                    ?: 0.0) < (currentProduct.price ?: 0.0)
            ) {
                currentProduct.minPrice ?: 0.0
            } else {
                currentProduct.price ?: 0.0
            }
        }
        // Related entries lacking a selected size or a productItem are neither priced nor counted.
        if (selectedProducts != null) {
            for (product in selectedProducts) {
                if (product.selectedSize != null) {
                    val productItem = product.productItem
                    if (productItem != null) {
                        quantity += 1
                        paramsTotalPrice += if ((productItem.minPrice
                                ?: 0.0) > 0.0 && (productItem.minPrice
                                ?: 0.0) < (productItem.price ?: 0.0)
                        ) {
                            productItem.minPrice ?: 0.0
                        } else {
                            productItem.price ?: 0.0
                        }
                    }
                }
            }
        }
        if (selectedSize != null && currentProduct != null) {
            val ruleList = currentProduct.relatedSalesRules
            if (ruleList != null && ruleList.isNotEmpty()) {
                // Only the first rule in the list is examined.
                val rules = ruleList[0]
                val type = rules.type
                // ignoreCase is false, so the match is case-sensitive. Any other type falls
                // through to the plain total at the end.
                if (type.equals("simple_percent", false)) {
                    if (rules.discounts != null) {
                        val listDiscount = rules.discounts!!
                        // The first discount whose qtyNeed equals quantity is applied. Entries
                        // with a null qtyNeed or discount are skipped. If none match, the plain
                        // total is posted.
                        for (discount in listDiscount) {
                            if (discount.qtyNeed == null) {
                                continue
                            }
                            if (discount.discount == null) {
                                continue
                            }
                            val qty = discount.qtyNeed
                            if (qty == null || qty != quantity) {
                                continue
                            }
                            // Here the discount is a percentage of each item, and each share is
                            // rounded to two decimals before summing. For example, a current
                            // product at 80 and one related at 50, with 10% for qtyNeed 1, give
                            // shares 8.0 and 5.0 and the text "Bundle total: $117.00 (saved
                            // $13.00)".
                            if (selectedSize != null && currentProduct != null) {
                                if ((currentProduct.minPrice ?: 0.0) > 0.0 && (currentProduct.minPrice
                                        ?: 0.0) < (currentProduct.price ?: 0.0)
                                ) {
                                    total += calculatePercentageV2(
                                        currentProduct.minPrice ?: 0.0,
                                        discount.discount ?: 0.0
                                    )
                                } else {
                                    total += calculatePercentageV2(
                                        currentProduct.price ?: 0.0,
                                        discount.discount ?: 0.0
                                    )
                                }
                            }
                            // Uses the same filters as the first loop, so the discounted items are
                            // exactly the ones already counted and priced.
                            if (selectedProducts != null) {
                                for (product in selectedProducts) {
                                    if (product.selectedSize != null) {
                                        val productItem = product.productItem
                                        if (productItem != null) {
                                            if ((productItem.minPrice
                                                    ?: 0.0) > 0.0 && (productItem.minPrice ?: 0.0) < (productItem.price
                                                    ?: 0.0)
                                            ) {
                                                total += calculatePercentageV2(
                                                    productItem.minPrice ?: 0.0,
                                                    discount.discount ?: 0.0
                                                )
                                            } else {
                                                total += calculatePercentageV2(
                                                    productItem.price ?: 0.0,
                                                    discount.discount ?: 0.0
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            val value = String.format(
                                Locale.ENGLISH,
                                "Bundle total: %s (saved %s)",
                                String.format(
                                    Locale.ENGLISH,
                                    "$%.2f",
                                    paramsTotalPrice - total
                                ),
                                String.format(
                                    Locale.ENGLISH,
                                    "$%.2f",
                                    total
                                )
                            )
                            onSetPreEstimatedSubtotal(value)
                            // Returning stops at the first matching tier, so neither later tiers
                            // nor the fallback text are posted.
                            return
                        }
                    }
                } else if (type.equals("simple_amount", false)) {
                    // For this type, the discount is a fixed amount off the whole sum. With the
                    // same 130.0 sum and 20.0 for qtyNeed 1, the text is "Bundle total: $110.00
                    // (saved $20.00)".
                    if (rules.discounts != null) {
                        val listDiscount = rules.discounts!!
                        for (discount in listDiscount) {
                            if (discount.qtyNeed == null) {
                                continue
                            }
                            if (discount.discount == null) {
                                continue
                            }
                            val qty = discount.qtyNeed
                            if (qty == null || qty != quantity) {
                                continue
                            }
                            val value = String.format(
                                Locale.ENGLISH,
                                "Bundle total: %s (saved %s)",
                                String.format(
                                    Locale.ENGLISH,
                                    "$%.2f",
                                    paramsTotalPrice - (discount.discount ?: 0.0)
                                ),
                                String.format(
                                    Locale.ENGLISH,
                                    "$%.2f",
                                    discount.discount
                                )
                            )
                            onSetPreEstimatedSubtotal(value)
                            return
                        }
                    }
                }
            }
        }
        // Used when no rule applies: the plain sum with no savings part, for example "Bundle
        // total: $130.00". With nothing selected, it reads "Bundle total: $0.00".
        val value = "Bundle total: " + String.format(Locale.ENGLISH, "$%.2f", paramsTotalPrice)
        onSetPreEstimatedSubtotal(value)
        return
    }

    /**
     * Adds an option's price once for each of its selected sizes, so an option with two selected
     * sizes counts twice. Options with no selected size add nothing.
     */
    fun preEstimateSubtotalBundle(bundleProducts: List<BundleProductOption>) {
        var paramsTotalPrice = 0.0
        for (bundleProduct in bundleProducts) {
            val sizes = bundleProduct.sizes
            for (size in sizes) {
                if (size.isSelected) {
                    paramsTotalPrice += bundleProduct.price
                }
            }
        }
        // A positive sum is posted with no currency sign, so 25.0 becomes "25.00". A zero sum,
        // which includes an empty list, posts null.
        if (paramsTotalPrice > 0.0) {
            val value = String.format(Locale.ENGLISH, "%.2f", paramsTotalPrice)
            onSetBundleOptionsSubtotal(value)
        } else {
            onSetBundleOptionsSubtotal(null)
        }
    }

    /**
     * Raises the loading flag on the calling thread before launching the recovery flow.
     */
    fun recoveryCart() {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository
                .recoveryFastShoppingCart()
                .collect(RecoveryCartCollector(this@BaseProductDetailViewModel))
        }
    }

    fun registerOnlineProduct(
        code: String,
        selectedSize: String,
        uid: String,
        token: String,
        productItem: ProductItem,
        sizeSku: String
    ) {
        // The loading flag is raised first, and the caller's arguments are passed on to the
        // repository unchanged.
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository
                .registerProductOnline(
                    code,
                    "",
                    selectedSize,
                    uid,
                    token,
                    productItem,
                    sizeSku
                )
                .collect(RegisterOnlineProductCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * Works like addToWishList but calls the removal flow.
     */
    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository
                .removeFromWishList(sku)
                .collect(RemoveFromWishListCollector(this@BaseProductDetailViewModel))
        }
    }

    /**
     * A null list is ignored, so the previous value stays rather than being cleared.
     */
    fun setRelatedProductsMVS(relateds: List<RelatedProductMV>?) {
        if (relateds != null) {
            this._relatedProductMVS.postValue(relateds)
        }
    }

    /**
     * Every backing field is declared without an initializer, so this block has to assign each of
     * them.
     */
    init {
        _relatedProductsLiveData = MutableLiveData()
        _recommendProductsLiveData = MutableLiveData()
        // Starts with an empty ReviewsModelView, so observers get a non-null value at once, before
        // any reviews load.
        _reviewsLiveData = MutableLiveData(ReviewsModelView())
        _preEstimatedSubtotal = MutableLiveData()
        _bundleOptionsSubtotal = MutableLiveData()
        _onlineProductRegistered = MutableLiveData()
        _loadEnrollDataTrigger = MutableLiveData()
        _salesTokenLiveData = MutableLiveData()
        _wishListShortLiveData = MutableLiveData()
        _notifyProducts = MutableLiveData()
        // Given an explicit initial null, so an observer receives one null call right away. Fields
        // created without an argument do not call observers until first set.
        _relatedProductMVS = MutableLiveData(null)
        _blockTopListItems = MutableLiveData()
        _blockSunbitListItems = MutableLiveData()
        _needRecoveryCart = MutableLiveData()
        _readyToGooglePay = MutableLiveData()
        // Reloads the enrolled raffle list each time loadRaffleEnrollData() fires
        raffleEnrolledList = _loadEnrollDataTrigger.switchMap {
            loadRaffleEnrolledList()
        }
    }
}
