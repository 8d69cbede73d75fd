package com.seldetra.core.android.product.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import kotlinx.coroutines.launch

/**
 * State holder of product.detail.ProductDetailFragment: the product page loads of
 * BaseProductDetailViewModel plus the page state that fragment keeps here rather than in its own
 * fields (chosen size, bundle/fast-checkout flags, queued related items).
 */
class ProductDetailViewModel(
    reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    raffleRepository: RaffleRepository,
    notificationRepository: NotificationRepository,
    private val wishListRepository: WishListRepository,
    searchSpringRepository: SearchSpringRepository,
    categoryRepository: CategoryRepository,
    cartRepository: CartRepository
) : BaseProductDetailViewModel(reviewsRepository, productRepository, raffleRepository, notificationRepository,
    wishListRepository, searchSpringRepository, categoryRepository, cartRepository) {

    internal val _productItemLiveData = MutableLiveData<ProductItem>()
    internal val _isPageRefresh = MutableLiveData<Boolean>()
    internal val _updatedWishlistProduct = MutableLiveData<WishListResponseDTO>()

    val productItemLiveData: LiveData<ProductItem> get() = _productItemLiveData
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh
    val updatedWishlistProduct: LiveData<WishListResponseDTO> get() = _updatedWishlistProduct

    var sku: String? = null
        private set
    var currentProduct: ProductItem? = null
        private set
    var selectedSize: ProductSize? = null
        private set
    var selectedSizeVariant: ProductSize? = null
        private set
    var selectedSizeId = 0
        private set
    var sizeForChoose: List<ProductSize> = emptyList()
        private set
    var giftCardDescription: GiftCardDescriptionMV? = null
        private set
    var relatedProductForAddingToCart: List<RelatedProductMV> = emptyList()
        private set
    var productAddState: ProductAddState? = null
        private set
    var isBundle = false
        private set
    var isOneSize = false
        private set
    var isFastCheckout = false
        private set
    var addToCardReady = false
        private set
    var googlePayReady = false
        private set
    var paymentReady = false
        private set
    var mainProductAdded = false
        private set
    var analyticsScreenNameSended = false
        private set
    private var braintreeReady = false
    private var pendingOnlineRequest = false

    fun isBraintreeReady() = braintreeReady
    fun getPendingOnlineRequest() = pendingOnlineRequest

    fun onSetSku(value: String?) { sku = value }
    fun onSetCurrentProduct(value: ProductItem?) { currentProduct = value }
    fun onSetSelectedSize(value: ProductSize?) { selectedSize = value }
    fun onSetSelectedSizeVariant(value: ProductSize?) { selectedSizeVariant = value }
    fun onSetSelectedSizeId(value: Int) { selectedSizeId = value }
    fun onSetSizeForChoose(value: List<ProductSize>) { sizeForChoose = value }
    fun onSetGiftCardDescription(value: GiftCardDescriptionMV?) { giftCardDescription = value }
    fun onSetRelatedProductForAddingToCart(value: List<RelatedProductMV>) { relatedProductForAddingToCart = value }
    fun onSetProductAddState(value: ProductAddState?) { productAddState = value }
    fun onSetIsBundle(value: Boolean) { isBundle = value }
    fun onSetIsOneSize(value: Boolean) { isOneSize = value }
    fun onSetIsFastCheckout(value: Boolean) { isFastCheckout = value }
    fun onSetAddToCardReady(value: Boolean) { addToCardReady = value }
    fun onSetGooglePayReady(value: Boolean) { googlePayReady = value }
    fun onSetPaymentReady(value: Boolean) { paymentReady = value }
    fun onSetMainProductAdded(value: Boolean) { mainProductAdded = value }
    fun onSetAnalyticsScreenNameSended(value: Boolean) { analyticsScreenNameSended = value }
    fun onSetIsBraintreeReady(value: Boolean) { braintreeReady = value }
    fun onSetPendingOnlineRequest(value: Boolean) { pendingOnlineRequest = value }

    fun loadMagentoProductDetail(sku: String, isRefresh: Boolean) {
        viewModelScope.launch {
            productRepository.loadProductDetail(sku).collect(LoadMagentoProductDetailCollector(this@ProductDetailViewModel, isRefresh))
        }
    }

    fun addToWishList(sku: String, productId: String) {
        viewModelScope.launch {
            wishListRepository.saveAndSendToServerAddToWishList(productId, sku)
                .collect(AddToWishListCollector(this@ProductDetailViewModel, productId))
        }
    }

    fun removeFromWishList(sku: String, productId: String) {
        viewModelScope.launch {
            wishListRepository.removeAndSendToServerRemoveFromWishList(productId, sku)
                .collect(RemoveFromWishListCollector(this@ProductDetailViewModel, productId))
        }
    }

    /**
     * Adds one unit of the current product in the chosen size to the cart, or to the fast
     * (buy-now) cart when isFastCart is true.
     */
    fun addToMineCart(isFastCart: Boolean, sizeSku: String?) {
        val param = CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(sizeSku ?: sku, null, 1, null)
        _isLoading.value = true
        viewModelScope.launch {
            if (isFastCart) {
                productRepository.addItemToFastCart(param).collect(CheckCartForFastCheckoutCollector(this@ProductDetailViewModel))
            } else {
                productRepository.addItemToCart(param).collect {
                    _isLoading.value = false
                    onSetMainProductAdded(it is com.seldetra.core.android.common.arch.network.BaseResult.Success)
                }
            }
        }
    }

    /** Checks that the raffle of the entered code is active. */
    fun enterRaffle(raffleCode: String) {
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository.getRaffleActive(raffleCode).collect { _isLoading.value = false }
        }
    }
}
