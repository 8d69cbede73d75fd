package com.seldetra.core.android.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldarix.android.Affirm
import com.eldarix.android.model.Address
import com.eldarix.android.model.Billing
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.Discount
import com.eldarix.android.model.Item
import com.eldarix.android.model.Name
import com.eldarix.android.model.Shipping
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.googlepay.GooglePayBillingAddressFormat
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayTotalPriceStatus
import com.braintreepayments.api.paypal.PayPalCheckoutRequest
import com.braintreepayments.api.paypal.PayPalPaymentIntent
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.event.EventAddNewAddress
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.getCVVTooltip
import com.seldetra.core.android.utils.getOrderAgreement
import com.seldetra.core.android.utils.getSaveForLaterTooltip
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import theme.AppTheme
import androidx.core.os.BundleCompat

/**
 * Hilt injects the fields below through the generated Hilt_CheckoutFragment base class, so they
 * are available by the time onViewCreated runs. The host activity must be a BaseActivity, and for
 * several calls a BaseMainActivity, because the unchecked casts used throughout this class throw
 * otherwise.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Source of cart refresh and cart-merge events. It is subscribed in onViewCreated with the
     * view's lifecycle scope, which is cancelled when the view is destroyed.
     */
    @Inject
    lateinit var cartEventBus: CartEventBus

    /**
     * One instance for the fragment's lifetime, because RxBus.unregister in onPause must receive
     * the same object that onResume registered.
     */
    private val updateCheckoutObserver = UpdateCheckoutObserver()

    /**
     * Scoped to this fragment by viewModels(), so its LiveData values outlive view recreation but
     * not the fragment itself.
     */
    val viewModel: CheckoutViewModel by viewModels()

    /**
     * The listeners are read from the host activity inside the compose block, and CheckoutContent
     * receives the fragment itself as delegate so that its buttons and fields call the action
     * methods below.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageListener = (activity as BaseActivity).cmsPageListener
        AppTheme {
            CheckoutContent(
                delegate = this@CheckoutFragment,
                listener = htmlTextViewListener,
                cmsPageInterface = cmsPageListener
            )
        }
    }

    /**
     * Always returns 0. That value is passed as the last argument of every saveShippingInformation
     * call in this class.
     */
    fun getIsPaypal(): Int {
        return 0
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onSetNewsLetterConfig(
            (requireActivity() as BaseMainActivity).remoteConfig
        )
        this.initView(view = view)

        // Every new cart total goes through applyCartTotal, which shows pending popups and then
        // rebuilds the payment method list.
        observe(viewModel.cartTotal) { total -> applyCartTotal(total) }
        // The country list itself is ignored; its arrival is the signal that starts address
        // selection through showAddressBookCountries and then showUserAddress.
        observe(viewModel.countries) { countries -> showAddressBookCountries(countries) }
        observe(viewModel.storeLocator) { info ->
            showMyFavoriteStore(
                info.favoriteStore,
                info.storeLocators
            )
        }

        // Any status other than 1 triggers a fresh cart total load.
        observe(viewModel.cartTotalRefresh) { status ->
            if (status != 1) {
                loadCartTotal()
            }
        }

        // Second half of the Affirm flow. actionPlaceOrder calls reserveIncrementId, and the
        // reserved order id arrives here. Affirm is opened only when the total, both addresses and
        // a shipping method are all present; if any is missing, nothing happens and no message is
        // shown.
        observe(viewModel.incrementIdReserveForAffirm) { reservedOrderId ->
            try {
                val cartTotal = viewModel.cartTotal.value
                val selectedShippingMethod = viewModel.selectedShippingMethodItem.value
                val billingAddress = viewModel.billingAddress.value
                var shippingAddress = viewModel.shippingAddress.value
                // store pickup orders ship to the billing address
                if (selectedShippingMethod != null && selectedShippingMethod.isStorePickupMethod()) {
                    shippingAddress = billingAddress
                }
                if (cartTotal != null && shippingAddress != null &&
                    billingAddress != null && selectedShippingMethod != null
                ) {
                    Affirm.startCheckout(
                        requireActivity(),
                        createCheckoutAffirmModel(cartTotal, shippingAddress, billingAddress, reservedOrderId),
                        false
                    )
                }
            } catch (e: Exception) {
                // a failed Affirm checkout start is reported to the user
                (activity as BaseActivity).showErrorSnackBar("Unable to start Affirm checkout")
            }
        }

        // Same status rule as cartTotalRefresh, but this also re-estimates delivery, so the
        // shipping method list is rebuilt along with the totals.
        observe(viewModel.shippingMethodsRefresh) { status ->
            if (status != 1) {
                loadCartTotal()
                actionEstimateDelivery()
            }
        }

        observe(viewModel.loadedShippingMethods) { methods ->
            showShippingMethods(methods)
        }

        // Fires on every change of the selected shipping method, including the null that address
        // changes set, so the totals always follow the current method.
        observe(viewModel.selectedShippingMethodItem) {
            viewModel.loadCartTotal()
        }

        observe(viewModel.getErrorMessage()) { message ->
            (activity as BaseActivity).showErrorSnackBar(message.toString())
        }

        // Merge start and merge error only toggle the merging flag. A completed merge hands the
        // merged items to the view model before refreshPage reloads everything; RefreshCart skips
        // that step, and other event types are ignored.
        cartEventBus.subscribe(
            viewLifecycleOwner.lifecycleScope,
        ) { event ->
            when (event) {
                is CartBusEvent.RefreshCart -> refreshPage()
                is CartBusEvent.CartMergeStart -> {
                    viewModel.onSetCartMergingInProcess(true)
                }
                is CartBusEvent.CartMergeError -> {
                    viewModel.onSetCartMergingInProcess(false)
                }
                is CartBusEvent.CartMergeComplete -> {
                    viewModel.onSetCartMergingInProcess(false)
                    viewModel.onSetAfterLoginMergedProduct(
                        event.cartProductItems
                    )
                    refreshPage()
                }
                else -> {}
            }
        }
    }

    @Override
    override fun backScreen() {
        activity?.let {
            if (it.supportFragmentManager.backStackEntryCount > 0) {
                it.supportFragmentManager.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * The bottom bar is hidden while the screen is started and shown again in onDestroyView. The
     * safe cast skips both steps for hosts that are not a BaseActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.hideBottomBar()
    }

    override fun onResume() {
        // RxBus handlers are live only while the fragment is resumed; events posted while it is
        // paused or stopped are not delivered to this observer.
        RxBus.get().register(updateCheckoutObserver)
        super.onResume()
    }

    override fun onPause() {
        RxBus.get().unregister(updateCheckoutObserver)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BaseActivity)?.showBottomBar()
    }

    /**
     * Seeds the view model before any loading: the Braintree readiness flag from the activity, an
     * empty card form, tooltips and the order agreement, the cart total passed in as an argument,
     * and the pre-selected payment type. It then starts loading with refreshPage.
     */
    private fun initView(view: View) {
        viewModel.onSetBraintreeReady((requireActivity() as BaseActivity).braintreeStatus)
        UtilFunction.setupParent(requireActivity(), view)

        val saveForLateTooltip = getSaveForLaterTooltip(requireActivity() as BaseActivity)
        val cvvTooltip = getCVVTooltip(requireActivity() as BaseActivity)
        val orderAgreement = getOrderAgreement(requireActivity() as BaseActivity)

        // The card form starts blank every time the view is created, so card details typed earlier
        // are not restored.
        val data = CardFormData(
            cardNumber = "",
            expirationMonth = "",
            expirationYear="",
            cvv = "",
            saveForLate = false,
        )
        viewModel.onSetCardFormData(data)
        viewModel.onSetOrderAgreement(orderAgreement)

        // The save-for-later tooltip is used only when both its render type and text are present.
        // "question_icon" shows the icon variant and "bottom_line" shows the line variant; any
        // other render type sets the text but leaves both visibility flags as the view model
        // already has them.
        if (saveForLateTooltip != null &&
            saveForLateTooltip.renderType != null &&
            saveForLateTooltip.text != null) {
            viewModel.onSetSaveForLaterTooltip(saveForLateTooltip.text)
            if (saveForLateTooltip.renderType.equals("question_icon", ignoreCase = true)) {
                viewModel.onSetShowSaveLaterQuestionTooltip(true)
                viewModel.onSetShowSaveLaterBottomTooltip(false)
            }
            if (saveForLateTooltip.renderType.equals("bottom_line", ignoreCase = true)) {
                viewModel.onSetShowSaveLaterQuestionTooltip(false)
                viewModel.onSetShowSaveLaterBottomTooltip(true)
            }
        }

        // The CVV tooltip has a single style, so having text is enough to show its question icon.
        if (cvvTooltip != null && cvvTooltip.text != null) {
            viewModel.onSetCvvTooltip(cvvTooltip.text)
            viewModel.onSetShowCVVQuestionTooltip(true)
        }

        // requireArguments throws if the fragment was created without arguments; newInstance
        // always sets them. A null total stored by newInstance simply leaves the view model's
        // total unset until loadCartTotal fills it.
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_CART_TOTAL,
            CartTotal::class.java
        )?.let {
            viewModel.onSetCartTotal(it)
        }

        // A missing argument falls back to ALL. valueOf throws for any name that is not a
        // PreSelectedPaymentType constant, which is why newInstance stores the enum's name.
        val name = arguments?.getString(
            ARG_PRE_SELECTED_PAYMENT_METHOD
        ) ?: PreSelectedPaymentType.ALL.name

        viewModel.onSetPreSelectedPaymentType(
            PreSelectedPaymentType.valueOf(name)
        )

        refreshPage()
    }

    /**
     * Scans the remote-config CMS blocks for two enabled screen ids, "checkout" and the other
     * checkout screen id checked below. A block missing its screen id, enabled flag or block id is
     * skipped. When several enabled blocks share a screen id, the last one in the list wins: for
     * example, enabled "checkout" blocks with ids A and then B load only B. Nothing is loaded if
     * the config, its data or its block list is null.
     */
    private fun loadCMSBlocks() {
        val remoteConfigResponse = (requireActivity() as BaseActivity).remoteConfig
        if (!((remoteConfigResponse == null || remoteConfigResponse.data == null) ||
                    remoteConfigResponse.data.cmsBlocks == null)
        ) {
            var checkoutCmsBlock: RCCMSBlock? = null
            var sunbitCmsBlock: RCCMSBlock? = null

            for (block in remoteConfigResponse.data.cmsBlocks) {
                if (block != null &&
                    block.screenId != null &&
                    block.isEnabled != null &&
                    block.blockId != null
                ) {
                    if (block.screenId == "checkout" && block.isEnabled) {
                        checkoutCmsBlock = block
                    }
                    if (block.screenId == "sunbit_checkout" && block.isEnabled) {
                        sunbitCmsBlock = block
                    }
                }
            }
            checkoutCmsBlock?.blockId?.let { viewModel.loadTopCmsBlock(it) }
            sunbitCmsBlock?.blockId?.let { viewModel.loadSunbitCmsBlock(it) }
        }
    }

    private fun loadCartTotal() {
        viewModel.loadCartTotal()
    }

    /**
     * Full reload of the screen's data, also run after a cart refresh, a completed merge and the
     * payment-client-ready event. Subscription status and saved cards are loaded only for a
     * logged-in user, and saved cards only when that user's saved-cards setting is on. The cart
     * total is loaded last.
     */
    fun refreshPage() {
        viewModel.loadMagentoCountries()
        viewModel.loadFavoriteStore()

        if (UserStore.checkUser()) {
            viewModel.loadSubscribeStatus(UserStore.getUserEmail())
            val isEnabledSavedCards = UserStore.getIsEnabledSavedCards()!!
            viewModel.onSetShowSavedCard(isEnabledSavedCards)
            if (isEnabledSavedCards) {
                viewModel.loadSavedCheckoutCards()
            }
        }

        loadCMSBlocks()
        loadCartTotal()
    }

    /**
     * Popups are checked against the incoming total before the view model stores it. The payment
     * list is rebuilt afterwards because a grand total that drops to zero or below switches the
     * screen to the FREE method.
     */
    fun applyCartTotal(cartTotal: CartTotal?) {
        checkAppliedCard(cartTotal)
        viewModel.applyCartTotal(cartTotal)
        showPaymentMethods()
    }

    /**
     * Each popup is tied to a one-shot flag that is cleared once the popup is shown. A pending
     * coupon code is announced only when the new total actually carries a coupon value. Reward and
     * store-credit "applied" flags need a non-null total, so with a null total they stay pending
     * until a real total arrives, while the "removed" flags are consumed either way.
     */
    private fun checkAppliedCard(cartTotal: CartTotal?) {
        cartTotal?.let {
            val code = viewModel.appliedCoupon
            if (!code.isNullOrEmpty() && !code.equals("", ignoreCase = true)) {
                if (it.couponCodeValue != null) {
                    val price = it.couponCodeValueText ?: ""
                    showSuccessfullyAddCouponCode(code, price)
                    viewModel.onSetAppliedCoupon("")
                }
            }

            if (viewModel.needShowPopUpRewardApply) {
                showSuccessfullyAppliedRewardPoint(it)
                viewModel.onSetNeedShowPopUpRewardApply(false)
            }

            if (viewModel.needShowPopUpStoreCreditApply) {
                showSuccessfullyAppliedStoreCredit(it)
                viewModel.onSetNeedShowPopUpStoreCreditApply(false)
            }
        }

        if (viewModel.needShowPopUpRewardCancel) {
            showSuccessfullyCancelReward()
            viewModel.onSetNeedShowPopUpRewardCancel(false)
        }

        if (viewModel.needShowPopUpStoreCreditCancel) {
            showSuccessfullyCancelStoreCredit()
            viewModel.onSetNeedShowPopUpStoreCreditCancel(false)
        }
    }

    /**
     * "$$price" puts a literal dollar sign before the amount: code SAVE10 with price 5.00 reads
     * "Discount code SAVE10 applied for $5.00". A missing value text becomes an empty amount.
     */
    private fun showSuccessfullyAddCouponCode(code: String, price: String) {
        (activity as BaseActivity).showSuccessfullySnackBar("Discount code $code applied for $$price")
    }

    /**
     * The snackbar appears only when the total carries a reward point value; the amount shown
     * comes from its text form.
     */
    private fun showSuccessfullyAppliedRewardPoint(cartTotal: CartTotal?) {
        if (cartTotal != null) {
            if (cartTotal.rewardPointValue != null) {
                val price = cartTotal.rewardPointValueText
                (activity as BaseActivity).showSuccessfullySnackBar("$$price was applied to this order")
            }
        }
    }

    /**
     * The snackbar appears only when the total carries a customer balance; the amount shown comes
     * from its text form.
     */
    private fun showSuccessfullyAppliedStoreCredit(cartTotal: CartTotal?) {
        if (cartTotal != null) {
            if (cartTotal.customerBalance != null) {
                val balance = cartTotal.customerBalanceText
                (activity as BaseActivity).showSuccessfullySnackBar("$$balance was applied to this order")
            }
        }
    }

    private fun showSuccessfullyCancelReward() {
        (activity as BaseActivity).showSuccessfullySnackBar("Reward points removed from this order")
    }

    private fun showSuccessfullyCancelStoreCredit() {
        (activity as BaseActivity).showSuccessfullySnackBar("Store credit removed from this order")
    }

    /**
     * Toggles whether billing follows shipping. Turning it off sets billing to the first
     * address-book entry marked as default billing, or to the shipping address if no entry is
     * marked. Turning it on copies the shipping address into billing. In both cases shipping
     * methods are re-estimated for the current shipping address, if there is one.
     */
    fun actionUseBillingAsShipping() {
        val useBillingAsShipping = viewModel.useBillingAsShipping
        if (useBillingAsShipping) {
            viewModel.onSetUseBillingAsShipping(false)
            var founded = false
            val addressBook = viewModel.userAddressBook.value
            addressBook?.let {
                val item = it.firstOrNull { item -> item.defaultBilling == true }
                item?.let { address ->
                    viewModel.onSetBillingAddress(address)
                    founded = true
                }
            }
            if (!founded) {
                viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
            }

        } else {
            val shippingAddress = viewModel.shippingAddress.value
            viewModel.onSetBillingAddress(shippingAddress)
            viewModel.onSetUseBillingAsShipping(true)
        }

        viewModel.shippingAddress.value?.let {
            viewModel.estimateShippingMethods(it)
        }
    }

    fun actionOpenPickupDescription() {
        (requireActivity() as BaseActivity).navigation
            .openPickupInfoBlockFragment(requireActivity() as BaseActivity)
    }

    /**
     * The method code is stored as the last selection before any checks, with an empty string for
     * a null item or code, so showShippingMethods and showMyFavoriteStore can restore it later.
     * Only an available item is applied: it is set as the selection, the available list's
     * isSelected flags are updated to match it by case-insensitive code, and the shipping
     * information is saved. An unavailable item only updates the stored code.
     */
    fun actionSelectShippingMethod(item: ShippingMethodItem?) {
        val method = if (item != null && item.methodCode != null) item.methodCode else ""
        UserStore.setLastSelectedShippingMethodCode(method)
        if (item != null && item.available == true &&
            item.carrierCode != null &&
            item.isStorePickupMethod()
        ) {
            // A pickup method cannot be applied without a store, so the store picker opens instead
            // and selection stops here. A store chosen in the picker comes back through
            // selectPickupShippingMethod or the pickup-store RxBus handler.
            if (viewModel.storeForPickUp.value == null) {
                actionSelectPickUpStore()
                return
            }
        }
        if (item != null && item.available == true) {
            if (viewModel.availableShippingMethod != null) {
                viewModel.onSetSelectedShippingMethod(item)
                // For example, selecting "flatrate" from [flatrate, tablerate] leaves only
                // flatrate with isSelected true; items that are unavailable are always cleared.
                for (shippingItem in viewModel.availableShippingMethod.value ?: emptyList()) {
                    if (shippingItem != null) {
                        var isSelected = false
                        if (shippingItem.available == true &&
                            shippingItem.methodCode != null &&
                            item.methodCode != null &&
                            item.methodCode.equals(shippingItem.methodCode, ignoreCase = true)
                        ) {
                            isSelected = true
                        }
                        shippingItem.isSelected = isSelected
                    }
                }
                viewModel.saveShippingInformation(
                    viewModel.shippingAddress.value,
                    viewModel.billingAddress.value,
                    viewModel.selectedShippingMethodItem.value,
                    getIsPaypal()
                )
            }
        }
    }

    /**
     * Estimation runs only when the cart has at least one product. With no shipping address yet, a
     * placeholder address is used, so methods such as store pickup can still be listed.
     */
    fun actionEstimateDelivery() {
        val shippingAddress = viewModel.shippingAddress.value
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal != null) {
            val productItems = cartTotal.productItems
            if (productItems != null && productItems.isNotEmpty()) {
                if (shippingAddress != null) {
                    viewModel.estimateShippingMethods(shippingAddress)
                } else {
                    estimateEmptyAddressForPickup()
                }
            }
        }
    }

    /**
     * Picks the screen for changing billing: the address picker when an address book is loaded,
     * the edit form for the current billing address otherwise, and the new-address form when
     * neither exists. The last case is skipped when no countries are loaded.
     */
    fun actionSelectBillingAddress() {
        val currentAddressBook = viewModel.userAddressBook.value
        val billingAddress = viewModel.billingAddress.value
        if (currentAddressBook != null) {
            (requireActivity() as BaseActivity).navigation.openCartSelectAddress(
                requireActivity() as BaseActivity, ArrayList(
                    currentAddressBook
                ), Constant.Main.TYPE_BILLING_ADDRESS, Constant.Main.SOURCE_CHECKOUT
            )
        } else if (billingAddress != null) {
            (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity, billingAddress, true, Constant.Main.TYPE_BILLING_ADDRESS,
                Constant.Main.SOURCE_CHECKOUT,
                viewModel.emailForGuest
            )
        } else {
            addNewAddress(Constant.Main.TYPE_BILLING_ADDRESS)
        }
    }

    /**
     * Same choice as actionSelectBillingAddress, for the shipping address.
     */
    fun actionSelectShippingAddress() {
        val currentAddressBook = viewModel.userAddressBook.value
        val shippingAddress = viewModel.shippingAddress.value
        if (currentAddressBook != null) {
            (requireActivity() as BaseActivity).navigation.openCartSelectAddress(
                requireActivity() as BaseActivity,
                ArrayList(currentAddressBook),
                Constant.Main.TYPE_SHIPPING_ADDRESS,
                Constant.Main.SOURCE_CHECKOUT
            )
        } else if (shippingAddress != null) {
            (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity,
                shippingAddress,
                true,
                Constant.Main.TYPE_SHIPPING_ADDRESS,
                Constant.Main.SOURCE_CHECKOUT,
                viewModel.emailForGuest
            )
        } else {
            addNewAddress(Constant.Main.TYPE_SHIPPING_ADDRESS)
        }
    }

    /**
     * Offers only store pickup methods from the available shipping methods; with none available,
     * no dialog opens. The inventory list passed in is always empty.
     */
    fun actionSelectPickUpStore() {
        val listItems: ArrayList<ParamPickUpInventory> = ArrayList()
        val value = viewModel.availableShippingMethod.value
        val shippingMethods = if (value != null) {
            value.filter { it.isStorePickupMethod() }
        } else {
            emptyList()
        }

        val pickupMethods = ArrayList(shippingMethods)
        if (pickupMethods.isNotEmpty()) {
            (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(
                Constant.Main.SOURCE_CHECKOUT,
                2,
                requireActivity() as BaseActivity, "", 0, ArrayList(listItems), null,
                pickupMethods, ArrayList()
            )
        }
    }

    /**
     * Runs only when both the method and the store are given. It records the method code, stores
     * the pickup store, and marks as selected the available pickup method whose code exactly
     * matches the chosen method, clearing every other item. The shipping information is saved even
     * when no methods are loaded.
     */
    fun selectPickupShippingMethod(
        shippingMethod: ShippingMethodItem?,
        storeLocatorItems: StoreLocatorItems?
    ) {
        if (shippingMethod != null && storeLocatorItems != null) {
            UserStore.setLastSelectedShippingMethodCode(
                if (shippingMethod.methodCode != null)
                    shippingMethod.methodCode
                else
                    ""
            )
            viewModel.onSetStoreForPickUp(storeLocatorItems)
            if (viewModel.availableShippingMethod.value != null) {
                val availableShippingMethod = viewModel.availableShippingMethod.value
                val selectedPickupMethods = availableShippingMethod ?: emptyList()
                for (shippingItem in selectedPickupMethods) {
                    if (shippingItem != null &&
                        shippingItem.available == true &&
                        shippingItem.methodCode != null &&
                        shippingItem.isStorePickupMethod() &&
                        shippingItem.methodCode == shippingMethod.methodCode
                    ) {
                        viewModel.onSetSelectedShippingMethod(shippingItem)
                        shippingItem.isSelected = true
                    } else {
                        shippingItem?.isSelected = false
                    }
                }
            }

            viewModel.saveShippingInformation(
                viewModel.shippingAddress.value,
                viewModel.billingAddress.value,
                viewModel.selectedShippingMethodItem.value,
                getIsPaypal()
            )
        }
    }

    /**
     * Only items with a parent SKU open a product page, and the SKU is encoded before navigation.
     */
    fun actionOpenProduct(item: CartProductItem?) {
        if (item != null && item.parentSku != null) {
            (requireActivity() as BaseActivity).navigation.openProductDetailBySku(
                requireActivity() as BaseActivity, UtilFunction.encodeSku(item.parentSku)
            )
        }
    }

    /**
     * A null checkbox state is ignored, so the stored subscription choice stays unchanged.
     */
    fun actionCheckSubscribeToNewsletter(isChecked: Boolean?) {
        if (isChecked != null) {
            viewModel.onSetSubscribe(isChecked)
        }
    }

    /**
     * The payment-method path needs both a selected method and a ready Braintree client. The
     * saved-card path is used whenever that condition fails, that is when no method is selected or
     * Braintree is not ready, and it still needs a saved card with a public hash. With neither,
     * nothing happens. isFirstTime is read before any branch and handed to the activity by every
     * branch except FREE, before the flow leaves this screen.
     */
    fun actionPlaceOrder() {
        val isFirstTime = viewModel.getIsSubscribedToNewsLetter()
        val cardForm = viewModel.cardFormData.value
        val selectedSavedCardDTO = viewModel.selectedCreditCard.value
        val selectedPaymentMethod = viewModel.selectedPaymentMethod.value

        if (selectedPaymentMethod != null && viewModel.braintreeReady) {
            (requireActivity() as BaseActivity).analyticsHelper.eventAddPaymentInfo(
                viewModel.cartTotal.value,
                viewModel.selectedPaymentMethod.value
            )

            (requireActivity() as BaseActivity).analyticsHelper.eventAddShippingInfo(
                viewModel.cartTotal.value,
                viewModel.selectedShippingMethodItem.value
            )

            // A null type falls through with no action, even though analytics for payment and
            // shipping info have already been logged.
            when(viewModel.selectedPaymentMethod.value?.type) {
                null -> {}
                // A zero or negative total skips every payment provider. Analytics record a value
                // of 0.0 and the free confirmation screen opens; no newsletter choice is passed
                // on.
                ExtendPaymentMethodType.FREE -> {
                    val activity = requireActivity() as BaseActivity
                    activity.analyticsHelper.eventBeginCheckout(
                        viewModel.cartTotal.value,
                        0.0,
                        "USD",
                        "Free",
                        viewModel.cartTotal.value?.itemQTY,
                        viewModel.cartTotal.value?.productItems
                    )

                    (requireActivity() as BaseActivity).navigation.openCartOrderFreeConfirmation(
                        activity
                    )
                }
                // The Google Pay request is built from the current total. The !! read requires a
                // loaded cart total, even though the analytics call before it is guarded.
                ExtendPaymentMethodType.GOOGLE_PAY -> {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(isFirstTime)
                    if (viewModel.cartTotal.value != null &&
                        viewModel.cartTotal.value?.baseGrandTotal != null
                    ) {
                        (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                            viewModel.cartTotal.value,
                            viewModel.cartTotal.value?.baseGrandTotal,
                            "USD",
                            "Google Pay",
                            viewModel.cartTotal.value?.itemQTY,
                            viewModel.cartTotal.value?.productItems
                        )
                    }
                    (requireActivity() as BaseMainActivity).startGooglePayFlow(
                        createGooglePaymentRequest(
                            viewModel.cartTotal.value!!
                        )
                    )
                }
                // The PayPal amount is the total's text form, the intent is AUTHORIZE in USD, and
                // the flow starts only with a loaded grand total and a ready Braintree client.
                ExtendPaymentMethodType.PAYPAL -> {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(isFirstTime)

                    if (viewModel.cartTotal.value != null &&
                        viewModel.cartTotal.value?.baseGrandTotal != null
                    ) {
                        (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                            viewModel.cartTotal.value,
                            viewModel.cartTotal.value?.baseGrandTotal,
                            "USD",
                            "PayPal",
                            viewModel.cartTotal.value?.itemQTY,
                            viewModel.cartTotal.value?.productItems
                        )
                    }

                    if (viewModel.cartTotal.value != null &&
                        viewModel.cartTotal.value?.baseGrandTotal != null &&
                        viewModel.braintreeReady
                    ) {
                        val payPalRequest = PayPalCheckoutRequest(
                            viewModel.cartTotal.value?.baseGrandTotalText.toString(),
                            false,
                            PayPalPaymentIntent.AUTHORIZE,
                            currencyCode = "USD"
                        )
                        (requireActivity() as BaseMainActivity).startPayPalFlow(payPalRequest)
                    }
                }
                // Both Affirm variants behave the same way. Nothing happens unless Affirm is
                // enabled in UserStore. The reserved id comes back through the
                // incrementIdReserveForAffirm observer in onViewCreated, which opens Affirm.
                ExtendPaymentMethodType.AFFIRM_DARK,
                ExtendPaymentMethodType.AFFIRM_WHITE -> {
                    if (UserStore.getEnabledAffirm()) {
                        (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(isFirstTime)
                        viewModel.reserveIncrementId()
                    }
                }
                // The UNKNOWN type is the card form. The card is tokenized only when the view
                // model accepts the form data captured at the start of this method.
                ExtendPaymentMethodType.UNKNOWN -> {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(isFirstTime)
                    if (viewModel.cartTotal.value != null &&
                        viewModel.cartTotal.value?.baseGrandTotal != null
                    ) {
                        (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                            viewModel.cartTotal.value,
                            viewModel.cartTotal.value?.baseGrandTotal,
                            "USD",
                            "Credit Card",
                            viewModel.cartTotal.value?.itemQTY,
                            viewModel.cartTotal.value?.productItems
                        )
                    }

                    if (viewModel.validateCardForm(cardForm)) {
                        purchaseCard()
                    }
                }
            }
        } else if (selectedSavedCardDTO != null) {
            if (selectedSavedCardDTO.config?.publicHash != null) {
                val activity = requireActivity() as BaseActivity
                activity.analyticsHelper.eventBeginCheckout(
                    viewModel.cartTotal.value,
                    0.0,
                    "USD",
                    "Credit Card",
                    viewModel.cartTotal.value?.itemQTY,
                    viewModel.cartTotal.value?.productItems
                )
                (requireActivity() as BaseActivity).navigation.openCartOrderSavedCardConfirmation(
                    activity,
                    selectedSavedCardDTO.config
                )
            }
        }
    }

    /**
     * Opens the new-address form only when a non-empty country list is loaded; otherwise the call
     * does nothing.
     */
    private fun addNewAddress(type: Int) {
        val supportedCountries = viewModel.countries.value
        if (supportedCountries == null || supportedCountries.isEmpty()) {
            // do nothing
        } else {
            (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity,
                null,
                true,
                type,
                Constant.Main.SOURCE_CHECKOUT,
                viewModel.emailForGuest
            )
        }
    }

    /**
     * Applies an address chosen in the address picker. The billing value read at the start is the
     * one from before any change.
     */
    private fun applyShippingAddress(item: AddressBookItem?, type: Int) {
        val billingAddress = viewModel.billingAddress.value
        when (type) {
            // A new shipping address makes the old shipping method, shipping method list and
            // payment list stale, so all three are cleared before re-estimating. Billing follows
            // shipping when useBillingAsShipping is set. When it is not set and there is no
            // billing address, only the flag is turned on and billing stays null.
            Constant.Main.TYPE_SHIPPING_ADDRESS -> {
                if (viewModel.userAddressBook.value != null) {
                    val addresses = viewModel.userAddressBook.value
                    val safeAddresses = addresses ?: emptyList()
                    for (address in safeAddresses) {
                        address.isSelect = false
                        if (address.id == item?.id) {
                            address.isSelect = true
                        }
                    }
                }
                // Only the entry whose id matches the chosen item keeps isSelect true; a null item
                // clears every flag.
                item?.let {
                    viewModel.onSetShippingAddress(it)
                    viewModel.onSetSelectedShippingMethod(null)
                    viewModel.onSetAvailableShippingMethod(null)
                    viewModel.onSetAvailablePaymentMethod(null)

                    if (viewModel.useBillingAsShipping) {
                        viewModel.onSetBillingAddress(it)
                    } else {
                        if (billingAddress == null) {
                            viewModel.onSetUseBillingAsShipping(true)
                        }
                    }
                    viewModel.estimateShippingMethods(it)
                }
            }
            // A cart with only virtual products needs no shipping, so its billing address is saved
            // directly. Otherwise choosing billing separately turns useBillingAsShipping off, and
            // methods are re-estimated with the shipping address or the placeholder.
            Constant.Main.TYPE_BILLING_ADDRESS -> {
                item?.let {
                    if (viewModel.isVirtualProductOnly) {
                        viewModel.onSetBillingAddress(data = it)
                        viewModel.saveBillingInformation(viewModel.billingAddress.value)
                    } else {
                        viewModel.onSetBillingAddress(it)
                        viewModel.onSetUseBillingAsShipping(false)
                        if (viewModel.shippingAddress.value != null) {
                            viewModel.estimateShippingMethods(viewModel.shippingAddress.value)
                        } else {
                            estimateEmptyAddressForPickup()
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the pickup store after a reload. Pickup method codes are compared with store codes
     * here and in checkStoreForPickUp, so the stored last method code can identify a store. If
     * several stores match it, the last one becomes the candidate. The search runs only when no
     * pickup store is set and the stored code is not empty.
     */
    fun showMyFavoriteStore(myFavoriteStore: StoreLocatorItems?, storeLocatorItems: List<StoreLocatorItems>?) {
        if (myFavoriteStore != null) {
            viewModel.onSetMyStore(myFavoriteStore)
        }

        if (viewModel.storeForPickUp.value == null &&
            !UserStore.getLastSelectedShippingMethodCode()
            .equals("", ignoreCase = true)
        ) {
            if (storeLocatorItems != null && storeLocatorItems.isNotEmpty()) {
                val lastCode = UserStore.getLastSelectedShippingMethodCode()
                for (item in storeLocatorItems) {
                    if (item.storeCode.equals(lastCode, ignoreCase = true)) {
                        viewModel.onSetCandidateToStoreForPickUp(item)
                    }
                }
            }
        }
        checkStoreForPickUp()
    }

    /**
     * Chooses a pickup store only when none is set and the available methods include pickup ones.
     * The candidate from the last selection is tried first, then the favourite store. A store is
     * accepted only if some pickup method's code equals its store code, ignoring case. For
     * example, candidate "S1" with pickup methods [S2, S1] sets S1 and returns; if no method
     * matches the candidate, the favourite store is tried.
     */
    fun checkStoreForPickUp() {
        val pickUpMethods = if (viewModel.availableShippingMethod.value != null) {
            viewModel.availableShippingMethod.value!!.filter { it.isStorePickupMethod() == true }
        } else {
            emptyList()
        }

        if (viewModel.storeForPickUp.value == null &&
            viewModel.candidateToStoreForPickUp.value != null &&
            pickUpMethods.isNotEmpty()
        ) {
            for (shippingItem in pickUpMethods) {
                if (
                viewModel.candidateToStoreForPickUp.value != null &&
                shippingItem.methodCode != null &&
                shippingItem.methodCode.equals(viewModel.candidateToStoreForPickUp.value?.storeCode, ignoreCase = true)) {
                    viewModel.onSetStoreForPickUp(viewModel.candidateToStoreForPickUp.value)
                    return
                }
            }
        }

        if (viewModel.storeForPickUp.value == null &&
            viewModel.myStore.value != null &&
            pickUpMethods.isNotEmpty()
        ) {
            for (shippingItem in pickUpMethods) {
                if (
                    viewModel.myStore.value != null &&
                    shippingItem.methodCode != null &&
                    shippingItem.methodCode.equals(viewModel.myStore.value?.storeCode, ignoreCase = true)) {
                    viewModel.onSetStoreForPickUp(viewModel.myStore.value)
                    return
                }
            }
        }
    }

    fun showSavedBillingAddress() {
        loadCartTotal()
    }

    /**
     * Ignores the list it is given; the arrival of countries is only the trigger for
     * showUserAddress.
     */
    fun showAddressBookCountries(countries: List<CountryWithRegions>) {
        showUserAddress()
    }

    fun showNeedToUpgradeDialog(message: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(requireActivity(), message, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE)
    }

    /**
     * A logged-in user with a profile in the cart total gets their address book from that profile;
     * when it is empty, the new shipping address form opens. A logged-in user without a profile
     * causes a profile load and nothing else here. A guest falls through to the placeholder
     * estimate, so pickup methods can still appear.
     */
    private fun showUserAddress() {
        val total = viewModel.cartTotal.value
        if (UserStore.checkUser()) {
            if (total != null && total.magentoUser != null) {
                val addresses: ArrayList<AddressBookItem>
                val magentoUser = total.magentoUser
                if (magentoUser?.addresses != null &&
                    magentoUser.addresses!!.isNotEmpty()
                ) {
                    addresses = ArrayList(magentoUser.addresses ?: listOf())
                    showUserAddressBook(magentoUser.addresses ?: listOf())
                } else {
                    addresses = ArrayList()
                    showEmptyAddressBook()
                }
                viewModel.onSetUserAddressBook(addresses)
                return
            }
            viewModel.loadUserProfile()
            return
        }
        estimateEmptyAddressForPickup()
    }

    /**
     * Same source filter as the RxBus handler in UpdateCheckoutObserver, for callers that hold the
     * whole event.
     */
    fun addingNewAddress(eventAddressBookItemDone: EventAddressBookItemDone) {
        if (eventAddressBookItemDone.source == Constant.Main.SOURCE_CHECKOUT) {
            addingNewAddress(
                eventAddressBookItemDone.addressBookItem,
                eventAddressBookItemDone.addressType
            )
        }
    }

    /**
     * Applies an address that was just created or edited. An item with no id has not been stored
     * yet, so it is saved to the address book first.
     */
    fun addingNewAddress(newAddressItem: AddressBookItem?, type: Int) {
        when (type) {
            Constant.Main.TYPE_SHIPPING_ADDRESS -> {
                if (newAddressItem != null) {
                    // The new address's email is used to refresh the subscription status, so the
                    // newsletter checkbox matches that email.
                    val email = newAddressItem.email

                    if (email != null) {
                        viewModel.loadSubscribeStatus(email)
                    }
                }

                if (viewModel.userAddressBook.value != null &&
                    newAddressItem?.id != null
                ) {
                    val addresses = viewModel.userAddressBook.value
                    val safeAddresses = addresses ?: emptyList()
                    for (addressItem in safeAddresses) {
                        addressItem.isSelect = false
                        if (addressItem.id == newAddressItem.id) {
                            addressItem.isSelect = true
                        }
                    }
                }

                if (newAddressItem != null && newAddressItem.id == null) {
                    viewModel.saveOrUpdateAddressBookItem(newAddressItem)
                }

                // As in applyShippingAddress, the shipping method, shipping list and payment list
                // are cleared because they depend on the address. A missing billing address is
                // filled from the new address, and billing is overwritten anyway when
                // useBillingAsShipping is set.
                newAddressItem?.let {
                    viewModel.onSetShippingAddress(it)
                    viewModel.onSetSelectedShippingMethod(null)
                    viewModel.onSetAvailableShippingMethod(null)
                    viewModel.onSetAvailablePaymentMethod(null)

                    if (viewModel.billingAddress.value == null) {
                        viewModel.onSetBillingAddress(it)
                    }

                    if (viewModel.useBillingAsShipping) {
                        viewModel.onSetBillingAddress(data = it)
                    }
                }

                newAddressItem?.let {
                    viewModel.estimateShippingMethods(it)
                }
            }
            // A billing-only cart is saved right away. Otherwise the flag is turned off and
            // methods are re-estimated for the shipping address, or for the placeholder when there
            // is none.
            Constant.Main.TYPE_BILLING_ADDRESS -> {
                newAddressItem?.let {
                    if (newAddressItem.id == null) {
                        viewModel.saveOrUpdateAddressBookItem(newAddressItem)
                    }
                }

                newAddressItem?.let {
                    if (viewModel.isVirtualProductOnly) {
                        viewModel.onSetBillingAddress(data = it)
                        viewModel.saveBillingInformation(viewModel.billingAddress.value)
                    } else {
                        viewModel.onSetBillingAddress(it)
                        viewModel.onSetUseBillingAsShipping(false)
                        viewModel.shippingAddress.value?.let {
                            viewModel.estimateShippingMethods(it)
                        } ?: estimateEmptyAddressForPickup()
                    }
                }
            }
        }
    }

    private fun needAddNewAddress(event: EventAddNewAddress) {
        addNewAddress(event.addressType)
    }

    /**
     * Applies a store picked in the pickup dialog. It selects the available pickup method whose
     * code exactly equals the store code and clears all other items. The shipping information is
     * saved even when no method matched or none are loaded.
     */
    fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            viewModel.onSetStoreForPickUp(storeLocatorItems)

            if (viewModel.availableShippingMethod.value != null) {
                val availableShippingMethod = viewModel.availableShippingMethod.value

                val selectedPickupMethods = availableShippingMethod ?: emptyList()
                for (shippingItem in selectedPickupMethods) {
                    if (shippingItem != null &&
                        shippingItem.available == true &&
                        shippingItem.methodCode != null &&
                        shippingItem.isStorePickupMethod() &&
                        shippingItem.methodCode == storeLocatorItems.storeCode
                    ) {
                        viewModel.onSetSelectedShippingMethod(shippingItem)
                        shippingItem.isSelected = true
                    } else {
                        shippingItem?.isSelected = false
                    }
                }
            }

            viewModel.saveShippingInformation(
                viewModel.shippingAddress.value,
                viewModel.billingAddress.value,
                viewModel.selectedShippingMethodItem.value,
                getIsPaypal()
            )
        }
    }

    fun showEmptyAddressBook() {
        addNewAddress(Constant.Main.TYPE_SHIPPING_ADDRESS)
    }

    /**
     * Rebuilds the payment method list. If Braintree is not ready, it only asks the activity to
     * fetch payment methods; the payments_clients_ready event later calls refreshPage, which leads
     * back here with the ready flag set. Nothing is built until the total has a grand total.
     */
    private fun showPaymentMethods() {
        if (!viewModel.braintreeReady) {
            (requireActivity() as BaseActivity).fetchPaymentMethods()
        } else {
            viewModel.cartTotal.value?.let {
                if (it.baseGrandTotal != null) {
                    var isCardSelected = false
                    var isPaypalSelected = false
                    var isGooglePaySelected = false
                    var isAffirmSelected = false

                    // The previous selection is carried over: each new item starts selected when
                    // its type matches the previously selected type.
                    if (viewModel.selectedPaymentMethod.value != null) {
                        when (viewModel.selectedPaymentMethod.value?.type) {
                            null,
                            ExtendPaymentMethodType.FREE -> {}
                            ExtendPaymentMethodType.UNKNOWN -> {
                                isCardSelected = true
                            }
                            ExtendPaymentMethodType.PAYPAL -> {
                                isPaypalSelected = true
                            }
                            ExtendPaymentMethodType.GOOGLE_PAY -> {
                                isGooglePaySelected = true
                            }
                            ExtendPaymentMethodType.AFFIRM_DARK,
                            ExtendPaymentMethodType.AFFIRM_WHITE -> {
                                isAffirmSelected = true
                            }
                        }
                    }

                    val methodItems = ArrayList<PaymentMethodItem>()

                    // A grand total of zero or below offers only FREE, already selected. For
                    // example, a gift card that brings the total to 0.00 replaces every other
                    // method.
                    if (it.baseGrandTotal!! <= 0) {
                        val selectedMethod = PaymentMethodItem(
                            ExtendPaymentMethodType.FREE,
                            true
                        )

                        methodItems.add(selectedMethod)
                        viewModel.onSetSelectedPaymentMethod(selectedMethod)
                        viewModel.onSetAvailablePaymentMethod(methodItems)
                        return
                    }

                    // When the total becomes positive again, a FREE selection left over from
                    // earlier is cleared so that no payment method is chosen by mistake.
                    if (viewModel.selectedPaymentMethod.value?.type ==
                        ExtendPaymentMethodType.FREE) {
                        viewModel.onSetSelectedPaymentMethod(null)
                    }

                    // With ALL, the card item is added right away, but the list is published only
                    // inside the Google Pay readiness callback. The final order is card, Google
                    // Pay (only when ready), PayPal, then Affirm when enabled, and a list with
                    // only the card item is never published on its own.
                    when(viewModel.preSelectedPaymentType) {
                        PreSelectedPaymentType.ALL -> {
                            methodItems.add(
                                PaymentMethodItem(
                                    ExtendPaymentMethodType.UNKNOWN,
                                    isCardSelected
                                )
                            )

                            (requireActivity() as BaseActivity).googlePayClient!!
                                .isReadyToPay(requireActivity()) { result ->
                                    if (result is GooglePayReadinessResult.ReadyToPay) {
                                        methodItems.add(
                                            PaymentMethodItem(
                                                ExtendPaymentMethodType.GOOGLE_PAY,
                                                isGooglePaySelected
                                            )
                                        )
                                    }
                                    methodItems.add(
                                        PaymentMethodItem(
                                            ExtendPaymentMethodType.PAYPAL,
                                            isPaypalSelected
                                        )
                                    )
                                    addAffirmIfEnabled(methodItems, isAffirmSelected)
                                    viewModel.onSetAvailablePaymentMethod(methodItems)
                                }
                        }
                        PreSelectedPaymentType.PAYPAL -> {
                            val selectedMethod = PaymentMethodItem(
                                ExtendPaymentMethodType.PAYPAL,
                                true
                            )

                            methodItems.add(selectedMethod)
                            viewModel.onSetSelectedPaymentMethod(selectedMethod)
                            viewModel.onSetAvailablePaymentMethod(methodItems)
                        }
                        // A pre-selected Affirm is offered alone and selected, but only when
                        // Affirm is enabled.
                        PreSelectedPaymentType.AFFIRM -> {
                            if (UserStore.getEnabledAffirm()) {
                                // Dark mode picks the AFFIRM_WHITE variant and light mode
                                // AFFIRM_DARK, the same choice addAffirmIfEnabled makes.
                                val type = if (UtilFunction.isDarkModeOn(requireContext())) {
                                    ExtendPaymentMethodType.AFFIRM_WHITE
                                } else {
                                    ExtendPaymentMethodType.AFFIRM_DARK
                                }
                                val selectedMethod = PaymentMethodItem(
                                    type,
                                    true
                                )

                                methodItems.add(selectedMethod)
                                viewModel.onSetSelectedPaymentMethod(selectedMethod)
                                viewModel.onSetAvailablePaymentMethod(methodItems)
                            } else {
                                viewModel.onSetPreSelectedPaymentType(PreSelectedPaymentType.ALL)
                                // The recursion runs once: the type is now ALL, and the ALL branch
                                // never calls back into this method.
                                showPaymentMethods()
                                // selected payment method not available
                                // reset pre selected payment type
                                // reload method for all avialble types
                            }
                        }
                        // A pre-selected Google Pay is offered alone only once readiness is
                        // confirmed. Otherwise the screen falls back to ALL through one recursive
                        // call made inside the callback.
                        PreSelectedPaymentType.GOOGLE_PAY -> {
                            (requireActivity() as BaseActivity).googlePayClient!!
                                .isReadyToPay(requireActivity()) { result ->
                                    if (result is GooglePayReadinessResult.ReadyToPay) {
                                        val selectedMethod = PaymentMethodItem(
                                            ExtendPaymentMethodType.GOOGLE_PAY,
                                            true
                                        )
                                        methodItems.add(selectedMethod)
                                        viewModel.onSetSelectedPaymentMethod(selectedMethod)
                                        viewModel.onSetAvailablePaymentMethod(methodItems)
                                    } else {
                                        viewModel.onSetPreSelectedPaymentType(PreSelectedPaymentType.ALL)
                                        showPaymentMethods()
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds Affirm only when it is enabled in UserStore. hasAffirm carries the previous selection
     * forward. A stored "Affirm selected" flag forces the selection once and is then cleared, so
     * later rebuilds leave the user's choice alone.
     */
    private fun addAffirmIfEnabled(
        list: ArrayList<PaymentMethodItem>,
        hasAffirm: Boolean
    ) {
        if (UserStore.getEnabledAffirm()) {
            var type = ExtendPaymentMethodType.AFFIRM_DARK
            if (UtilFunction.isDarkModeOn(requireContext())) {
                type = ExtendPaymentMethodType.AFFIRM_WHITE
            }

            val affirmCheckoutItem = PaymentMethodItem(
                type,
                hasAffirm
            )

            list.add(affirmCheckoutItem)

            if (UserStore.getSelectedAffirm()) {
                viewModel.onSetSelectedPaymentMethod(
                    affirmCheckoutItem
                )
                UserStore.setSelectedAffirm(false)
            }
        }
    }

    /**
     * Clearing the stored Affirm flag stops addAffirmIfEnabled from replacing this manual choice
     * on the next rebuild.
     */
    fun actionSelectPaymentsMethod(selectedPaymentMethod: PaymentMethodItem) {
        UserStore.setSelectedAffirm(false)
        viewModel.onSetSelectedPaymentMethod(selectedPaymentMethod)
    }

    /**
     * The keyboard is hidden even when the code is null or empty, in which case nothing is sent.
     */
    fun actionApplyCoupon(code: String?) {
        UtilFunction.hideSoftKeyboard(requireActivity())
        if (code != null && !code.equals("", ignoreCase = true)) {
            viewModel.applyPromoCode(code)
        }
    }

    /**
     * Copies the card form into a Braintree Card and hands it to the activity for tokenization.
     * The save-for-later choice is stored on the activity before tokenizeCard is called, and a
     * missing form counts as not saving. Nothing happens while Braintree is not ready.
     */
    fun purchaseCard() {
        if (!viewModel.braintreeReady) {
            return
        }

        val cardBuilder = Card()
        cardBuilder.number = viewModel.cardFormData.value?.cardNumber
        cardBuilder.expirationMonth = viewModel.cardFormData.value?.expirationMonth
        cardBuilder.expirationYear = viewModel.cardFormData.value?.expirationYear
        cardBuilder.cvv = viewModel.cardFormData.value?.cvv
        (requireActivity() as BaseActivity).isSaveCreditCardToLate =
            viewModel.cardFormData.value != null &&
                    viewModel.cardFormData.value!!.saveForLate
        (requireActivity() as BaseActivity).tokenizeCard(cardBuilder)
    }

    /**
     * Resolves both addresses against a non-empty address book, in order of priority: entries
     * equal to the current shipping and billing addresses, then the last selected shipping id,
     * then the default shipping and billing entries, and finally the first entry for shipping.
     * Billing copies shipping when it is still unset. An empty list changes nothing.
     */
    fun showUserAddressBook(addressBookItems: List<AddressBookItem>) {
        if (addressBookItems.isNotEmpty()) {
            viewModel.onSetUserAddressBook(addressBookItems)

            var needSelectShipping = false
            var needSelectBilling = false

            // Matching uses isAddressItemSame, and a matching book entry replaces the held
            // address, so the held object gains the book's id and flags.
            if (viewModel.shippingAddress.value != null ||
                viewModel.billingAddress.value != null
            ) {
                val addresses = viewModel.userAddressBook.value
                for (item in addresses ?: emptyList()) {
                    if (item != null) {
                        if (viewModel.shippingAddress.value != null
                            && UtilFunction.isAddressItemSame(viewModel.shippingAddress.value, item)
                        ) {
                            viewModel.onSetShippingAddress(item)
                            item.isSelect = true
                            needSelectShipping = true
                        }

                        if (viewModel.billingAddress.value != null
                            && UtilFunction.isAddressItemSame(viewModel.billingAddress.value, item)
                        ) {
                            viewModel.onSetBillingAddress(item)
                            needSelectBilling = true
                        }
                    }
                }
            }

            if (!needSelectShipping || !needSelectBilling) {
                // A blank or non-numeric stored id yields null. For example, "42" gives 42 while
                // "abc" is skipped.
                val lastShippingId = viewModel.lastSelectedShippingId
                    .takeIf { it.isNotBlank() }
                    ?.toLongOrNull()

                val addresses = viewModel.userAddressBook.value ?: emptyList()
                if (!needSelectShipping && lastShippingId != null) {
                    val found = addresses.firstOrNull { it?.id == lastShippingId }
                    if (found != null) {
                        viewModel.onSetShippingAddress(found)
                        found.isSelect = true
                        needSelectShipping = true
                    }
                }

                // The needSelect flags make the first default entry of each kind win; later
                // defaults are ignored once one is found.
                addresses.forEach { item ->
                    if (!needSelectShipping && item.defaultShipping == true) {
                        viewModel.onSetShippingAddress(item)
                        item.isSelect = true
                        needSelectShipping = true
                    }
                    if (!needSelectBilling && item.defaultBilling == true) {
                        viewModel.onSetBillingAddress(item)
                        needSelectBilling = true
                    }
                }
            }

            if (viewModel.shippingAddress.value == null) {
                val currentAddressBook = viewModel.userAddressBook.value
                if (currentAddressBook != null && currentAddressBook.isNotEmpty()) {
                    viewModel.onSetShippingAddress(viewModel.userAddressBook.value?.first())
                    val addressBook = viewModel.userAddressBook.value
                    val firstAddress = addressBook?.first()
                    firstAddress?.isSelect = true
                }
            }

            if (viewModel.billingAddress.value == null &&
                viewModel.shippingAddress.value != null
            ) {
                viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
            }

            if (viewModel.shippingAddress.value != null &&
                viewModel.billingAddress.value != null
            ) {
                viewModel.checkAddressesSimilarity()
            }

            // Billing-only carts save billing information and stop. Otherwise methods are
            // estimated by the address-book id when the shipping address has one, narrowed from
            // Long to Int, or by the address fields themselves.
            if (viewModel.isVirtualProductOnly) {
                viewModel.saveBillingInformation(viewModel.billingAddress.value)
            } else {
                if (viewModel.shippingAddress.value?.id != null) {
                    val shId = viewModel.shippingAddress.value?.id
                    viewModel.estimateShippingMethodsByAddressId(shId!!.toInt())
                } else {
                    viewModel.estimateShippingMethods(viewModel.shippingAddress.value)
                }
            }
        }
    }

    /**
     * A placeholder address with id 0, country US and no other data, used whenever a shipping
     * estimate is needed but no real shipping address exists.
     */
    fun estimateEmptyAddressForPickup() {
        val address = AddressBookItem(
            null,
            null,
            null,
            null,
            "",
            "",
            id = 0L,
            countryId = "US"
        )
        viewModel.estimateShippingMethods(address)
    }

    /**
     * Publishes newly loaded methods. If a method is already selected, its case-insensitive code
     * match is re-marked in the new list. The pickup store is then resolved against the new list.
     * Finally the shipping information is saved with whatever selection results.
     */
    fun showShippingMethods(methodItems: List<ShippingMethodItem>?) {
        viewModel.onSetAvailableShippingMethod(methodItems)
        val availableShippingMethod = viewModel.availableShippingMethod

        val shippingMethods: List<ShippingMethodItem?>? = methodItems
        if (viewModel.selectedShippingMethodItem.value != null) {
            val safeShippingMethods = availableShippingMethod.value ?: emptyList()
            for (shippingItem in safeShippingMethods) {
                shippingItem.isSelected = false
                if (shippingItem.methodCode != null &&
                    shippingItem.methodCode.equals(
                        viewModel.selectedShippingMethodItem.value?.methodCode,
                        ignoreCase = true
                    )
                ) {
                    shippingItem.isSelected = true
                }
            }
        }
        checkStoreForPickUp()

        // With no selection, the last-selected code wins only when it names an available pickup
        // method, matched exactly. Otherwise the first available non-pickup method is chosen, but
        // only when a shipping address exists. For example, a stored code naming an available
        // pickup method selects it, and that may open the store picker if no store is set.
        if (viewModel.selectedShippingMethodItem.value == null) {
            val defaultMethod = shippingMethods?.firstOrNull { item ->
                item?.available == true &&
                        item.isStorePickupMethod() == false
            }
            val pickMethod = UserStore.getLastSelectedShippingMethodCode()
            val lastSelectedCode = shippingMethods?.firstOrNull { item ->
                item?.available == true &&
                        item.methodCode == pickMethod &&
                        item.isStorePickupMethod() == true
            }

            if (!pickMethod.isNullOrEmpty() && lastSelectedCode != null) {
                actionSelectShippingMethod(lastSelectedCode)
            } else if (defaultMethod != null && viewModel.shippingAddress.value != null) {
                actionSelectShippingMethod(defaultMethod)
            }
        }

        viewModel.saveShippingInformation(
            viewModel.shippingAddress.value,
            viewModel.billingAddress.value,
            viewModel.selectedShippingMethodItem.value,
            getIsPaypal()
        )
    }

    /**
     * Builds the Affirm checkout from the cart total and both addresses. Items are keyed by SKU,
     * so a null SKU becomes an empty key and a repeated SKU keeps only the last item. The !! reads
     * of product items, item prices, shipping, tax and grand total throw when any is null; the
     * Affirm observer in onViewCreated catches that.
     */
    fun createCheckoutAffirmModel(
        cartTotal: CartTotal,
        shippingAddress: AddressBookItem,
        billingAddress: AddressBookItem,
        reservedOrderId: String,
    ): Checkout {
        val appName = UserStore.getInternalApplicationName()
        // The internal application name, compared without regard to case, picks one of two store
        // hosts, which serves as the URL for any item that has no URL of its own.
        val host = if (appName.equals("Karmaloop", ignoreCase = true)) {
            "https://shop-b.example/"
        } else {
            "https://shop-a.example"
        }


        val affirmItems: MutableMap<String, Item> = HashMap()
        for (item in cartTotal.productItems!!) {
            val affirmItem = Item.builder()
                .setDisplayName(item.productName)
                .setImageUrl(item.productImage)
                .setQty(item.qty)
                .setSku(item.sku)
                .setUnitPrice(BigDecimal.valueOf(item.price!!))
                .setUrl(item.url ?: host)
                .build()
            affirmItems[item.sku.orEmpty()] = affirmItem
        }

        val affirmShippingName = Name.builder()
            .setFull(
                "${shippingAddress.firstName} ${shippingAddress.lastName}"
            ).build()
        val affirmShippingAddress = Address.builder()
            .setCity(shippingAddress.city)
            .setCountry(shippingAddress.countryId)
            .setStreet1(shippingAddress.addressLine1)
            .setStreet2(shippingAddress.addressLine2)
            .setRegion1Code(shippingAddress.regionCode)
            .setPostalCode(shippingAddress.zip)
            .build()
        val affirmShipping = Shipping.builder()
            .setAddress(affirmShippingAddress)
            .setName(affirmShippingName)
            .build()

        val affirmBillingAddress = Address.builder()
            .setCity(billingAddress.city)
            .setCountry(billingAddress.countryId)
            .setStreet1(billingAddress.addressLine1)
            .setStreet2(billingAddress.addressLine2)
            .setRegion1Code(billingAddress.regionCode)
            .setPostalCode(billingAddress.zip)
            .build()
        val affirmBillingName = Name.builder()
            .setFull(
                "${billingAddress.firstName} ${billingAddress.lastName}"
            ).build()
        val affirmBilling = Billing.builder()
            .setAddress(affirmBillingAddress)
            .setName(affirmBillingName)
            .build()

        val affirmDiscounts = this.buildAffirmDiscounts(cartTotal)

        return Checkout.builder()
            .setOrderId(reservedOrderId)
            .setItems(affirmItems)
            .setShipping(affirmShipping)
            .setBilling(affirmBilling)
            .setShippingAmount(BigDecimal(cartTotal.baseShippingAmount!!.toString()))
            .setTaxAmount(BigDecimal.valueOf((cartTotal.baseTax!!)))
            .setTotal(BigDecimal.valueOf(cartTotal.baseGrandTotal!!))
            .setDiscounts(affirmDiscounts)
            .build()
    }

    fun buildAffirmDiscounts(cartTotal: CartTotal): Map<String, Discount> {
        val affirmDiscounts = linkedMapOf<String, Discount>()

        cartTotal.couponCodeValue?.let {
            if (it.toDouble() > 0.0) {
                affirmDiscounts["coupon"] = Discount.builder()
                    .setDisplayName("Coupon Code")
                    .setAmount(
                        BigDecimal(it.toDouble().toString())
                    )
                    .build()
            }
        }

        cartTotal.customerBalance?.let {
           if (it.toDouble() > 0.0) {
               affirmDiscounts["store_credit"] = Discount.builder()
                   .setDisplayName("Store Credit")
                   .setAmount(
                       BigDecimal(it.toDouble().toString())
                   )
                   .build()
           }
        }

        cartTotal.giftCardsValue?.let {
            if (it.toDouble() > 0.0) {
                affirmDiscounts["gift_card"] = Discount.builder()
                    .setDisplayName("Gift Card")
                    .setAmount(
                        BigDecimal(it.toDouble().toString())
                    )
                    .build()
            }
        }

        cartTotal.rewardPointValue?.let {
            if (it.toDouble() > 0.0) {
                affirmDiscounts["reward_points"] = Discount.builder()
                    .setDisplayName("Reward Points")
                    .setAmount(
                        BigDecimal(it.toDouble().toString())
                    )
                    .build()
            }
        }

        return affirmDiscounts
    }

    /**
     * Builds a USD Google Pay request for the grand total's text, marked as the final price and
     * asking for a full billing address.
     */
    fun createGooglePaymentRequest(
        cartTotal: CartTotal
    ): GooglePayRequest {
        val countrySupported = ArrayList<String>().also {
            it.add("US")
            it.add("CA")
            it.add("RU")
        }
        return GooglePayRequest(
            "USD",
            cartTotal.baseGrandTotalText.toString(),
            GooglePayTotalPriceStatus.TOTAL_PRICE_STATUS_FINAL,
            false,
            false,
            true,
            GooglePayBillingAddressFormat.FULL,
            false
        )
    }

    /**
     * TAG names the back stack entry that backScreen pops.
     */
    companion object {
        const val TAG = "tag_cart_checkout"

        const val ARG_CART_TOTAL = "arg_cart_total"
        const val ARG_PRE_SELECTED_PAYMENT_METHOD = "arg_pre_selected_payment_method"

        /**
         * The enum is stored by name, so initView can read it back with valueOf. A null total is
         * allowed; initView then leaves the total unset until it loads.
         */
        fun newInstance(
            total: CartTotal?,
            paymentMethod: PreSelectedPaymentType = PreSelectedPaymentType.ALL
        ): CheckoutFragment {
            val args = Bundle().apply {
                putParcelable(ARG_CART_TOTAL, total)
                putString(ARG_PRE_SELECTED_PAYMENT_METHOD, paymentMethod.name)
            }
            return CheckoutFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * RxBus handlers, all on the main thread, each bound to one tag. Being an inner class, they
     * call straight into the fragment. Handlers for events that carry a source act only on events
     * marked with the checkout source, so the same events sent from other screens are ignored.
     */
    inner class UpdateCheckoutObserver {

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_address_book_item_done")]
        )
        fun _addingNewAddress(eventAddressBookItemDone: EventAddressBookItemDone) {
            if (eventAddressBookItemDone.source == Constant.Main.SOURCE_CHECKOUT) {
                addingNewAddress(
                    eventAddressBookItemDone.addressBookItem,
                    eventAddressBookItemDone.addressType
                )
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("cart_select_address")]
        )
        fun _applyShippingAddress(eventCartSelectAddress: EventCartSelectAddress) {
            if (eventCartSelectAddress.source == Constant.Main.SOURCE_CHECKOUT) {
                applyShippingAddress(
                    eventCartSelectAddress.addressBookItem, eventCartSelectAddress.addressType
                )
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("cart_add_new_address")]
        )
        fun _needAddNewAddress(eventAddNewAddress: EventAddNewAddress) {
            needAddNewAddress(eventAddNewAddress)
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_total_cart")]
        )
        /**
         * The held total is cleared before it is reloaded, so nothing keeps using the old total in
         * between.
         */
        fun _needUpdateCartTotal(giftCardApply: EventGiftCartUpdateTotal?) {
            viewModel.onSetCartTotal(null)
            updateUI()
            loadCartTotal()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_select_store_for_pickup")]
        )
        fun _needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            if (eventSelectStoreForPickUp.source == Constant.Main.SOURCE_CHECKOUT) {
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
            }
        }

        /**
         * Sets the readiness flag before refreshPage, so the cart total that refreshPage reloads
         * reaches showPaymentMethods in its ready branch and the payment list gets built.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("payments_clients_ready")])
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            viewModel.onSetBraintreeReady(eventPaymentClientReady.isReady)
            refreshPage()
        }
    }
}
