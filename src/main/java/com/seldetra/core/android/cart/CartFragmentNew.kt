/*
 * Hosts the shopping cart screen: it draws a Compose CartPage backed by CartViewModelNew and turns
 * user actions into view-model calls, analytics events and navigation through the host
 * BaseActivity. Data flows from the view model's LiveData, observed in onViewCreated, and most of
 * it ends in showCartTotal, which picks empty or normal mode, payment button visibility,
 * sales-token reactivation and the stored item count. Events also arrive from CartEventBus, which
 * is tied to the view lifecycle, and from RxBus, which is registered only between onResume and
 * onPause. Whether payment buttons show depends on braintreeReady, which initView sets and the
 * payments_clients_ready event updates. The host activity is cast to BaseActivity throughout, so
 * any other host throws.
 */
package com.seldetra.core.android.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.utils.Constant
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class CartFragmentNew : Hilt_CartFragmentNew() {
    /**
     * Scoped to this fragment, so the state shown by CartPage and read by the helpers below is the
     * same instance.
     */
    private val viewModel: CartViewModelNew by viewModels()
    /**
     * A single instance is kept so that the same object passed to RxBus.register in onResume is
     * the one passed to unregister in onPause.
     */
    private val updateCartMainObserver = UpdateCartMainObserver()

    @Inject
    lateinit var cartEventBus: CartEventBus

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Tells the host activity to refresh its cart badge. It runs after showCartTotal has written
     * the item count to UserStore.
     */
    override fun updateProductCount() {
        if (null != requireActivity()) {
            (requireActivity() as BaseActivity).updateProductCount(null)
        }
    }

    fun onProductMinusQTY(productItem: CartProductItem) {
        viewModel.updateQTYForItem(
            productItem,
            UpdateQTYProductAction.MINUS
        )
    }

    fun onProductPlusQTY(productItem: CartProductItem) {
        viewModel.updateQTYForItem(
            productItem,
            UpdateQTYProductAction.PLUS
        )
    }

    /**
     * Order matters: analytics first, then the item is removed from the on-screen list, then empty
     * mode and button visibility are recomputed, and only then is the server deletion requested,
     * so the screen updates before the request finishes. An item without itemId still sends the
     * analytics event but is neither removed nor deleted.
     */
    fun onRemoveProductItem(productItem: CartProductItem) {
        (requireActivity() as BaseActivity).analyticsHelper.eventRemoveFromCart(
            productItem,
            "Cart. Main",
            productItem.qty?.toLong(),
            productItem.productName,
            productItem.sku,
            productItem.price,
            "USD",
            productItem.brandName,
            productItem.color
        )
        productItem.itemId?.toInt()?.let {
            viewModel.removeProductItemFromUI(it)
        }
        // Reads whatever productItems holds after the UI removal. A null list counts as not empty
        // and keeps normal mode.
        val productItems = viewModel.productItems.value
        if (productItems != null && productItems.isEmpty()) {
            showEmptyMode()
        } else {
            showNormalMode()
        }
        // The last item is gone, so all five payment controls are hidden at once instead of
        // waiting for a new cart total.
        if (productItems != null && productItems.isEmpty()) {
            viewModel.onSetShowPaymentButtonGroup(false)
            viewModel.onSetShowCheckoutButton(false)
            viewModel.onSetShowPaypalButton(false)
            viewModel.onSetShowAffirmButton(false)
            viewModel.onSetShowGooglePayButton(false)
        }

        productItem.itemId?.toInt()?.let {
            viewModel.deleteItemFromCart(it)
        }
    }


    /**
     * Every CartPage callback routes to a method of this fragment, so behaviour changes belong in
     * those methods, not in the composable wiring.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        // Both listeners are read from the host activity when the composition runs, and that cast
        // throws if the host is not a BaseActivity.
        val htmlTextViewListener: ClickableHtmlTextViewListener =
            (activity as BaseActivity).htmlTextViewListener
        val cmsPageInterface: CMSPageInterface = (activity as BaseActivity).cmsPageListener
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                CartPage(
                    viewModel = viewModel,
                    selectedProductAction = { actionOpenProduct(it) },
                    htmlTextViewListener = htmlTextViewListener,
                    cmsPageInterface = cmsPageInterface,
                    onFinishAction = { backScreen() },
                    onLoginAction = { openLoginPage() },
                    onMinusQtyAction = { onProductMinusQTY(it) },
                    onAddQtyAction = { onProductPlusQTY(it) },
                    uiConfig = uiConfig,
                    onDeleteItemAction = { onRemoveProductItem(it) },
                    onAddPickupStoreAction = { actionSelectPickUpStore() },
                    onPickUpInfoAction = { actionOpenPickupDescription() },
                    onGooglePayCheckoutAction = { openGooglePayCheckout() },
                    onAffirmCheckoutAction = { openAffirmCheckout() },
                    onCheckoutAction = { openAllPaymentsCheckout() },
                    onAddWishListAction = { addToWishList(it) },
                    onRemoveWishListAction = { removeFromWishList(it) },
                    onErrorMessage = { showErrorSnackBar2(it) },
                    onSetToolbar = { setupToolbar(it) },
                    onApplyPromo = { actionApplyCoupon(it) },
                    onApplyReward = { openRewardsPoints() },
                    onRefresh = { refreshCartPage() },
                    onPaypalCheckoutAction = {
                        openPaypalCheckout()
                    },
                    onContinueShoppingAction = { openHomePage2() }
                )
            }
        }
    }



    /**
     * Totals and delivery estimates reload only when no deletion is pending; otherwise a refresh
     * could bring back an item that was just removed from the UI. CMS blocks always reload.
     */
    internal fun refreshPage() {
        if (true == viewModel.isDeletionComplete()) {
            loadCartTotal(true)
            actionEstimateDelivery()
        }
        loadCMSBLocks()
    }

    /**
     * Shows the coupon-success snackbar once, after a coupon the user entered shows up in the
     * totals, then clears appliedCoupon so later totals don't repeat it. For example,
     * appliedCoupon SAVE10 with couponCodeValueText 5.00 gives "Discount code SAVE10 applied for
     * $5.00". While couponCodeValue is null the coupon stays pending for the next total.
     */
    private fun checkAppliedCard(cartTotal: CartTotal?) {
        cartTotal?.let {
            val couponCode = viewModel.appliedCoupon
            if (null == couponCode || couponCode.equals("", ignoreCase = true)) {
                return
            }

            if (null == cartTotal.couponCodeValue) {
                return
            }

            // A missing value text becomes an empty string, so the message then ends in "$".
            val couponValue = cartTotal.couponCodeValueText ?: ""
            showSuccessfullyAddCouponCode(couponCode, couponValue)
            viewModel.onSetAppliedCoupon("")
        } ?: return
    }

    /**
     * With a positive baseGrandTotal and Braintree ready, this shows PayPal, shows Affirm if
     * enabled, and starts the Google Pay readiness check. If Braintree is ready but the total is
     * missing or not positive, those three are hidden. If Braintree is not ready, the activity is
     * asked to fetch payment methods.
     */
    private fun initPay() {
        val cartTotal = viewModel.cartTotal.value
        if (null != cartTotal) {
            val baseGrandTotal = cartTotal.baseGrandTotal

            if (null != baseGrandTotal) {
                if ((baseGrandTotal ?: 0.0) > 0.0) {
                    if (viewModel.braintreeReady) {
                        viewModel.onSetShowPaypalButton(true)
                        if (UserStore.getEnabledAffirm()) {
                            viewModel.onSetShowAffirmButton(true)
                        }
                        startAndroidPayCheckout()
                        return
                    }
                }
            }

        }
        // Reached when the total is null, the grand total is null or 0.0, or Braintree is not
        // ready.
        if (viewModel.braintreeReady) {
            viewModel.onSetShowPaypalButton(false)
            viewModel.onSetShowAffirmButton(false)
            viewModel.onSetShowGooglePayButton(false)
            return
        }
        (requireActivity() as BaseActivity).fetchPaymentMethods()
    }

    /**
     * Called for every cartTotal change and again when payment clients become ready, so it must
     * give the same result when run twice with the same total.
     */
    fun showCartTotal(cartTotal: CartTotal?) {
        viewModel.applyCartTotal(cartTotal)
        // The view-cart analytics event is sent at most once per view-model lifetime, guarded by
        // viewCartSend.
        if (!viewModel.viewCartSend) {
            cartTotal?.let {
                viewModel.onSetViewCartSend(true)
                (requireActivity() as BaseActivity).analyticsHelper.eventViewCart(it)
            }
        }

        // A fastCartType of 1 hands off to recoveryCart and skips everything below, including the
        // stored item count.
        if (cartTotal?.fastCartType != null && cartTotal.fastCartType == 1) {
            viewModel.recoveryCart()
            return
        }

        // While a deletion is pending the whole block is skipped, so the UI that already changed
        // on delete is not overwritten by an older total.
        if (true == viewModel.isDeletionComplete()) {
            checkAppliedCard(cartTotal)
            var hasErrorItem = false
            if (null != cartTotal) {
                val productItems: List<CartProductItem>? = cartTotal.productItems
                productItems?.let { items ->
                    for (productItem in items) {
                        if (productItem.isHasError() == true) {
                            hasErrorItem = true
                        }
                    }
                }
                // A null paymentAllowed means no restriction. A false value shows the
                // disabled-checkout snackbar and is treated like an error item.
                if (null != cartTotal.paymentAllowed) {
                    if (cartTotal.paymentAllowed == false) {
                        showErrorDisableCheckout()
                        hasErrorItem = true
                    }
                }
                // A missing itemQTY counts as zero. Any error item or a disallowed
                // payment hides every payment button.
                if ((cartTotal.itemQTY ?: 0) > 0 && !hasErrorItem) {

                    // If Braintree is not ready, the group and checkout buttons are not turned on
                    // here; initPay then asks the activity for payment methods. Example: itemQTY
                    // 2, no errors, Braintree ready, baseGrandTotal 0.0. PayPal is shown here,
                    // then initPay hides PayPal, Affirm and Google Pay, so only the checkout
                    // button and the group stay visible.
                    if (viewModel.braintreeReady) {
                        viewModel.onSetShowPaymentButtonGroup(true)
                        viewModel.onSetShowPaypalButton(true)
                        viewModel.onSetShowCheckoutButton(true)
                        if (UserStore.getEnabledAffirm()) {
                            viewModel.onSetShowAffirmButton(true)
                        }
                    }
                    initPay()
                } else {
                    viewModel.onSetShowPaymentButtonGroup(false)
                    viewModel.onSetShowPaypalButton(false)
                    viewModel.onSetShowCheckoutButton(false)
                    viewModel.onSetShowAffirmButton(false)
                    viewModel.onSetShowGooglePayButton(false)
                }
                // The sales-token check runs once: the flag, set from ARG_CHECK_SALES_TOKEN, is
                // cleared before checking.
                if (null != cartTotal.productItems) {
                    if (viewModel.needCheckSalesToken) {
                        viewModel.onSetNeedCheckSalesToken(false)
                        val salesTokenList: List<SalesToken>? =
                            (requireActivity() as BaseActivity).rafflePushSalesTokens

                        // An empty cart reactivates the token and returns, skipping empty-mode
                        // display and the count updates below.
                        if (cartTotal.productItems?.size == 0) {
                            (requireActivity() as BaseActivity).reactivateSalesToken()
                            return
                        }
                        // Only the first token's sku is compared. If no cart item matches it,
                        // ignoring case, the token is reactivated and the rest of the method is
                        // skipped.
                        if ((salesTokenList != null && salesTokenList.isNotEmpty()) && (salesTokenList.isNotEmpty() == true) && salesTokenList[0].sku != null) {
                            var needUpdateStatus = true
                            cartTotal.productItems?.let {
                                for (productItem in it) {
                                    if (productItem.sku.equals(salesTokenList[0].sku, ignoreCase = true)) {
                                        needUpdateStatus = false
                                    }
                                }
                            }

                            if (needUpdateStatus) {
                                (requireActivity() as BaseActivity).reactivateSalesToken()
                                return
                            }
                        }
                    }

                    if (cartTotal.productItems?.isEmpty() == true) {
                        showEmptyMode()
                    } else {
                        showNormalMode()
                    }
                } else {
                    // A null productItems list is shown as an empty cart.
                    showEmptyMode()
                }
                val couponCode = cartTotal.couponCode
                viewModel.onSetIsHasCouponCode(!couponCode.isNullOrEmpty())
                // The count is stored before the toolbar update is posted on RxBus, so toolbar
                // listeners read the new value.
                UserStore.setCartTotalItem(cartTotal.itemQTY ?: 0)
                RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
            } else {
                // With a null cartTotal only the payment group is hidden; other button flags keep
                // their last values.
                viewModel.onSetShowPaymentButtonGroup(false)
            }
            // Stores the item count again and refreshes the activity badge on every non-null total
            // that passed the deletion check.
            if (cartTotal != null && cartTotal.fastCartType != 1) {
                UserStore.setCartTotalItem(cartTotal.itemQTY ?: 0)
                updateProductCount()
            }
        }
    }

    private fun showEmptyMode() {
        viewModel.onSetEmptyCart(true)
    }

    private fun showErrorDisableCheckout() {
        val checkoutText = getString(R.string.disable_checkout_text)
        (activity as BaseActivity)
            .showErrorSnackBar(checkoutText)
    }

    private fun showNormalMode() {
        viewModel.onSetEmptyCart(false)
    }

    private fun showSuccessfullyAddCouponCode(couponCode: String, value: String) {
        (activity as BaseActivity)
            .showSuccessfullySnackBar(
                "Discount code " + couponCode + " applied for $" + value
            )
    }

    /**
     * The readiness result arrives in a callback that may run after the view is gone, so the
     * fragment state is checked there. While attached, this path only ever turns Google Pay on; a
     * not-ready result leaves the button as it was.
     */
    private fun startAndroidPayCheckout() {
        if (viewModel.braintreeReady) {
            val googlePayClient: GooglePayClient? =
                (requireActivity() as BaseActivity).googlePayClient

            if (googlePayClient == null) {
                return
            }

            googlePayClient.isReadyToPay(requireActivity()) { result ->
                var readyForGooglePay = false

                if (result is GooglePayReadinessResult.ReadyToPay) {
                    readyForGooglePay = true
                }

                if (!isAdded || view == null) {
                    viewModel.onSetShowGooglePayButton(false)
                } else {
                    if (readyForGooglePay) {
                        viewModel.onSetShowGooglePayButton(true)
                    }
                }
            }
        }
    }

    /**
     * Picks the first enabled block whose screenId is "cart" for the top slot and the first
     * enabled "sunbit_cart" block for the bottom slot. A block that is missing, or has no blockId,
     * triggers no load.
     */
    private fun loadCMSBLocks() {
        val remoteConfig: RemoteConfigResponse? = (activity as BaseActivity).remoteConfig
        val topCMSBlock: RCCMSBlock? =
            remoteConfig?.data?.cmsBlocks?.firstOrNull { it.screenId == "cart" && it.isEnabled == true }
        val bottomCMSBlock: RCCMSBlock? =
            remoteConfig?.data?.cmsBlocks?.firstOrNull { it.screenId == "sunbit_cart" && it.isEnabled == true }

        topCMSBlock?.blockId?.let { viewModel.loadTopCmsBlock(it) }
        bottomCMSBlock?.blockId?.let { viewModel.loadSunbitCmsBlock(it) }
    }

    /**
     * The keyboard is always hidden, but null or empty codes are not sent. A code made only of
     * spaces is still sent.
     */
    fun actionApplyCoupon(couponCode: String?) {
        UtilFunction.hideSoftKeyboard(requireActivity())
        if (couponCode != null && !couponCode.equals("", ignoreCase = true)) {
            viewModel.applyPromoCode(couponCode)
        }
    }

    /**
     * Delivery is estimated only when the cart has items and a shipping address is already set.
     */
    fun actionEstimateDelivery() {
        val shippingAddress = viewModel.shippingAddress.value
        val cartTotal = viewModel.cartTotal.value
        if (null != cartTotal && null != cartTotal.productItems) {
            if (cartTotal.productItems!!.isNotEmpty() && null != shippingAddress) {
                viewModel.estimateShippingMethods(shippingAddress)
            }
        }
    }

    fun actionOpenPickupDescription() {
        (requireActivity() as BaseActivity).navigation
            .openPickupInfoBlockFragment(requireActivity() as BaseActivity)
    }

    /**
     * The product is opened by its encoded parentSku. An item without parentSku does nothing.
     */
    fun actionOpenProduct(productItem: CartProductItem?) {
        if (productItem == null || productItem.parentSku == null) {
            return
        }

        productItem.parentSku.let {
            (requireActivity() as BaseActivity).navigation
                .openProductDetailBySku(
                    requireActivity() as BaseActivity,
                    UtilFunction.encodeSku(productItem.parentSku)
                )
        }
    }

    private fun loadCartTotal(withRemoteConfig: Boolean = false) {
        viewModel.loadCartTotal(withRemoteConfig)
    }

    /**
     * Only store-pickup methods go into the dialog, and with none nothing opens. SOURCE_CART is
     * passed here, and needUpdateStorePickInforamtion below accepts only events with that source.
     */
    fun actionSelectPickUpStore() {
        val paramPickUpInventoryList: ArrayList<ParamPickUpInventory?> =
            ArrayList<ParamPickUpInventory?>()
        val storePickupList = viewModel.availableShippingMethod
            .value?.filter { it.isStorePickupMethod() } ?: emptyList()
        val storeList = ArrayList<ShippingMethodItem?>(storePickupList)
        if (storeList.isNotEmpty()) {
            (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(
                Constant.Main.SOURCE_CART, 2,
                requireActivity() as BaseActivity, "", 0,
                paramPickUpInventoryList, null, storeList, ArrayList()
            )
        }
    }

    /**
     * Runs when RxBus delivers action_update_cart_main and reloads totals without remote config.
     */
    fun actionUpdateCartMain() {
        loadCartTotal(false)
    }

    /**
     * Order matters: the sales-token flag and Braintree status are set on the view model before
     * loadCartTotal, so the first showCartTotal uses them. requireArguments throws if the fragment
     * was not created through newInstance or without arguments.
     */
    fun initView(view: View?) {
        val checkSalesToken: Boolean = requireArguments().getBoolean(ARG_CHECK_SALES_TOKEN, false)
        viewModel.onSetNeedCheckSalesToken(checkSalesToken)
        UtilFunction.setupParent(requireActivity(), view)
        val braintreeStatus: Boolean = (requireActivity() as BaseActivity).braintreeStatus
        viewModel.onSetBraintreeReady(braintreeStatus)
        viewModel.loadMagentoCountries()
        viewModel.loadFavoriteStore()
        loadCartTotal(false)
    }


    /**
     * Both sku and product are needed; if either is missing nothing happens. A missing name
     * becomes an empty string.
     */
    private fun addToWishList(cartProductItem: CartProductItem) {
        val sku = cartProductItem.sku ?: return
        val product = cartProductItem.product ?: return
        viewModel.addToWishList(sku, product, cartProductItem.productName ?: "")
    }

    private fun removeFromWishList(cartProductItem: CartProductItem) {
        val sku = cartProductItem.sku ?: return
        val product = cartProductItem.product ?: return
        viewModel.removeFromWishList(sku, product, cartProductItem.productName ?: "")
    }

    /**
     * initView runs before any observer is attached, so braintreeReady and the sales-token flag
     * are set before the first cartTotal is handled.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        // Error values that are not Strings are dropped without a snackbar.
        observe(viewModel.getErrorMessage()) { (it as? String)?.let(::onErrorMessageReceived) }
        observe(viewModel.wishListNotification) { onWishListNotification(it as String?) }
        observe(viewModel.cartTotal, ::onCartTotalChanged)
        observe(viewModel.shippingAddress) { it?.let(::onAddressSelected) }
        // The value 1 is ignored by onRefreshRequested; any other value refreshes the page.
        observe(viewModel.shippingMethodsRefresh) { it?.let(::onRefreshRequested) }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.loadedShippingMethods) { (it as? List<ShippingMethodItem>)?.let(::onShippingMethodsLoaded) }
        observe(viewModel.selectedShippingMethodItem) { it?.let(::onShippingMethodSelected) }
        observe(viewModel.cartTotalRefresh) { it?.let(::onCartTotalRequested) }
        observe(viewModel.storeLocator) { (it as? StoreLocator)?.let(::onStoreLocatorChanged) }

        // The subscription uses the view lifecycle scope, so it ends when the view is destroyed.
        // Merge start and error only toggle the merging flag, while completion also passes the
        // merged items and refreshes.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is CartBusEvent.RefreshCart -> {
                    refreshPage()
                }
                is CartBusEvent.CartMergeStart -> {
                    viewModel.onSetCartMergingInProcess(true)
                }
                is CartBusEvent.CartMergeError -> {
                    viewModel.onSetCartMergingInProcess(false)
                }
                is CartBusEvent.CartMergeComplete -> {
                    viewModel.onSetCartMergingInProcess(false)
                    viewModel.onSetAfterLoginMergedProduct(event.cartProductItems)
                    refreshPage()
                }
                else -> {}
            }
        }
    }

    private fun onErrorMessageReceived(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    /**
     * The notification is cleared after it is shown, so a redelivered value does not show it
     * twice.
     */
    private fun onWishListNotification(notification: String?) {
        notification?.let {
            (activity as BaseActivity).showSuccessfullySnackBar(
                notification
            )
            viewModel.clearWishListNotification()
        }
    }


    private fun onCartTotalChanged(cartTotal: CartTotal?) {
        showCartTotal(cartTotal)
    }

    private fun onAddressSelected(addressBookItem: AddressBookItem) {
        viewModel.estimateShippingMethods(addressBookItem)
    }

    /**
     * A task of 1 is ignored; any other value triggers refreshPage.
     */
    private fun onRefreshRequested(task: Int) {
        if (task != 1) {
            refreshPage()
        }
    }

    private fun onShippingMethodsLoaded(shippingMethods: List<ShippingMethodItem>) {
        showShippingMethods(shippingMethods)
    }

    /**
     * Any new selection reloads totals with the view model's default argument; the selected item
     * itself is not used.
     */
    private fun onShippingMethodSelected(shippingMethodItem: ShippingMethodItem) {
        viewModel.loadCartTotal()
    }

    /**
     * A value of 1 is ignored; any other value reloads totals without remote config.
     */
    private fun onCartTotalRequested(withRemoteConfig: Int) {
        if (withRemoteConfig != 1) {
            loadCartTotal(false)
        }
    }

    private fun onStoreLocatorChanged(storeLocator: StoreLocator) {
        showMyFavoriteStore(storeLocator.favoriteStore)
    }


    private fun openLoginPage() {
        (activity as BaseActivity).navigation
            .openLoginActivity(
                activity as BaseActivity,
                Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
    }

    fun showMyFavoriteStore(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            viewModel.onSetMyStore(storeLocatorItems)
        }
    }

    fun showNeedToUpgradeDialog(message: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(requireActivity(), message, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE)
    }

    /**
     * Auto-selects only when nothing is selected yet. It prefers the last saved pickup store code
     * if that code is an available pickup method, and otherwise takes the first available
     * non-pickup method. Example: saved code S12 with available [flat, S12 pickup] selects S12; if
     * S12 is unavailable, flat is selected. If neither is found, nothing is selected.
     */
    fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>?) {
        viewModel.onSetAvailableShippingMethod(shippingMethodItems)
        if (viewModel.selectedShippingMethodItem.value == null) {
            val staticShippingMethod: ShippingMethodItem? = shippingMethodItems?.firstOrNull { it.available == true && !it.isStorePickupMethod() }
            val shippingMethod = UserStore.getLastSelectedShippingMethodCode()
            val vendorShippingMethod: ShippingMethodItem? = shippingMethodItems?.firstOrNull { it.available == true && it.methodCode == shippingMethod && it.isStorePickupMethod() }
            if (!shippingMethod.isNullOrEmpty() && vendorShippingMethod != null) {
                viewModel.onSetSelectedShippingMethod(vendorShippingMethod)
            } else if (staticShippingMethod != null) {
                viewModel.onSetSelectedShippingMethod(staticShippingMethod)
            }
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    /**
     * Registered here and unregistered in onPause, so cart events are handled only while the
     * screen is resumed.
     */
    override fun onResume() {
        RxBus.get().register(updateCartMainObserver)
        super.onResume()
    }

    /**
     * If a deletion is still pending or a quantity changed, the activity reloads its product
     * counter so the badge matches the server after leaving the screen.
     */
    override fun onStop() {
        super.onStop()
        if (!viewModel.isDeletionComplete() || viewModel.cartItemQtyUpdate.value == true) {
            (activity as BaseActivity).loadAndUpdateProductCounter()
        }
    }

    override fun onPause() {
        RxBus.get().unregister(updateCartMainObserver)
        super.onPause()
    }


    inner class UpdateCartMainObserver {
        @Subscribe(
            tags = [Tag("action_update_cart_main")],
            thread = EventThread.MAIN_THREAD
        )
        fun needToUpdateCartMain(main: EventUpdateCartMain?) {
            actionUpdateCartMain()
        }

        @Subscribe(
            tags = [Tag("action_update_total_cart")],
            thread = EventThread.MAIN_THREAD
        )
        fun needUpdateCartTotal(total: EventGiftCartUpdateTotal?) {
            refreshPage()
        }


        @Subscribe(
            tags = [Tag("action_select_store_for_pickup")],
            thread = EventThread.MAIN_THREAD
        )
        /**
         * Only selections made from the cart are handled. The store code is saved as the last
         * selected shipping method, which showShippingMethods prefers later.
         */
        fun needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            if (eventSelectStoreForPickUp.source == Constant.Main.SOURCE_CART) {
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
                UserStore.setLastSelectedShippingMethodCode(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
            }
        }

        @Subscribe(
            tags = [Tag("payments_clients_ready")],
            thread = EventThread.MAIN_THREAD
        )
        /**
         * With a total already loaded, the buttons are recomputed only when payment is ready; a
         * not-ready event just stores the flag. With no total yet, the page is refreshed either
         * way.
         */
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            val paymentReady = eventPaymentClientReady.isReady
            viewModel.onSetBraintreeReady(paymentReady)
            val cartTotal = viewModel.cartTotal.value
            if (cartTotal != null) {
                if (paymentReady) {
                    showCartTotal(cartTotal)
                }
            } else {
                refreshPage()
            }
        }
    }


    /**
     * Marks the matching available pickup method as selected and clears isSelected on every other
     * item in availableShippingMethod. Totals reload even when no method matches.
     */
    fun updateStorePickUpInformation(item: StoreLocatorItems?) {
        if (null == item) {
            return
        }
        viewModel.availableShippingMethod.value?.let {
            for (shippingMethodItem in it) {
                if (true == shippingMethodItem.available &&
                    null != shippingMethodItem.methodCode &&
                    shippingMethodItem.isStorePickupMethod() &&
                    shippingMethodItem.methodCode.equals(item.storeCode, ignoreCase = true)
                ) {
                    viewModel.onSetSelectedShippingMethod(shippingMethodItem)
                    shippingMethodItem.isSelected = true
                } else {
                    shippingMethodItem.isSelected = false
                }
            }
        }
        loadCartTotal(false)
    }

    /**
     * The Affirm flag is saved even when there is no total and so no navigation happens.
     */
    private fun openAffirmCheckout() {
        UserStore.setSelectedAffirm(true)
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal != null) {
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity,
                cartTotal,
                PreSelectedPaymentType.AFFIRM
            )
        }
    }

    /**
     * PayPal checkout opens only when Braintree is ready and baseGrandTotal is above 0.0;
     * otherwise the tap does nothing apart from clearing the Affirm flag.
     */
    private fun openPaypalCheckout() {
        UserStore.setSelectedAffirm(false)
        if (viewModel.braintreeReady) {
            val cartTotal = viewModel.cartTotal.value
            if (cartTotal != null && cartTotal.baseGrandTotal != null) {
                if (cartTotal.baseGrandTotal!! > 0.0) {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
                    (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                        requireActivity() as BaseActivity,
                        cartTotal,
                        PreSelectedPaymentType.PAYPAL
                    )
                }
            }
        }
    }

    private fun openAllPaymentsCheckout() {
        UserStore.setSelectedAffirm(false)
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal != null) {
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity,
                cartTotal,
                PreSelectedPaymentType.ALL
            )
        }
    }

    /**
     * The begin-checkout event needs a baseGrandTotal, but navigation only needs a total, so a
     * total without a grand total opens Google Pay checkout with no analytics event.
     */
    private fun openGooglePayCheckout() {
        UserStore.setSelectedAffirm(false)
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal != null && cartTotal.baseGrandTotal != null) {
            (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
            (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                cartTotal,
                cartTotal.baseGrandTotal,
                "USD",
                "Google Pay",
                cartTotal.itemQTY,
                cartTotal.productItems
            )
        }
        val currentCartTotal = viewModel.cartTotal.value
        if (currentCartTotal != null) {
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity,
                currentCartTotal,
                PreSelectedPaymentType.GOOGLE_PAY
            )
        }
    }

    private fun openHomePage2() {
        (requireActivity() as BaseActivity).openHomePage()
    }

    private fun openRewardsPoints() {
        (requireActivity() as BaseActivity).navigation
            .openMyAccountRewardsPointMore(requireActivity() as BaseActivity)
    }

    private fun refreshCartPage() {
        refreshPage()
    }

    private fun setupToolbar(toolbar: SSToolbar) {
        activity?.let {
            (it as BaseActivity).setupBackToolbarDefaults(toolbar, this, false, true)
        }
    }

    private fun showErrorSnackBar2(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    /**
     * newInstance stores the sales-token flag under ARG_CHECK_SALES_TOKEN, and initView reads it
     * back with a default of false.
     */
    companion object {
        const val TAG = "tag_card_main"
        const val ARG_CHECK_SALES_TOKEN = "arg_check_sal_tok"

        fun newInstance(isNeedCheckSalesToken: Boolean): CartFragmentNew =
            CartFragmentNew().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CHECK_SALES_TOKEN, isNeedCheckSalesToken)
                }
            }
    }
}
