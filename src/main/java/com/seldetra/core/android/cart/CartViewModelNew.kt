/*
 * Backs a cart screen by holding its state and starting its server calls. Two kinds of state sit
 * here: LiveData pairs, where a mutable backing field is exposed through a read-only getter, and
 * Compose snapshot properties whose private setters are changed only through the onSet functions.
 * Each load function launches a coroutine in viewModelScope and collects a repository flow with a
 * collector object that is handed this view model. Item deletions are tracked as jobs so that a
 * single cart-total refresh follows a burst of deletes. Guest-cart merging needs a fixed order:
 * snapshot the guest items first, then pass in the merged list after login.
 */
package com.seldetra.core.android.cart

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import java.security.SecureRandom
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class CartViewModelNew(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val uiConfig: UIConfig,
    private val wishListRepository: WishListRepository,
) : CoroutinesViewModel() {

    /**
     * The backing fields marked internal can be written by other code in the same module, while
     * the private ones change only through this class's functions.
     */
    internal val _isRefreshing = MutableLiveData<Boolean>(false)
    internal val _countries = MutableLiveData<Any>()
    internal val _cmsBlockTopListItems = MutableLiveData<Any>()
    internal val _cmsBlockSunbitListItems = MutableLiveData<Any>()
    internal val _cartTotal = MutableLiveData<CartTotal?>()
    private val _shippingAddress = MutableLiveData<AddressBookItem?>()
    internal val _wishListNotification = MutableLiveData<Any?>()
    private val _productItems = MutableLiveData<List<CartProductItem>?>()
    private val _preSavedGuestProducts = MutableLiveData<List<CartProductItem>?>()

    internal val _storeLocator = MutableLiveData<Any?>()
    private val _myStore = MutableLiveData<StoreLocatorItems?>()
    private val _cartTotalRefresh = MutableLiveData<Int>()
    internal val _cartItemQtyUpdate = MutableLiveData<Boolean>()
    /**
     * This starts at 1, so an observer gets a value as soon as it attaches, before any
     * refreshShippingMethods call.
     */
    private val _shippingMethodsRefresh = MutableLiveData<Int>(1)
    internal val _loadedShippingMethods = MutableLiveData<Any?>()
    private val _availableShippingMethod = MutableLiveData<List<ShippingMethodItem>?>()
    internal val _selectedShippingMethodItem = MutableLiveData<ShippingMethodItem?>()
    private val _mergedAfterLoginProductItems = MutableLiveData<List<CartProductItem>?>()

    /**
     * Only onSelectShippingType writes this, and onSetSelectedShippingMethod may call it.
     */
    var selectedShippingType by mutableStateOf(ShippingType.SHIPPING)
        private set

    var cartMeringInProcess by mutableStateOf(false)
        private set

    var showCartMergePopup by mutableStateOf(false)
        private set

    var showPaymentButtonsGroup by mutableStateOf(false)
        private set

    var showCheckoutButton by mutableStateOf(false)
        private set

    var showGooglePayButton by mutableStateOf(false)
        private set

    var showPaypalButton by mutableStateOf(false)
        private set

    var showAffirmButton by mutableStateOf(false)
        private set

    var showEmptyCart by mutableStateOf(false)
        private set

    var countryField by mutableStateOf<String>("")
        private set

    var stateField by mutableStateOf<String>("")
        private set

    var zipCodeField by mutableStateOf<String>("")
        private set

    /**
     * Holds the job of each delete launched by deleteItemFromCart. Only
     * waitForAllDeletionsToComplete empties it, so finished jobs stay listed until then.
     */
    private val deleteItemJobs = mutableListOf<Job>()

    /**
     * This is the pending delayed waiter that ends in a cart-total refresh. Each new delete
     * cancels it and starts a new one.
     */
    private var waitForDeletionsJob: Job? = null

    /**
     * Waits until all pending delete jobs have finished, then clears them
     */
    suspend fun waitForAllDeletionsToComplete() {
        deleteItemJobs.joinAll()
        deleteItemJobs.clear()
    }

    /**
     * This turns true only after a waiter has joined and cleared the list. A delete that has
     * already finished but is not yet cleared still counts as pending.
     */
    fun isDeletionComplete(): Boolean {
        return deleteItemJobs.isEmpty()
    }

    /**
     * Recomputed whenever availableShippingMethod emits, but only while this mediator has an
     * active observer. It starts as null.
     */
    val expediteShippingMethod = MediatorLiveData<ShippingMethodItem?>().apply {
        value = null
        addSource(availableShippingMethod) { list ->
            updateExpediteShipping(this, list)
        }
    }

    /**
     * The app name is compared without regard to case here, unlike the exact match in
     * onSetSelectedShippingMethod, which reads UIConfig instead.
     */
    fun loadFavoriteStore() {
        val appInternalName = UserStore.getInternalApplicationName()
        if (appInternalName.equals("Seldetra", ignoreCase = true)) {
            viewModelScope.launch {
                cartRepository.loadPickUpStoreInventory()
                    .collect(LoadFavoriteStoreCollector(this@CartViewModelNew))
            }
        }
    }

    /**
     * Reads availableShippingMethod.value instead of the list argument, and both hold the same
     * value when the source fires. For example, with methods [A(expedited=false),
     * B(expedited=true)] the result is B. With only A it is A. If no method has the flag set to
     * true or false, or the feature is off in UserStore, the result is null.
     */
    private fun updateExpediteShipping(
        liveData: MediatorLiveData<ShippingMethodItem?>,
        list: List<ShippingMethodItem>?
    ) {
        val canUseExpediteShipping: Boolean = UserStore.getEnabledExpediteShipping()
        if (canUseExpediteShipping) {
            val expediteShipping = availableShippingMethod.value?.find { it.expeditedShippingUse == true }
            val normalShipping = availableShippingMethod.value?.find { it.expeditedShippingUse == false }
            liveData.value = expediteShipping ?: normalShipping
        } else {
            liveData.value = null // disable
        }
    }

    fun clearWishListNotification() {
        _wishListNotification.value = null
    }

    var appliedCoupon by mutableStateOf("")
        private set

    var isVirtualProductOnly by mutableStateOf<Boolean>(false)
        private set

    var isHasCouponCode by mutableStateOf<Boolean>(false)
        private set
    var braintreeReady by mutableStateOf(false)
        private set
    var viewCartSend by mutableStateOf(false)
        private set

    var needCheckSalesToken by mutableStateOf(false)
        private set

    /**
     * Shipping address and method are read on the calling thread before the coroutine starts, so
     * the request uses the values current at call time. A null address or method is passed through
     * to the repository as is.
     */
    fun loadCartTotal(isRefresh: Boolean = false) {

        val address = shippingAddress.value
        val selectedShippingMethod = selectedShippingMethodItem.value

        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.getCartTotal(address, selectedShippingMethod)
                .collect(LoadCartTotalCollector(isRefresh, this@CartViewModelNew))
        }
    }

    fun estimateShippingMethods(addressBookItem: AddressBookItem?) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.estimateShippingMethods(addressBookItem)
                .collect(EstimateShippingMethodsCollector(this@CartViewModelNew))
        }
    }

    /**
     * Derives UI flags from a cart total. isVirtualProductOnly keeps its old value when the
     * argument is null. A null or empty coupon code clears isHasCouponCode. A null total also
     * clears the product list.
     */
    fun applyCartTotal(cartTotal: CartTotal?) {

        if (null != cartTotal) {
            isVirtualProductOnly = cartTotal.checkIsOnlyVirtualProducts()
        }

        val couponCode = cartTotal?.couponCode
        if (couponCode == null || couponCode.equals("", true)) {
            isHasCouponCode = false
        } else {
            isHasCouponCode = true
        }

        _productItems.value = cartTotal?.productItems

        //Here we searching for the default shipping address before pass it to estimate shipping method
        val currentAddress = this.cartTotal.value?.magentoUser?.addresses?.findLast {
            it.defaultShipping ?: false
        }
        val defaultAddress = AddressBookItem(countryId = "US", zip = "")
        // An address that is already set is never replaced here. The US and empty-zip fallback
        // applies only when no address exists yet and no default is found.
        if (shippingAddress.value == null) {
            _shippingAddress.value = currentAddress ?: defaultAddress
        }
    }

    fun onSetIsHasCouponCode(hasCouponCode: Boolean) {
        isHasCouponCode = hasCouponCode
    }

    fun onSetAppliedCoupon(value: String) {
        appliedCoupon = value
    }

    fun onSetBraintreeReady(braintreeReady: Boolean) {
        this.braintreeReady = braintreeReady
    }

    fun onSetNeedCheckSalesToken(needCheckSalesToken: Boolean) {
        this.needCheckSalesToken = needCheckSalesToken
    }

    fun onSetViewCartSend(viewCartSend: Boolean) {
        this.viewCartSend = viewCartSend
    }

    fun onSetProductItems(items: List<CartProductItem>) {
        _productItems.value = items
    }

    fun onSetShippingAddress(shippingAddress: AddressBookItem?) {
        _shippingAddress.value = shippingAddress
    }

    fun onSetAvailableShippingMethod(availableShippingMethod: List<ShippingMethodItem>?) {
        _availableShippingMethod.value = availableShippingMethod
    }

    /**
     * The shipping type follows the selected method only when the app internal name is exactly
     * "Seldetra" and the method is non-null. Otherwise the previously chosen type stays.
     */
    fun onSetSelectedShippingMethod(selectedShippingMethod: ShippingMethodItem?) {
        _selectedShippingMethodItem.value = selectedShippingMethod
        // The name must match exactly, case included. A null method clears the selection but
        // leaves selectedShippingType unchanged.
        if (uiConfig.appInternalName == "Seldetra") {
            if (selectedShippingMethod != null) {
                onSelectShippingType(
                    value = if (selectedShippingMethod.isStorePickupMethod()) ShippingType.PICKUP
                    else ShippingType.SHIPPING
                )
            }
        }
    }

    /**
     * Call this before login so that onSetAfterLoginMergedProduct has the guest items to compare
     * with. It stores the current list value itself, not a copy.
     */
    fun onSetPreSavedGuestProductsItems() {
        _preSavedGuestProducts.value = _productItems.value
    }

    /**
     * A null list publishes an empty list and shows no popup. Otherwise only items whose sku is
     * absent from the guest snapshot are kept. For example, guest [A,B] and post-login [A,B,C]
     * give [C], and the merge popup opens. The popup is never hidden here, so
     * onSetShowMergeCartPopup(false) must close it.
     */
    fun onSetAfterLoginMergedProduct(productItems: List<CartProductItem>?) {
        if (productItems == null) {
            _mergedAfterLoginProductItems.value = listOf()
            return
        }
        val preSavedGuestProduct = _preSavedGuestProducts.value ?: emptyList()

        val mergedItems = productItems.filter { item ->
            preSavedGuestProduct.none { it.sku == item.sku }
        }

        _mergedAfterLoginProductItems.value = mergedItems
        if (mergedItems.isNotEmpty()) {
            onSetShowMergeCartPopup(true)
        }
    }

    fun onSetStateField(value: String) {
        stateField = value
    }

    fun onSetCountryField(value: String) {
        countryField = value
    }

    fun onSetZipCodeField(value: String) {
        zipCodeField = value
    }

    fun onSetMyStore(store: StoreLocatorItems) {
        _myStore.value = store
    }

    fun onSelectShippingType(value: ShippingType) {
        selectedShippingType = value
    }

    fun onSetCartMergingInProcess(cartMeringInProcess: Boolean) {
        this.cartMeringInProcess = cartMeringInProcess
    }

    fun onSetShowMergeCartPopup(showCartMergePopup: Boolean) {
        this.showCartMergePopup = showCartMergePopup
    }

    fun onSetShowPaymentButtonGroup(showPaymentButtonsGroup: Boolean) {
        this.showPaymentButtonsGroup = showPaymentButtonsGroup
    }

    fun onSetShowCheckoutButton(showCheckoutButton: Boolean) {
        this.showCheckoutButton = showCheckoutButton
    }

    fun onSetShowGooglePayButton(showGooglePayButton: Boolean) {
        this.showGooglePayButton = showGooglePayButton
    }

    fun onSetShowPaypalButton(showPaypalButton: Boolean) {
        this.showPaypalButton = showPaypalButton
    }

    fun onSetShowAffirmButton(showAffirmButton: Boolean) {
        this.showAffirmButton = showAffirmButton
    }

    fun onSetEmptyCart(showEmptyCart: Boolean) {
        this.showEmptyCart = showEmptyCart
    }

    fun onSetCartTotal(cartTotal: CartTotal?) {
        _cartTotal.value = cartTotal
    }

    /**
     * The Sunbit and top block loaders call the same repository method and differ only in their
     * collector, so the id alone decides which block is fetched.
     */
    fun loadSunbitCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect(LoadSunbitCmsBlockCollector(this@CartViewModelNew))
        }
    }

    fun loadTopCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect(LoadTopCmsBlockCollector(this@CartViewModelNew))
        }
    }

    fun loadMagentoCountries() {
        viewModelScope.launch {
            addressBookRepository.getCountries()
                .collect(LoadMagentoCountriesCollector(this@CartViewModelNew))
        }
    }

    /**
     * postValue queues the loading flag on the main thread, while deletePromoCode sets it at once
     * with value.
     */
    fun applyPromoCode(promoCode: String) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            cartRepository.applyPromoCode(promoCode)
                .collect(ApplyPromoCodeCollector(this@CartViewModelNew))
        }
    }

    fun deletePromoCode() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.removePromoCode()
                .collect(DeletePromoCodeCollector(this@CartViewModelNew))

        }
    }


    fun addToWishList(sku: String, productId: String, productName: String) {
        viewModelScope.launch {
            wishListRepository.saveAndSendToServerAddToWishList(productId, sku)
                .collect(AddToWishListCollector(this@CartViewModelNew, productName))
        }
    }

    fun removeFromWishList(sku: String, productId: String, productName: String) {
        viewModelScope.launch {
            wishListRepository.removeAndSendToServerRemoveFromWishList(productId, sku)
                .collect(RemoveFromWishListCollector(this@CartViewModelNew, productName))
        }
    }

    /**
     * A StateFlow that starts as an empty list and keeps its upstream running for 5000 ms after
     * the last collector leaves. This avoids restarting the flow when observers reattach quickly.
     */
    val wishListShortLiveData =
        wishListRepository.loadSavedWishListShortListAsFlow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList(),
            )


    /**
     * Starts the server delete right away and records its job. Each call cancels and replaces the
     * waiter, so for deletes made 200 ms apart the refresh runs once, at least 500 ms after the
     * last call and after every recorded delete has finished. Cancelling a waiter stops only its
     * wait, never the delete jobs.
     */
    fun deleteItemFromCart(itemId: Int) {
        _isLoading.postValue(true)

        val deleteItemJob = viewModelScope.launch {
            cartRepository.removeProductFromCart(itemId)
                .collect(DeleteItemFromCartCollector(this@CartViewModelNew))
        }

        deleteItemJobs.add(deleteItemJob)

        waitForDeletionsJob?.cancel()
        waitForDeletionsJob = viewModelScope.launch {
            delay(500)
            waitForAllDeletionsToComplete()
            refreshCartTotal()
        }
    }

    /**
     * The random number has no meaning of its own, because observers of cartTotalRefresh react to
     * the emission. Several posts made before the main thread runs collapse into the last one.
     */
    fun refreshCartTotal() {
        val refreshId = SecureRandom().nextInt()
        _cartTotalRefresh.postValue(refreshId)
    }

    /**
     * This works like refreshCartTotal, but observers of shippingMethodsRefresh receive the
     * signal.
     */
    fun refreshShippingMethods() {
        val refreshId = SecureRandom().nextInt()
        _shippingMethodsRefresh.postValue(refreshId)
    }

    /**
     * Optimistically drops an item locally, ahead of the server response. Only the first item with
     * a matching itemId is removed. When nothing matches, the LiveData is not set at all, so
     * observers see no new emission.
     */
    fun removeProductItemFromUI(itemId: Int) {
        val productItems = _productItems.value?.toMutableList() ?: mutableListOf() // Create a copy

        // Find and remove the item to be deleted
        productItems.find { it.itemId == itemId }?.let {
            productItems.remove(it)
            _productItems.value = productItems // Update LiveData with the new list
        }
    }


    /**
     * Both flags are posted before the request starts. cartItemQtyUpdate stays true until some
     * other code sets it again.
     */
    fun updateQTYForItem(
        cartProductItem: CartProductItem,
        action: UpdateQTYProductAction
    ) {
        _isLoading.postValue(true)
        _cartItemQtyUpdate.postValue(true)
        viewModelScope.launch {
            cartRepository.updateQTYForCart(cartProductItem, action)
                .collect(UpdateQtyForItemCollector(this@CartViewModelNew))
        }
    }


    fun recoveryCart() {
        _isLoading.postValue(true)

        viewModelScope.launch {
            productRepository.recoveryFastShoppingCart()
                .collect(RecoveryCartCollector(this@CartViewModelNew))
        }
    }


    /**
     * The getters below expose each backing field as read-only LiveData, so callers outside the
     * module can observe it but cannot write it.
     */
    val availableShippingMethod: LiveData<List<ShippingMethodItem>?>
        get() = _availableShippingMethod

    val cartItemQtyUpdate: LiveData<Boolean>
        get() = _cartItemQtyUpdate

    val cartTotal: LiveData<CartTotal?>
        get() = _cartTotal

    val cartTotalRefresh: LiveData<Int>
        get() = _cartTotalRefresh

    val cmsBlockSunbitListItems: LiveData<Any>
        get() = _cmsBlockSunbitListItems

    val cmsBlockTopListItems: LiveData<Any>
        get() = _cmsBlockTopListItems

    val countries: LiveData<Any>
        get() = _countries

    val loadedShippingMethods: LiveData<Any?>
        get() = _loadedShippingMethods

    val mergedAfterLoginProductItems: LiveData<List<CartProductItem>?>
        get() = _mergedAfterLoginProductItems

    val myStore: LiveData<StoreLocatorItems?>
        get() = _myStore

    val preSavedGuestProducts: LiveData<List<CartProductItem>?>
        get() = _preSavedGuestProducts

    val productItems: LiveData<List<CartProductItem>?>
        get() = _productItems

    val selectedShippingMethodItem: LiveData<ShippingMethodItem?>
        get() = _selectedShippingMethodItem

    val shippingAddress: LiveData<AddressBookItem?>
        get() = _shippingAddress

    val shippingMethodsRefresh: LiveData<Int>
        get() = _shippingMethodsRefresh

    val storeLocator: LiveData<Any?>
        get() = _storeLocator

    val wishListNotification: LiveData<Any?>
        get() = _wishListNotification

    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing
}
