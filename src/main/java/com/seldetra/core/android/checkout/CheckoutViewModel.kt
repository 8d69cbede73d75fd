/*
 * Holds the checkout screen's state and runs its server calls through the cart, address book,
 * profile and category repositories. Most public methods either set one state value directly, or
 * launch a coroutine in viewModelScope that collects a repository flow of BaseResult. In the
 * second case the method raises the inherited loading flag, writes Success data into a private
 * MutableLiveData that the UI sees as read-only LiveData, and copies an Error message into the
 * inherited error field. Compose snapshot fields with private setters hold the flags and strings
 * the UI reads directly. Two MediatorLiveData built in init derive a preferred expedited shipping
 * method and whether the checkout data is complete, and recompute whenever their sources change.
 * Cart totals are re-read either directly through loadCartTotal or by posting to the
 * cartTotalRefresh trigger for observers to act on.
 */
package com.seldetra.core.android.checkout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.data_store.repository.UserStateDSRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import java.security.SecureRandom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receives its repositories, the analytics helper, the UI config and the user-state store through
 * the constructor. From CoroutinesViewModel it uses viewModelScope, _isLoading and _errorMessage.
 */
class CheckoutViewModel(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository,
    private val profileRepository: ProfileRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val uiConfig: UIConfig,
    private val userStateRepo: UserStateDSRepository
) : CoroutinesViewModel() {

    /**
     * Copies a cart total obtained elsewhere into local state without a network call. A null total
     * leaves isVirtualProductOnly unchanged, but it still clears the coupon flag and sets
     * productItems to null.
     */
    fun applyCartTotal(cartTotal: CartTotal?) {
        cartTotal?.let {
            isVirtualProductOnly = it.checkIsOnlyVirtualProducts()
        }
        // A coupon counts only when it is non-null and not empty. For example, couponCode "" gives
        // false and "SAVE10" gives true.
        val isHasCouponCode: Boolean = cartTotal?.couponCode != null && !cartTotal.couponCode.equals("")
        onSetIsHasCouponCode(isHasCouponCode = isHasCouponCode)
        _productItems.value = cartTotal?.productItems
    }

    /**
     * Sends the gift card code to the cart. On success, totals are reloaded directly with
     * loadCartTotal so the discount appears; on error, the message is published. Any other
     * BaseResult kind falls into the empty else branch and changes nothing.
     */
    fun applyGiftCard(giftCard: String) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.applyGiftCard(giftCard).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Loading is cleared first, and then loadCartTotal raises it again for its
                        // own request.
                        loadCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the applyGiftCard flow for a promo code. On success, loadCartTotal re-reads totals,
     * and that reload also raises isHasCouponCode when the server now reports a coupon.
     */
    fun applyPromoCode(promoCode: String) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.applyPromoCode(promoCode).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        loadCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the code-based methods, success here calls refreshCartTotal. That call only posts to
     * the cartTotalRefresh trigger and does not fetch totals itself.
     */
    fun applyRewardPoints() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.applyRewardPoints().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        refreshCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Applies the customer balance through applyCustomerBalance. It follows the applyRewardPoints
     * pattern, so totals change only once something observing cartTotalRefresh reacts.
     */
    fun applyStoreCredit() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.applyCustomerBalance().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        refreshCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Syncs useBillingAsShipping with whether the current shipping and billing addresses match, as
     * judged by UtilFunction.isAddressItemSame. If either address is null, the flag keeps its
     * previous value.
     */
    fun checkAddressesSimilarity() {
        val shippingData = shippingAddress.value
        val billingData = billingAddress.value
        if (shippingData != null && billingData != null) {
            useBillingAsShipping = UtilFunction.isAddressItemSame(shippingData, billingData)
        }
    }

    /**
     * Removes applied reward points and, on success, posts to the cart refresh trigger instead of
     * reloading totals here.
     */
    fun clearRewardsPoint() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.clearRewardPoint().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        refreshCartTotal()
                        if (selectedShippingType == ShippingType.PICKUP) {
                            refreshCartTotal()
                        }
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes applied store credit. It mirrors clearRewardsPoint, including the refresh through
     * the trigger.
     */
    fun clearStorePoint() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.clearStoreCredit().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        refreshCartTotal()
                        if (selectedShippingType == ShippingType.PICKUP) {
                            refreshCartTotal()
                        }
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes one gift card by its code and, on success, reloads totals directly.
     */
    fun deleteGiftCard(giftCode: String) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.removeGiftCard(giftCode).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        loadCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes the promo code and reloads totals on success. loadCartTotal only ever sets
     * isHasCouponCode to true, so this path does not lower that flag.
     */
    fun deletePromoCode() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.removePromoCode().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        loadCartTotal()
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fetches shipping methods for an address and chooses a selection. For the "Seldetra" app,
     * both the list and the selection are limited to the current shipping type: pickup methods in
     * PICKUP mode, all other methods in SHIPPING mode. Other apps get the whole list, and the
     * first non-pickup method is selected. In every case, the unfiltered server list ends up in
     * loadedShippingMethods.
     */
    fun estimateShippingMethods(addressBookItem: AddressBookItem?) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.estimateShippingMethods(addressBookItem).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        if (uiConfig.appInternalName == "Seldetra") {
                            // The choice remembered for the current type is tried first, matched
                            // by methodCode. If the new list lacks that code, find returns null
                            // and the selection is cleared; there is no fallback to another
                            // method.
                            val lastMethod = if (selectedShippingType == ShippingType.SHIPPING)
                                _lastSelectedRegularShippingMethod.value
                            else
                                _lastSelectedPickupMethod.value
                            if (lastMethod != null) {
                                onSetSelectedShippingMethod(
                                    it.data?.find { shippingItem ->
                                        shippingItem.methodCode == lastMethod.methodCode
                                    }
                                )
                            } else {
                                // With nothing remembered, the first method of the current type is
                                // selected. For example, with a list holding one regular method
                                // followed by one pickup method, PICKUP mode selects the second
                                // entry and SHIPPING mode the first.
                                onSetSelectedShippingMethod(
                                    it.data?.find { shippingItem ->
                                        if (selectedShippingType == ShippingType.SHIPPING)
                                            !shippingItem.isStorePickupMethod()
                                        else
                                            shippingItem.isStorePickupMethod()
                                    }
                                )
                            }
                            // The same type rule as the selection is applied, so the shown list
                            // and the selected method agree. Setting this list also makes
                            // expediteShippingMethod recompute.
                            onSetAvailableShippingMethod(it.data?.filter { shippingItem ->
                                if (selectedShippingType == ShippingType.SHIPPING)
                                    !shippingItem.isStorePickupMethod()
                                else
                                    shippingItem.isStorePickupMethod()
                            })
                        } else {
                            onSetAvailableShippingMethod(it.data)
                            onSetSelectedShippingMethod(it.data?.find { shippingItem ->
                                !shippingItem.isStorePickupMethod()
                            })
                        }
                        // Written after the filtered list. It keeps every method returned,
                        // including those of the other shipping type.
                        _loadedShippingMethods.value = it.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Keyed by a saved address id instead of an address object. It ignores selectedShippingType
     * and the remembered methods, always offers the whole list, and selects the first non-pickup
     * method. That selection is null when every method is a pickup method or the list is null.
     */
    fun estimateShippingMethodsByAddressId(addressId: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.estimateShippingMethodsByAddressId(addressId).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        onSetAvailableShippingMethod(it.data)
                        onSetSelectedShippingMethod(it.data?.find { shippingItem ->
                            !shippingItem.isStorePickupMethod()
                        })
                        _loadedShippingMethods.value = it.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message.toString()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reads the current shipping address and method before launching, so the request uses the
     * values at call time rather than at completion. Only a Success with non-null data is handled.
     * It updates the totals, the product list and the virtual-only flag, and empties the entered
     * coupon and gift card texts.
     */
    fun loadCartTotal() {
        val addressBookItem = shippingAddress.value
        val methodItem = selectedShippingMethodItem.value
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.getCartTotal(addressBookItem, methodItem).collect {
                (it as? BaseResult.Success)?.data?.let { cartTotal ->
                    _isLoading.value = false
                    _cartTotal.value = cartTotal
                    _productItems.value = cartTotal.productItems
                    isVirtualProductOnly = cartTotal.checkIsOnlyVirtualProducts()
                    // This only raises the flag. A total without a coupon never lowers an
                    // isHasCouponCode that is already true.
                    if (!isHasCouponCode && !cartTotal.couponCode.isNullOrEmpty()) {
                        onSetIsHasCouponCode(true)
                    }
                    // Both entered texts are emptied after every successful reload, including
                    // reloads not caused by applying a code.
                    appliedCoupon = ""
                    appliedGiftCard = ""
                }
            }
        }
    }

    /**
     * Runs only when UserStore's internal application name equals "Seldetra", ignoring case, while
     * the other app checks here compare uiConfig.appInternalName exactly. On success, the
     * favourite store becomes my store, the pickup candidate and the pickup store at once. Errors
     * are ignored.
     */
    fun loadFavoriteStore() {
        if (UserStore.getInternalApplicationName()
                .equals("Seldetra", ignoreCase = true)
        ) {
            viewModelScope.launch {
                cartRepository.loadPickUpStoreInventory().collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _myStore.value = it.data.favoriteStore
                            _candidateToStoreForPickUp.value = it.data.favoriteStore
                            // Reads back the candidate just set, so the pickup store and the
                            // candidate start out identical.
                            _storeForPickUp.value = _candidateToStoreForPickUp.value
                        }

                        is BaseResult.Error -> {
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Loads countries with their regions. Only a Success with non-null data updates countries;
     * anything else is dropped and the previous list stays.
     */
    fun loadMagentoCountries() {
        viewModelScope.launch {
            addressBookRepository.getCountries().collect {
                (it as? BaseResult.Success)?.data?.let {
                    _countries.value = it
                }
            }
        }
    }

    /**
     * Loads saved cards into savedCreditCard. A failed load leaves the previous list in place.
     */
    fun loadSavedCheckoutCards() {
        viewModelScope.launch {
            cartRepository.loadSavedCheckoutCards().collect {
                (it as? BaseResult.Success)?.data?.let {
                    _savedCreditCard.value = it
                }
            }
        }
    }

    /**
     * Fetches the newsletter status for the given email into subscribeStatus. This is separate
     * from newsLetterStatus, which only onSetNewsletterConfig writes.
     */
    fun loadSubscribeStatus(userEmail: String) {
        viewModelScope.launch {
            profileRepository.getSubscribeToNewsLetterStatus(userEmail).collect {
                (it as? BaseResult.Success)?.data?.let {
                    _subscribeStatus.value = it
                }
            }
        }
    }

    /**
     * An error sets the block list to null. Success keeps only the items that are CMSBlockListItem
     * and drops any other item type the repository returns.
     */
    fun loadSunbitCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Error -> {
                        _blockSunbitListItems.value = null
                    }

                    is BaseResult.Success -> {
                        _blockSunbitListItems.value =
                            result.data.filterIsInstance<CMSBlockListItem>()

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike loadSunbitCmsBlock, a failure leaves the previous top block list in place.
     * return@collect skips only that emission and keeps collecting later ones.
     */
    fun loadTopCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                val result = it as? BaseResult.Success ?: return@collect
                _blockTopListItems.value = result.data.filterIsInstance<CMSBlockListItem>()
            }
        }
    }

    /**
     * Attaches the profile to the existing cart total by mutating it with apply, then sets the
     * same object again so observers are notified. If no cart total is loaded yet, apply is
     * skipped, the value stays null and the profile is dropped.
     */
    fun loadUserProfile() {
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                (it as? BaseResult.Success)?.data?.let {
                    _cartTotal.value = _cartTotal.value?.apply { magentoUser = it }
                }
            }
        }
    }

    /**
     * Changes only the type. The available and selected methods are not refiltered until
     * estimateShippingMethods runs again.
     */
    fun onSelectShippingType(value: ShippingType) {
        selectedShippingType = value
    }

    /**
     * Works out which products the server added to the cart after login that the guest cart did
     * not already hold, comparing by SKU against the snapshot from
     * onSetPreSavedGuestProductsItems. A null input sets an empty merged list and shows nothing.
     * For example, guest SKUs {A, B} and a merged cart {A, B, C} leave [C], report the merge
     * screen to analytics and raise the popup. An empty result leaves the popup flag as it was.
     */
    fun onSetAfterLoginMergedProduct(mergedProductSet: List<CartProductItem>?) {
        mergedProductSet ?: let {
            _mergedAfterLoginProductItems.value = emptyList()
            return@onSetAfterLoginMergedProduct
        }
        // Without a snapshot, orEmpty makes every merged product count as new.
        val preSavedGuestProducts = _preSavedGuestProducts.value.orEmpty()

        // Keep only products whose SKU is not among the pre-saved guest products
        val filteredMergedProducts = mergedProductSet.filter { customerItem ->
            preSavedGuestProducts.none { guestItem ->
                guestItem.sku == customerItem.sku
            }
        }
        _mergedAfterLoginProductItems.value = filteredMergedProducts
        if (filteredMergedProducts.isNotEmpty()) {
            analyticsHelper.setCurrentScreen("Checkout.Merge Cart", "", false)
            onSetShowMergeCartPopup(true)
        }
    }

    fun onSetAppliedCoupon(value: String) {
        appliedCoupon = value
    }

    fun onSetAppliedGiftCard(value: String) {
        appliedGiftCard = value
    }

    /**
     * Replaces the list as given. The selection flags on its items are not reset here;
     * onSetSelectedPaymentMethod and onSetSelectedCreditCard do that.
     */
    fun onSetAvailablePaymentMethod(methods: List<PaymentMethodItem>?) {
        _availablePaymentMethod.value = methods
    }

    fun onSetAvailableShippingMethod(methods: List<ShippingMethodItem>?) {
        _availableShippingMethod.value = methods
    }

    /**
     * Every change here re-runs isValidCheckoutData's check through its _billingAddress source.
     */
    fun onSetBillingAddress(data: AddressBookItem?) {
        val oldValue = _billingAddress.value
        _billingAddress.value = data
    }

    fun onSetBraintreeReady(isReady: Boolean) {
        braintreeReady = isReady
    }

    fun onSetCandidateToStoreForPickUp(store: StoreLocatorItems) {
        _candidateToStoreForPickUp.value = store
    }

    fun onSetCardFormData(data: CardFormData?) {
        _cardFormData.value = data
    }

    fun onSetCartMergingInProcess(status: Boolean) {
        cartMeringInProcess = status
    }

    /**
     * Replaces the total without touching productItems or isVirtualProductOnly, unlike
     * loadCartTotal. A change still re-runs the validity check.
     */
    fun onSetCartTotal(productItems: CartTotal?) {
        _cartTotal.value = productItems
    }

    fun onSetCvvTooltip(value: String) {
        cvvTooltip = value
    }

    fun onSetEmailForGuest(value: String) {
        emailForGuest = value
    }

    /**
     * Also called by applyCartTotal and loadCartTotal, so a value set here can be overwritten by
     * the next cart update.
     */
    fun onSetIsHasCouponCode(isHasCouponCode: Boolean) {
        this.isHasCouponCode = isHasCouponCode
    }

    /**
     * Remembered per shipping type, so estimateShippingMethods can restore the pickup choice after
     * the list reloads.
     */
    fun onSetLastSelectedPickupShippingMethod(method: ShippingMethodItem?) {
        _lastSelectedPickupMethod.value = method
    }

    /**
     * The regular-shipping counterpart, read by estimateShippingMethods when the type is SHIPPING.
     */
    fun onSetLastSelectedRegularShippingMethod(method: ShippingMethodItem?) {
        _lastSelectedRegularShippingMethod.value = method
    }

    fun onSetMyStore(store: StoreLocatorItems) {
        _myStore.value = store
    }

    fun onSetNeedShowPopUpRewardApply(status: Boolean) {
        this.needShowPopUpRewardApply = status
    }

    fun onSetNeedShowPopUpRewardCancel(status: Boolean) {
        this.needShowPopUpRewardCancel = status
    }

    fun onSetNeedShowPopUpStoreCreditApply(status: Boolean) {
        this.needShowPopUpStoreCreditApply = status
    }

    fun onSetNeedShowPopUpStoreCreditCancel(status: Boolean) {
        this.needShowPopUpStoreCreditCancel = status
    }

    /**
     * Only a config with a non-null newsletterCheckout section replaces the current one. A missing
     * section keeps the old value instead of clearing it.
     */
    fun onSetNewsLetterConfig(config: RemoteConfigResponse?) {
        config?.data?.account?.newsletterCheckout?.let {
            _newsLetterConfig.value = it
        }
    }

    /**
     * Sets status and config together, overwriting whatever onSetNewsLetterConfig stored earlier.
     */
    fun onSetNewsletterConfig(
        status: SubscribeStatus,
        config: RCNewsletterCheckout
    ) {
        _newsLetterStatus.value = status
        _newsLetterConfig.value = config
    }

    fun onSetOrderAgreement(value: String) {
        this.orderAgreement = value
    }

    /**
     * Snapshots the current product list as the guest cart. onSetAfterLoginMergedProduct later
     * uses it to tell new items apart, so this must run before the merged list arrives.
     */
    fun onSetPreSavedGuestProductsItems() {
        _preSavedGuestProducts.value = _productItems.value
    }

    fun onSetPreSelectedPaymentType(value: PreSelectedPaymentType) {
        preSelectedPaymentType = value
    }

    fun onSetProductItems(items: List<CartProductItem>) {
        _productItems.value = items
    }

    fun onSetReservedIncrementIdForAffirm(value: String) {
        _incrementIdReserveForAffirm.value = value
    }

    fun onSetSaveForLaterTooltip(value: String) {
        this.saveForLaterTooltip = value
    }

    /**
     * Choosing a saved card clears the payment method and unticks every listed method, the mirror
     * of onSetSelectedPaymentMethod. The list items are changed in place, so
     * availablePaymentMethod itself does not emit.
     */
    fun onSetSelectedCreditCard(card: SubscriptionCardsDTO) {
        _selectedCreditCard.value = card
        _selectedPaymentMethod.value = null
        _availablePaymentMethod.value?.forEach { method ->
            method.isSelected = false
        }
    }

    /**
     * A saved card and a payment method exclude each other, so the card is cleared here. Items are
     * ticked when their type's canonical name matches, ignoring case. A null method unticks all
     * items.
     */
    fun onSetSelectedPaymentMethod(method: PaymentMethodItem?) {
        _selectedPaymentMethod.value = method
        _selectedCreditCard.value = null
        _availablePaymentMethod.value?.forEach { methodItem ->
            methodItem.isSelected = method != null &&
                (methodItem.type?.canonicalName.equals(
                    method?.type?.canonicalName,
                    ignoreCase = true
                ))
        }
    }

    /**
     * For the "Seldetra" app, the shipping type follows the chosen method: a pickup method
     * switches to PICKUP and any other method to SHIPPING. A null method only clears the selection
     * and leaves the type unchanged.
     */
    fun onSetSelectedShippingMethod(shippingMethod: ShippingMethodItem?) {
        _selectedShippingMethodItem.value = shippingMethod
        if (uiConfig.appInternalName == "Seldetra") shippingMethod?.let {
            onSelectShippingType(
                when (it.isStorePickupMethod()) {
                    true -> ShippingType.PICKUP
                    else -> ShippingType.SHIPPING
                }
            )
        }
    }

    /**
     * When useBillingAsShipping is on and the address really changed, billing follows shipping.
     * The chosen id is stored in the user-state store, and a null address passes a null id.
     * lastSelectedShippingId in this class is not updated by this write.
     */
    fun onSetShippingAddress(addressBookItem: AddressBookItem?) {
        val oldValue = _shippingAddress.value
        _shippingAddress.value = addressBookItem
        // The != check skips the billing copy when the same address is set again.
        if (oldValue != addressBookItem && useBillingAsShipping) {
            onSetBillingAddress(data = addressBookItem)
        }
        viewModelScope.launch {
            userStateRepo.setLastSelectedShippingId(addressBookItem?.id)
        }
    }

    fun onSetShowCVVQuestionTooltip(isShow: Boolean) {
        this.showCVVQuestionTooltip = isShow
    }

    fun onSetShowMergeCartPopup(isShow: Boolean) {
        this.showCartMergePopup = isShow
    }

    fun onSetShowSaveLaterBottomTooltip(isShow: Boolean) {
        this.showSaveLaterBottomTooltip = isShow

    }

    fun onSetShowSaveLaterQuestionTooltip(isShow: Boolean) {
        this.showSaveLaterQuestionTooltip = isShow
    }

    fun onSetShowSavedCard(isShow: Boolean) {
        this.isShowSavedCard = isShow
    }

    fun onSetStoreForPickUp(items: StoreLocatorItems?) {
        _storeForPickUp.value = items
    }

    fun onSetSubscribe(isSubscribe: Boolean) {
        isNewLetterSubscribe = isSubscribe
    }

    fun onSetUserAddressBook(items: List<AddressBookItem>?) {
        _userAddressBook.value = items
    }

    /**
     * Turning the option on copies the current shipping address into billing if one exists.
     * Turning it off keeps the billing address as it is, and setting the same value again does
     * nothing.
     */
    fun onSetUseBillingAsShipping(status: Boolean) {
        val oldValue = useBillingAsShipping
        useBillingAsShipping = status
        if (oldValue != status) {
            if (status && shippingAddress.value != null) {
                onSetBillingAddress(shippingAddress.value)
            }
        }
    }

    /**
     * The two refresh fields carry a signal, not data: refreshCartTotal and refreshShippingMethods
     * post a random int to them.
     */
    private val _cartTotalRefresh = MutableLiveData<Int>()
    private val _shippingMethodsRefresh = MutableLiveData<Int>()
    private val _shippingAddress = MutableLiveData<AddressBookItem?>()
    private val _billingAddress = MutableLiveData<AddressBookItem?>()
    private val _incrementIdReserveForAffirm = MutableLiveData<String>()
    /**
     * Remembered shipping methods, one per shipping type, read by estimateShippingMethods.
     */
    private val _lastSelectedRegularShippingMethod = MutableLiveData<ShippingMethodItem?>()
    private val _lastSelectedPickupMethod = MutableLiveData<ShippingMethodItem?>()
    private val _selectedShippingMethodItem = MutableLiveData<ShippingMethodItem?>()
    private val _blockTopListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _blockSunbitListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _selectedPaymentMethod = MutableLiveData<PaymentMethodItem?>()
    private val _selectedCreditCard = MutableLiveData<SubscriptionCardsDTO>()
    private val _cartTotal = MutableLiveData<CartTotal?>()
    private val _availableShippingMethod = MutableLiveData<List<ShippingMethodItem>?>()
    private val _availablePaymentMethod = MutableLiveData<List<PaymentMethodItem>?>()
    private val _userAddressBook = MutableLiveData<List<AddressBookItem>?>()
    /**
     * The full server list before any type filtering, as opposed to _availableShippingMethod.
     */
    private val _loadedShippingMethods = MutableLiveData<List<ShippingMethodItem>?>()
    private val _productItems = MutableLiveData<List<CartProductItem>?>()
    /**
     * Guest cart snapshot taken before login, compared by SKU against the merged cart.
     */
    private val _preSavedGuestProducts = MutableLiveData<List<CartProductItem>?>()
    private val _mergedAfterLoginProductItems = MutableLiveData<List<CartProductItem>?>()
    /**
     * The pickup store in use. _candidateToStoreForPickUp below holds a store under consideration,
     * which only loadFavoriteStore copies into this field here.
     */
    private val _storeForPickUp = MutableLiveData<StoreLocatorItems?>()
    private val _candidateToStoreForPickUp = MutableLiveData<StoreLocatorItems>()
    private val _myStore = MutableLiveData<StoreLocatorItems>()
    private val _cardFormData = MutableLiveData<CardFormData?>()
    private val _storeLocator = MutableLiveData<StoreLocator>()
    private val _newsLetterConfig = MutableLiveData<RCNewsletterCheckout?>()
    private val _newsLetterStatus = MutableLiveData<SubscribeStatus>()
    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    private val _subscribeStatus = MutableLiveData<SubscribeStatus?>()
    private val _savedCreditCard = MutableLiveData<List<SubscriptionCardsDTO>?>()

    /**
     * Read-only views of the fields above. The UI observes these, and only this class writes them.
     */
    val cartTotalRefresh: LiveData<Int> get() = _cartTotalRefresh
    val shippingMethodsRefresh: LiveData<Int> get() = _shippingMethodsRefresh
    val shippingAddress: LiveData<AddressBookItem?> get() = _shippingAddress
    val billingAddress: LiveData<AddressBookItem?> get() = _billingAddress
    val lastSelectedRegularShippingMethod: LiveData<ShippingMethodItem?> get() = _lastSelectedRegularShippingMethod
    val lastSelectedPickupMethod: LiveData<ShippingMethodItem?> get() = _lastSelectedPickupMethod
    val selectedShippingMethodItem: LiveData<ShippingMethodItem?> get() = _selectedShippingMethodItem
    val selectedPaymentMethod: LiveData<PaymentMethodItem?> get() = _selectedPaymentMethod
    val selectedCreditCard: LiveData<SubscriptionCardsDTO> get() = _selectedCreditCard
    val cartTotal: LiveData<CartTotal?> get() = _cartTotal
    val availableShippingMethod: LiveData<List<ShippingMethodItem>?> get() = _availableShippingMethod
    val availablePaymentMethod: LiveData<List<PaymentMethodItem>?> get() = _availablePaymentMethod
    val userAddressBook: LiveData<List<AddressBookItem>?> get() = _userAddressBook
    val storeForPickUp: LiveData<StoreLocatorItems?> get() = _storeForPickUp
    val loadedShippingMethods: LiveData<List<ShippingMethodItem>?> get() = _loadedShippingMethods
    val productItems: LiveData<List<CartProductItem>?> get() = _productItems
    val preSavedGuestProducts: LiveData<List<CartProductItem>?> get() = _preSavedGuestProducts
    val mergedAfterLoginProductItems: LiveData<List<CartProductItem>?> get() = _mergedAfterLoginProductItems
    val candidateToStoreForPickUp: LiveData<StoreLocatorItems> get() = _candidateToStoreForPickUp
    val myStore: LiveData<StoreLocatorItems> get() = _myStore
    val cardFormData: LiveData<CardFormData?> get() = _cardFormData
    val storeLocator: LiveData<StoreLocator> get() = _storeLocator
    val incrementIdReserveForAffirm: LiveData<String> get() = _incrementIdReserveForAffirm
    val blockTopListItem: LiveData<List<CMSBlockListItem>?> get() = _blockTopListItems
    val blockSunbitListItem: LiveData<List<CMSBlockListItem>?> get() = _blockSunbitListItems
    /**
     * Set once by init from the user-state store. Later onSetShippingAddress calls store a new id
     * but do not change this field.
     */
    var lastSelectedShippingId by mutableStateOf("")
        private set
    /**
     * Compose snapshot state. The private setters mean changes go through the onSet methods or
     * internal flows.
     */
    var appliedCoupon by mutableStateOf("")
        private set
    var appliedGiftCard by mutableStateOf("")
        private set
    var isHasCouponCode by mutableStateOf(false)
        private set
    var showSaveLaterQuestionTooltip by mutableStateOf(false)
        private set
    var showSaveLaterBottomTooltip by mutableStateOf(false)
        private set
    var saveForLaterTooltip by mutableStateOf("")
        private set
    var showCVVQuestionTooltip by mutableStateOf(false)
        private set
    var cvvTooltip by mutableStateOf("")
        private set
    /**
     * When true, onSetShippingAddress copies each changed shipping address into billing.
     */
    var useBillingAsShipping by mutableStateOf(false)
        private set
    /**
     * Recomputed from each cart total loaded through applyCartTotal, loadCartTotal or
     * saveShippingInformation.
     */
    var isVirtualProductOnly by mutableStateOf(false)
        private set
    var cartMeringInProcess by mutableStateOf(false)
        private set
    var isShowSavedCard by mutableStateOf(false)
        private set
    var showCartMergePopup by mutableStateOf(false)
        private set
    var isNewLetterSubscribe by mutableStateOf(false)
        private set

    /**
     * Returns the user's choice only while the newsletter config is enabled, and null otherwise. A
     * disabled or not-yet-loaded config therefore yields null rather than false. For example, an
     * enabled config with isNewLetterSubscribe true gives true, and a null config gives null.
     */
    fun getIsSubscribedToNewsLetter(): Boolean? {
        val isSubscribe = isNewLetterSubscribe
        return if (newsLetterConfig.value?.isEnabled == true) isSubscribe else null
    }

    val newsLetterConfig: LiveData<RCNewsletterCheckout?> get() = _newsLetterConfig
    val newsLetterStatus: LiveData<SubscribeStatus> get() = _newsLetterStatus
    var orderAgreement by mutableStateOf("")
        private set
    val countries: LiveData<List<CountryWithRegions>> get() = _countries
    val subscribeStatus: LiveData<SubscribeStatus?> get() = _subscribeStatus
    val savedCreditCard: LiveData<List<SubscriptionCardsDTO>?> get() = _savedCreditCard
    var needShowPopUpRewardApply by mutableStateOf(false)
        private set
    var needShowPopUpStoreCreditApply by mutableStateOf(false)
        private set
    var needShowPopUpRewardCancel by mutableStateOf(false)
        private set
    var needShowPopUpStoreCreditCancel by mutableStateOf(false)
        private set
    var braintreeReady by mutableStateOf(false)
        private set
    var emailForGuest: String by mutableStateOf("")
        private set
    /**
     * Defaults to SHIPPING. It drives the filtering and selection in estimateShippingMethods.
     */
    var selectedShippingType by mutableStateOf(ShippingType.SHIPPING)
        private set
    var preSelectedPaymentType by mutableStateOf(PreSelectedPaymentType.ALL)
        private set
    /**
     * Both mediators are assigned in init, so they are declared without initializers.
     */
    val expediteShippingMethod: MediatorLiveData<ShippingMethodItem?>
    val isValidCheckoutData: MediatorLiveData<Boolean>

    init {
        // Starts at null and recomputes each time availableShippingMethod emits. It does not react
        // to later changes in the UserStore setting.
        expediteShippingMethod = MediatorLiveData<ShippingMethodItem?>().apply {
            value = null

            // Prefers an expedited method, otherwise the first regular one
            fun updateExpediteShipping() {
                // While the setting is off, the available methods are ignored and the value is
                // null.
                val enabledExpediteShipping = UserStore.getEnabledExpediteShipping()
                if (!enabledExpediteShipping) {
                    value = null
                    return
                }
                // The first method flagged expedited wins; otherwise the first method whose flag
                // is explicitly false is used. A null flag matches neither test. For example,
                // flags [false, true] pick the second entry, and a list of only null flags gives
                // null.
                value = availableShippingMethod.value?.firstOrNull {
                    (it.expeditedShippingUse == true)
                } ?: availableShippingMethod.value?.firstOrNull {
                    (it.expeditedShippingUse == false)
                }
            }

            addSource(availableShippingMethod) {
                updateExpediteShipping()
            }
        }

        // Starts false and recomputes after any of its six sources changes. The result is true
        // only when every required piece is present.
        isValidCheckoutData = MediatorLiveData<Boolean>().apply {
            value = false

            fun checkValidation() {
                // For store pickup the shipping address is not required, because
                // saveShippingInformation sends billing in its place.
                val isPickupSelected = selectedShippingMethodItem.value?.isStorePickupMethod() == true
                val hasPaymentMethod =
                    selectedPaymentMethod.value != null || selectedCreditCard.value != null
                value = if (isPickupSelected)
                    billingAddress.value != null
                            && hasPaymentMethod
                            && selectedShippingMethodItem.value != null
                            && cartTotal.value != null
                else
                    shippingAddress.value != null
                            && billingAddress.value != null
                            && hasPaymentMethod
                            && selectedShippingMethodItem.value != null
                            && cartTotal.value != null
            }

            // Sources are the private mutable fields. checkValidation reads the same objects
            // through their public getters.
            addSource(_shippingAddress) { checkValidation() }
            addSource(_billingAddress) { checkValidation() }
            addSource(_selectedPaymentMethod) { checkValidation() }
            addSource(_selectedCreditCard) { checkValidation() }
            addSource(_selectedShippingMethodItem) { checkValidation() }
            addSource(_cartTotal) { checkValidation() }
        }
        // Restores the last stored shipping id
        viewModelScope.launch {
            // first() takes only the value stored at that moment, so later changes to the stored
            // id are not mirrored here.
            lastSelectedShippingId = userStateRepo.lastSelectedShippingId.first() ?: ""
        }
    }

    /**
     * Posts a fresh random int to the refresh trigger; the number itself carries no meaning.
     * postValue lets this be called from any thread, and values posted before the main thread runs
     * can merge, so observers may see only the last one.
     */
    fun refreshCartTotal() {
        _cartTotalRefresh.postValue(
            SecureRandom().nextInt()
        )
    }

    /**
     * Same signal pattern as refreshCartTotal, for the shipping methods trigger.
     */
    fun refreshShippingMethods() {
        _shippingMethodsRefresh.postValue(
            SecureRandom().nextInt()
        )
    }

    /**
     * Stores the reserved increment id on success. Errors leave the previous value in place.
     */
    fun reserveIncrementId() {
        viewModelScope.launch {
            cartRepository.reserveIncrementId().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _incrementIdReserveForAffirm.value = it.data.incrementId
                    }

                    is BaseResult.Error -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * A null address does nothing and does not raise the loading flag. On success, totals are
     * refreshed through the trigger rather than loaded here.
     */
    fun saveBillingInformation(billingAddress: AddressBookItem?) {
        billingAddress?.let {
            _isLoading.value = true
            viewModelScope.launch {
                cartRepository.saveBillingInformationCart(billingAddress).collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            refreshCartTotal()
                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                            _errorMessage.value = it.message.toString()
                            saveBillingInformation(billingAddress)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Requires the address book to be loaded first: if userAddressBook is null, the call returns
     * without saving. The repository receives the current list together with the item, and its
     * Success data replaces the whole list. Errors are only logged.
     */
    fun saveOrUpdateAddressBookItem(addressBookItem: AddressBookItem) {
        val userAddressBookValue = userAddressBook.value ?: return
        viewModelScope.launch {
            addressBookRepository
                .saveOrUpdateAddressBookItem(
                    userAddressBook = userAddressBookValue,
                    addressBookItem = addressBookItem
                )
                .collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _userAddressBook.value = it.data
                        }

                        is BaseResult.Error -> {
                            Timber.tag("ERROR SAVE_ADDRESS").d(it.message.toString())
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Sends the addresses and the method in one call. Nothing is sent, and loading is not raised,
     * when the effective shipping address, the billing address or the method is null. isPayPal is
     * passed through unchanged.
     */
    fun saveShippingInformation(
        shippingAddress: AddressBookItem?,
        billingAddress: AddressBookItem?,
        shippingMethodItem: ShippingMethodItem?,
        isPayPal: Int
    ) {
        // If store pickup method selected, we send Billing as Shipping.
        val normalizedShippingAddress = if (shippingMethodItem?.isStorePickupMethod() == true)
            billingAddress
        else shippingAddress
        if (
            normalizedShippingAddress != null
            && billingAddress != null
            && shippingMethodItem != null
        ) {
            _isLoading.value = true
            viewModelScope.launch {
                cartRepository
                    .saveShippingInformationCart(
                        shippingAddress = normalizedShippingAddress,
                        billingAddress = billingAddress,
                        shippingMethodItem = shippingMethodItem,
                        isPayPal = isPayPal
                    ).collect {
                        when (it) {
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                // A payload that is not a CartTotal becomes null through as?. That
                                // null then also clears productItems and resets
                                // isVirtualProductOnly to false through the elvis default.
                                _cartTotal.value = it.data as? CartTotal
                                _productItems.value = _cartTotal.value?.productItems
                                isVirtualProductOnly =
                                    cartTotal.value?.checkIsOnlyVirtualProducts() ?: false
                            }

                            is BaseResult.Error -> {
                                _isLoading.value = false
                                _errorMessage.value = it.message.toString()
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * A null form counts as invalid; otherwise CardFormData.isValid decides.
     */
    fun validateCardForm(data: CardFormData?): Boolean {
        return data?.isValid() ?: false
    }
}
