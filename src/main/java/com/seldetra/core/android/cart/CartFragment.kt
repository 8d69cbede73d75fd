/*
 * Shows the shopping cart screen and drives everything on it: item quantities, coupons, the
 * shipping address, shipping and store-pickup methods, and the checkout, PayPal, Google Pay and
 * btnAffirm buttons. CartPresenter and AddressBookPresenter fetch the data and call back through
 * the MainCartView and MainBaseAddressBookView overrides. CartViewModel supplies countries and CMS
 * blocks. Every result is written into one CartModelBundle, and reloadUI then pushes its
 * cartModelItems to BaseCartMainAdapter. initView must run before any other step, because it
 * creates the bundle and both presenters and most methods dereference them with !!. RxBus events
 * registered between onCreateView and onDestroyView trigger refreshes, store-pickup selection and
 * payment readiness.
 */
package com.seldetra.core.android.cart

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PayPalCheckoutRequest
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseCartMainAdapter
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.CartMainListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.cart.CartModelBundle
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.ShippingType
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCartMainBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Presenters report results back through the view interfaces this fragment implements, so most
 * override methods are entry points called after a network reply rather than from inside this
 * class.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), MainCartView, MainBaseAddressBookView {

    /**
     * Created in initAdapter. It stays null until then, and reloadUI checks for null so it does
     * nothing before the adapter exists.
     */
    var adapter: BaseCartMainAdapter? = null
    /**
     * Created in initView together with cartPresenter, and destroyed in onDestroyView.
     */
    var addressBookPresenter: AddressBookPresenter? = null
    /**
     * Kept so that showEnterCouponDialog can refuse to open a second dialog and so that the close
     * icon can dismiss the current one.
     */
    var alertDialogEnterCoupon: AlertDialog? = null
    var baseNavigator: BaseNavigator? = null
    /**
     * Single holder of the screen state: totals, addresses, shipping methods, pickup stores and
     * CMS items. The adapter rows are built from it.
     */
    var cartModelBundle: CartModelBundle? = null
    var cartPresenter: CartPresenter? = null
    /**
     * Set from the server's coupon code in showCartTotal. It decides whether the coupon dialog
     * offers the "Remove Code" button.
     */
    var isHasCouponCode: Boolean = false
    /**
     * Last total that passed the payment checks in showCartTotal. The pay-button handlers and the
     * coupon dialog read it.
     */
    var mCartTotal: CartTotal? = null
    /**
     * Must be assigned before the quantity buttons are used, because sizeOptionId is read there;
     * reading an unassigned lateinit property throws.
     */
    lateinit var productConfig: ProductConfig
    /**
     * Must be assigned before initView, which copies it into the bundle and passes it to the
     * adapter.
     */
    lateinit var uiConfig: UIConfig

    /**
     * Starts from the activity's braintreeStatus in initView and is later replaced by
     * paymentIsReady. It gates PayPal and Google Pay, and decides which branch initPay takes.
     */
    private var braintreeReady: Boolean = false
    /**
     * Read once from the fragment arguments. The first showCartTotal call that carries a product
     * list clears it, so the sales-token check runs only once.
     */
    private var needCheckSalesToken: Boolean = false
    /**
     * Makes eventViewCart fire only for the first total this fragment instance receives.
     */
    private var viewCartSend: Boolean = false

    /**
     * Code typed in the coupon dialog. checkApplayedCard compares it with the server's couponCode
     * and then sets it to null, so the success snackbar is shown once per apply.
     */
    var applyedCoupon: String? = ""
    private val viewModel by viewModels<CartViewModel>()
    private val updateCartMainObserver = UpdateCartMainObserver()
    private var _binding: FragmentCartMainBinding? = null
    /**
     * Throws outside the view lifecycle. Callbacks that can arrive after onDestroyView check
     * _binding first.
     */
    private val binding: FragmentCartMainBinding get() = _binding!!

    /**
     * Row callbacks from the adapter. A position of -1 is treated as "no row" and ignored.
     */
    var cartMainListener: CartMainListener =
        object : CartMainListener {
            override fun actionMinusQTY(position: Int) {
                if (position != -1) {
                    val cartModelItem =
                        adapter!!.getCartProductItem(position)
                    // Positional destructuring of the cart product item: sku is the 1st component,
                    // qty the 7th, itemId the 10th and cartId the 12th. Reordering the model's
                    // properties would silently change these values.
                    val (sku, _, _, _, _, _, qty, _, _, itemId, _, cartId) = cartModelItem

                    // The quantity is lowered only while it is above 1. With qty 3 the request
                    // asks for 2; with qty 1 nothing happens, and the item can only leave the cart
                    // through actionRemoveItem.
                    if (qty!! > 1) {
                        cartPresenter!!.updateQTYForItem(sku, itemId, qty - 1, cartId, productConfig.sizeOptionId)
                    }
                }
            }

            override fun actionOpenDetail(position: Int) {
                if (position != -1) {
                    val cartProductItem =
                        adapter!!.getCartProductItem(position)

                    // Detail pages are opened by the encoded parent SKU. An item without a
                    // parentSku does nothing.
                    if (cartProductItem != null && cartProductItem.parentSku != null) {
                        baseNavigator!!.openProductDetailBySku(
                            requireActivity() as BaseActivity,
                            UtilFunction.encodeSku(cartProductItem.parentSku),
                            false
                        )
                    }
                }
            }

            override fun actionOpenPickupDescription() {
                baseNavigator!!.openPickupInfoBlockFragment(
                    requireActivity() as BaseActivity
                )
            }

            override fun actionOpenRewardLearnMore() {
                baseNavigator!!.openRewardLearnMore(requireActivity() as BaseActivity)
            }

            override fun actionPlusQTY(position: Int) {
                if (position != -1) {
                    val cartModelItem =
                        adapter!!.getCartProductItem(position)

                    val (sku, _, _, _, _, _, qty, _, _, itemId, _, cartId) = cartModelItem
                    // There is no upper bound here. With qty 2 the request asks for 3, and any
                    // limit is left to the server reply.
                    cartPresenter!!.updateQTYForItem(sku, itemId, qty!! + 1, cartId, productConfig.sizeOptionId)
                }
            }

            override fun actionRefreshPage() {
                cartPresenter!!.getCartTotal()
                // Pickup stock status is reloaded only when pickup shipping is enabled and the
                // pickup method is currently chosen.
                if (UserStore.getInfoPickUpEnabledShipping()
                    && cartModelBundle!!.isSelectedPickUpMethod
                ) {
                    cartPresenter!!.loadPickUpProductsStatus()
                }
            }

            override fun actionRemoveItem(position: Int) {
                if (position != -1) {
                    // The analytics event is sent before the item is dropped, while the item's
                    // data is still available.
                    val cartProductItem =
                        adapter!!.getCartProductItem(position)

                    (requireActivity() as BaseActivity)
                        .analyticsHelper
                        .eventRemoveFromCart(
                            cartProductItem,
                            "Cart. Main",
                            cartProductItem.qty!!.toLong(),
                            cartProductItem.productName,
                            cartProductItem.sku,
                            cartProductItem.price,
                            "USD",
                            cartProductItem.brandName,
                            cartProductItem.color
                        )
                    // The item is removed from the local bundle first, so the row disappears at
                    // once. showCartTotal ignores totals while cartPresenter reports the delete as
                    // incomplete, so a reply that still contains the item cannot bring it back.
                    cartModelBundle!!.removeProductItemFromUI(cartProductItem.itemId!!)

                    // The empty or normal layout is chosen from the locally trimmed list, not from
                    // a new server total.
                    if (cartModelBundle!!.productItems.isEmpty()) {
                        showEmptyMode()
                    } else {
                        showNormalMode()
                    }
                    reloadUI()
                    // When the last item is removed locally, every pay button is hidden at once
                    // instead of waiting for the next total.
                    if (cartModelBundle!!.productItems.isEmpty()) {
                        binding.payButtonsContainer.visibility = View.GONE
                        binding.btnCheckout.visibility = View.GONE
                        binding.btnPaypal.visibility = View.GONE
                        binding.btnAffirm.visibility = View.GONE
                        binding.googlePaymentButton.root.visibility = View.GONE
                    }
                    // The server delete is sent last, after the UI already reflects the removal.
                    cartPresenter!!.deleteItemFromMineCart(cartProductItem.itemId)
                }
            }

            override fun actionSelectAddress(addressBookItem: AddressBookItem?) {
                UtilFunction.hideKeyboard(requireActivity())
                if (addressBookItem != null) {
                    // The address is stored before the estimate is requested. The reply arrives in
                    // showShippingMethods, which needs shippingAddress to estimate totals.
                    cartModelBundle!!.shippingAddress = addressBookItem
                    cartPresenter!!.estimateShippingForCartPage(addressBookItem)
                }
            }

            override fun actionSelectCoupons(action: Int) {
                showEnterCouponDialog()
            }

            // Opens the store picker with copies of the stock status list and the pickup methods.
            // Nothing opens when no pickup methods are loaded.
            override fun actionSelectPickUpStore() {
                reloadUI()
                val magentoQtyjsonDTOs =
                    if (cartModelBundle!!.qtyjsonDTOs != null) ArrayList(cartModelBundle!!.qtyjsonDTOs) else null
                val shippingMethodItems =
                    if (cartModelBundle!!.storePickUpShippingMethod != null) ArrayList(cartModelBundle!!.storePickUpShippingMethod) else null
                if (cartModelBundle!!.storePickUpShippingMethod != null) {
                    // The first argument, 9, is the same source value that
                    // needUpdateStorePickInforamtion checks, so the chosen store comes back to
                    // this fragment through the "action_select_store_for_pickup" event.
                    baseNavigator!!.openPickUpInventoryDialog(
                        9,
                        2,
                        requireActivity() as BaseActivity,
                        null,
                        0,
                        ArrayList<ParamPickUpInventory>(), //DO NOT NULL
                        magentoQtyjsonDTOs,
                        shippingMethodItems,
                        null
                    )
                }
            }

            override fun actionSelectShippingMethod(position: Int) {
                if (position == -1) {
                    return
                }

                // Gets the shipping method bound to the row at this position. A row without a
                // method clears the pickup flag below and changes nothing else.
                val getCartModelItem = adapter!!.getCartModelItem(position).shippingMethodItem

                // The pickup flag follows the tapped row even when that method is unavailable and
                // no selection is made.
                cartModelBundle!!.isSelectedPickUpMethod =
                    getCartModelItem != null && getCartModelItem.isStorePickupMethod

                // When pickup is tapped before any store is known, the store picker opens and
                // selection stops here. The selection is completed later by
                // updateStorePickUpInformation once the store event arrives.
                if (getCartModelItem != null && getCartModelItem.available!!
                    && getCartModelItem.carrierCode != null
                    && getCartModelItem.isStorePickupMethod
                    && cartModelBundle!!.storeForPickUp == null
                ) {
                    actionSelectPickUpStore()
                    return
                }

                if (getCartModelItem != null && getCartModelItem.available!!) {
                    if (cartModelBundle!!.availableShippingMethod != null) {
                        cartModelBundle!!.setSelectedShippingMethodItem(
                            getCartModelItem,
                            true
                        )
                        // Only available methods whose methodCode matches the tapped one, ignoring
                        // case, stay marked; every other row is unmarked.
                        for (i in cartModelBundle!!.availableShippingMethod) {
                            val isEqualMethod =
                                getCartModelItem.methodCode != null
                                        && i.available!!
                                        && i.methodCode != null
                                        && getCartModelItem.methodCode.equals(i.methodCode, ignoreCase = true)
                            i.isSelected = isEqualMethod
                        }
                        reloadUI()
                        // A new total is requested with the current address and method, and it
                        // comes back through showCartTotal.
                        cartPresenter!!.estimateCartTotalInformation(
                            cartModelBundle!!.shippingAddress,
                            cartModelBundle!!.selectedShippingMethodItem
                        )
                    }
                }
            }

            override fun actionSelectShippingType(shippingType: ShippingType, position: Int) {
                if (position != -1) {
                    // The previous method is cleared before estimateShippingMethods, which then
                    // picks the default for the new type instead of keeping a method of the other
                    // type.
                    cartModelBundle!!.shippingType = shippingType
                    resetSelectedShippingMethods()
                    estimateShippingMethods()
                }
            }
        }

    val toolbar: SSToolbar?
        get() { return if (_binding == null) {
            null
        } else {
            binding.sstoolbar
        }

        }

    /**
     * These reward-point and store-credit callbacks do nothing on this screen.
     */
    override fun confirmClearRewardPoints(isPayByPoint: Boolean) {}
    override fun confirmClearStoreCredit(isPayByCredit: Boolean) {}
    override fun showConfirmApplyRewardsPoint(isPayByPoint: Boolean) {}
    override fun showConfirmApplyStoreCredit(isPayByCredit: Boolean) {}

    /**
     * Shows the success snackbar only when a code was entered here, the server reports a discount
     * amount, and the server's couponCode equals the entered code ignoring case. For example,
     * entered "save10" with server code "SAVE10" and amount "5.00" shows the message, and
     * applyedCoupon becomes null so it is not shown again.
     */
    private fun checkApplayedCard(cartTotal: CartTotal?) {
        if (cartTotal != null
            && applyedCoupon != null
            && !applyedCoupon!!.equals("", ignoreCase = true)
            && cartTotal.couponCodeAmount != null
            && applyedCoupon.equals(cartTotal.couponCode, ignoreCase = true)
        ) {
            showSuccessfulAddCouponCode(applyedCoupon!!, cartTotal.couponCodeAmount!!)
            applyedCoupon = null
        }
    }

    /**
     * Chooses the default shipping method for the current shipping type, syncs the row selection
     * flags and requests new totals when it can.
     */
    private fun estimateShippingMethods() {
        var shippingMethods = cartModelBundle!!.availableShippingMethod
        val storePickUpMethods = cartModelBundle!!.storePickUpShippingMethod
        // Any type other than SHIPPING works from the store-pickup list instead of the regular
        // list.
        if (cartModelBundle!!.shippingType != ShippingType.SHIPPING) {
            shippingMethods = storePickUpMethods
        }

        if (shippingMethods != null && !shippingMethods.isEmpty()) {
            // The first method becomes the default only when it is available and nothing is
            // selected yet.
            if (shippingMethods[0].available!!
                && cartModelBundle!!.selectedShippingMethodItem == null
            ) {
                cartModelBundle!!.setSelectedShippingMethodItem(shippingMethods[0], false)
            }

            // For pickup, the method whose code matches the last selected store code overrides
            // that default. If several match, the last one in the list wins.
            if (cartModelBundle!!.shippingType == ShippingType.STORE_PICKUP) {
                val methodCodeLastSelected = UserStore.getLastSelectedStoreCode()
                for (shippingMethod in shippingMethods) {
                    if (shippingMethod.available!!
                        && shippingMethod.methodCode != null
                        && shippingMethod.methodCode.equals(
                            methodCodeLastSelected,
                            ignoreCase = true
                        )
                    ) {
                        cartModelBundle!!.setSelectedShippingMethodItem(
                            shippingMethod,
                            false
                        )
                    }
                }
            }
        }

        // Selection flags are set only on availableShippingMethod, the list the adapter shows. The
        // merged pickup row built in showShippingMethods carries the last selected store code as
        // its methodCode. If that code is "s12" and the selected method is "s12", the merged row
        // is marked.
        if (cartModelBundle!!.selectedShippingMethodItem != null) {
            for (methodItem in cartModelBundle!!.availableShippingMethod) {
                methodItem.isSelected = (
                        methodItem.methodCode != null
                                && methodItem.available!!
                                && methodItem.methodCode
                            .equals(
                                cartModelBundle!!.selectedShippingMethodItem.methodCode,
                                ignoreCase = true
                            ))
            }
        }

        // The pickup store is resolved before reloadUI, so the redrawn rows show it.
        checkStoreForPickUp()
        reloadUI()

        if (cartModelBundle!!.shippingAddress != null
            && cartModelBundle!!.selectedShippingMethodItem != null
        ) {
            // Totals are only requested when both an address and a method exist. Otherwise the
            // screen keeps its current total.
            cartPresenter!!.estimateCartTotalInformation(
                cartModelBundle!!.shippingAddress,
                cartModelBundle!!.selectedShippingMethodItem
            )
        }
    }

    /**
     * Finds the first enabled CMS block for the "cart" screen and for the "sunbit_cart" screen in
     * the activity's remote config. The view model loads each one, and the results reach the
     * observers registered in onViewCreated. A missing config or block loads nothing.
     */
    private fun loadCMSBLocks() {
        val remoteConfigResponse = (activity as BaseActivity?)!!.remoteConfig
        val topCMSBlock =
            remoteConfigResponse
                ?.data
                ?.cmsBlocks
                ?.firstOrNull { it.screenId == "cart" && it.isEnabled == true }
        val sunbitCMSBlock =
            remoteConfigResponse
                ?.data
                ?.cmsBlocks
                ?.firstOrNull { it.screenId == "sunbit_cart" && it.isEnabled == true }

        topCMSBlock
            ?.blockId
            ?.let { viewModel.loadTopCmsBlock(it) }

        sunbitCMSBlock
            ?.blockId
            ?.let { viewModel.loadSunbitCmsBlock(it) }
    }

    /**
     * Totals, pickup stock and delivery estimates are refreshed only when no item delete is
     * pending, so a refresh cannot overwrite a local removal. CMS blocks are reloaded in every
     * case.
     */
    private fun refreshPage() {
        if (cartPresenter!!.isDeleteComplete()) {
            cartPresenter!!.getCartTotal()
            if (UserStore.getInfoPickUpEnabledShipping()
                && cartModelBundle!!.isSelectedPickUpMethod
            ) {
                cartPresenter!!.loadPickUpProductsStatus()
            }
            actionEstimateDelivery()
        }
        loadCMSBLocks()
    }

    private fun showEmptyMode() {
        binding.cartMainEmpty.visibility = View.VISIBLE
        binding.cartMainEmptyGoShop.visibility = View.VISIBLE
        binding.rvCart.visibility = View.GONE
    }

    fun showEnterCouponDialog() {
        // Returns when a coupon dialog is already on screen, so repeated taps do not stack
        // dialogs.
        if (alertDialogEnterCoupon != null && alertDialogEnterCoupon?.isShowing == true) {
            return
        }
        // The layout is inflated with a null parent because the dialog attaches it through
        // setView.
        val dialogLayout = requireActivity().layoutInflater.inflate(R.layout.seldetra_edittext_dialog, null)
        val dialog = MaterialAlertDialogBuilder(requireActivity(), getDialogTheme())
        val input = dialogLayout.findViewById(R.id.et_text) as EditText
        val alertTitle = dialogLayout.findViewById(R.id.title) as TextView
        val closeButton = dialogLayout.findViewById(R.id.close) as ImageView
        alertTitle.text = getString(R.string.coupon_pop_up_title)

        // Pre-fills the field with the coupon already on the cart, if there is one.
        if (mCartTotal != null
            && mCartTotal!!.couponCode != null
            && !mCartTotal!!.couponCode.equals("", ignoreCase = true)
        ) {
            input.setText(mCartTotal!!.couponCode)
        }

        // With cancel disabled, the dialog closes only through Apply, Remove Code or the close
        // icon, and each of those also hides the keyboard.
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            "Apply",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                onCouponApplyClick(input, this, dialog, which)
            }
        )
        // "Remove Code" is offered only when the last total carried a non-empty coupon code.
        if (isHasCouponCode) {
            dialog.setNegativeButton(
                "Remove Code",
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    onCouponRemoveClick(input, this, dialog, which)
                }
            )
        }
        closeButton.setOnClickListener { view: View -> onCouponDialogCancelClick(this, input, view) }

        dialog.setView(dialogLayout)
        // The created dialog is stored so the guard above and onCouponDialogCancelClick can reach
        // it.
        alertDialogEnterCoupon = dialog.create()
        alertDialogEnterCoupon!!.show()

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the soft keyboard at once so the code can be typed without tapping the field
        // first.
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        dialogLayout.requestFocus()
    }

    private fun showNormalMode() {
        binding.cartMainEmpty.visibility = View.GONE
        binding.cartMainEmptyGoShop.visibility = View.GONE
        binding.rvCart.visibility = View.VISIBLE
    }

    private fun showSuccessfulAddCouponCode(couponCode: String, couponCodeAmount: String) {
        // In Kotlin, "$$couponCodeAmount" gives a literal dollar sign followed by the value. Code
        // "A1" with amount "5.00" reads "Discount code A1 applied for $5.00".
        val snackbar = Snackbar.make(binding.mainView, "Discount code $couponCode applied for $$couponCodeAmount", 0)
        val sbView = snackbar.view
        sbView.setBackgroundColor(Color.parseColor("#8eb740"))
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        snackbar.show()
    }

    private fun showTotal(cartTotal: CartTotal?) {
        // Stores the total in the bundle so that total rows can render before the rest of
        // showCartTotal runs.
        cartModelBundle!!.cartTotal = cartTotal
        reloadUI()
    }

    /**
     * Uses the addresses embedded in the cart total when a logged-in user's data is present. For a
     * logged-in user without that data, it asks addressBookPresenter to load the book. A guest
     * only gets the address state marked as loaded. It runs after the country list arrives,
     * through showAddressBookCountries.
     */
    private fun showUserAddress() {
        if (UserStore.checkUser() && cartModelBundle!!.cartTotal != null && cartModelBundle!!.cartTotal!!.magentoUser != null) {
            cartModelBundle!!.isAddressLoaded = true

            val addressBookItems = cartModelBundle!!.cartTotal!!.magentoUser!!.addresses
            val addressBookList: ArrayList<AddressBookItem>
            if (addressBookItems != null && !addressBookItems.isEmpty()) {
                addressBookList = ArrayList(addressBookItems)
                // The bundle is filled through showUserAddressBook, which also picks the default
                // shipping address.
                showUserAddressBook(addressBookItems)
            } else {
                addressBookList = ArrayList()
                showEmptyAddressBook()
            }
            addressBookPresenter!!.setUserAddressBook(addressBookList)
        } else if (UserStore.checkUser()) {
            addressBookPresenter!!.loadUserAddressBook()
        } else {
            cartModelBundle!!.isAddressLoaded = true
        }
        reloadUI()
    }

    /**
     * A shipping estimate is requested only with an address and at least one product in the
     * current total. The reply comes back through showShippingMethods.
     */
    override fun actionEstimateDelivery() {
        if (cartModelBundle!!.shippingAddress != null
            && cartModelBundle!!.cartTotal != null
            && cartModelBundle!!.cartTotal!!.productItems != null
            && !cartModelBundle!!.cartTotal!!.productItems!!.isEmpty()
        ) {
            cartPresenter!!.estimateShippingForCartPage(cartModelBundle!!.shippingAddress)
        }
    }

    fun actionUpdateCartMain() {
        // Uses a null-safe call because the RxBus observer is registered in onCreateView, before
        // initView creates the presenter.
        cartPresenter?.getCartTotal()
    }

    /**
     * Resolves storeForPickUp from stores that match a loaded pickup method code, ignoring case.
     * The candidate is tried first. If the candidate has no matching method, it is kept and the
     * favourite store in myStore is tried next. Nothing changes when a store is already set or no
     * pickup methods are loaded.
     */
    fun checkStoreForPickUp() {
        //Если на текущий момент нет выбранного магазина но нам пришел кандидат
        // попробуем проверить что кандидат может быть использован
        if (cartModelBundle!!.storeForPickUp == null
            && cartModelBundle!!.candidateToStoreForPickUp != null
        ) {
            if (cartModelBundle!!.storePickUpShippingMethod != null
                && !cartModelBundle!!.storePickUpShippingMethod.isEmpty()
            ) {
                for (shippingMethodItem in cartModelBundle!!.storePickUpShippingMethod) {
                    if (shippingMethodItem.methodCode != null
                        && cartModelBundle!!.candidateToStoreForPickUp != null
                        && shippingMethodItem.methodCode
                            .equals(cartModelBundle!!.candidateToStoreForPickUp.storeCode, ignoreCase = true)
                    ) {
                        //Если магазин найден - используем его и сбрасываем все кандидаты
                        cartModelBundle!!.storeForPickUp = cartModelBundle!!.candidateToStoreForPickUp
                        cartModelBundle!!.candidateToStoreForPickUp = null
                        return
                    }
                }
            }
        }

        // The favourite store is used only when no store was resolved from the candidate.
        if (cartModelBundle!!.storeForPickUp == null
            && cartModelBundle!!.myStore != null
            && cartModelBundle!!.storePickUpShippingMethod != null
            && !cartModelBundle!!.storePickUpShippingMethod.isEmpty()
        ) {
            for (shippingMethodItem in cartModelBundle!!.storePickUpShippingMethod) {
                val methodCode = shippingMethodItem.methodCode
                if (cartModelBundle!!.myStore != null
                    && methodCode != null
                    && methodCode.equals(
                        cartModelBundle!!.myStore.storeCode,
                        ignoreCase = true
                    )
                ) {
                    cartModelBundle!!.storeForPickUp = cartModelBundle!!.myStore
                    return
                }
            }
        }
    }

    /**
     * Once a guest cart exists, the totals are loaded again.
     */
    override fun confirmCreateGuestCart(token: String) {
        cartPresenter!!.getCartTotal()
    }

    /**
     * Builds the Google Pay request from the cart total. transaction must not be null, because of
     * the !!. The price comes from baseGrandTotalText in USD, and billing address, email and phone
     * are always required.
     */
    fun createGooglePaymentRequest(
        transaction: CartTotal?,
        isPickUp: Boolean
    ): GooglePayRequest {
        val allowedCountryCodes = ArrayList<String>().apply { add("US"); add("CA"); add("RU") }
        val request = GooglePayRequest()
        val transactionInfo = TransactionInfo.newBuilder()
            .setTotalPrice(transaction!!.baseGrandTotalText.toString())
            .setTotalPriceStatus(2)
            .setCurrencyCode("USD")
            .build()

        request.transactionInfo = transactionInfo
        request.billingAddressFormat = 1
        request.isBillingAddressRequired = true
        request.isEmailRequired = true
        request.isPhoneNumberRequired = true
        // A shipping address, limited to the listed country codes, is requested only when the
        // order is not picked up in a store.
        if (!isPickUp) {
            request.isShippingAddressRequired = true
            val shippingAddressRequirements = ShippingAddressRequirements.newBuilder()
            if (allowedCountryCodes.isEmpty()) {
                throw IllegalArgumentException(
                    "allowedCountryCodes can't be null or empty! If you don't have restrictions, just leave it unset."
                )
            }

            shippingAddressRequirements.addAllowedCountryCodes(allowedCountryCodes)
            request.shippingAddressRequirements = shippingAddressRequirements.build()
        }

        return request
    }

    fun getDialogTheme(): Int {
        return R.style.AppCompatAlertDialogStyle
    }
    /**
     * Does nothing once the view is gone. Otherwise it hides the progress bar, stops the swipe
     * spinner and enables pull-to-refresh again, which showLoading turned off.
     */
    override fun hideLoading() {
        if (_binding != null) {
            binding.progressBar.visibility = View.GONE
            if (binding.swipe.isRefreshing) {
                binding.swipe.isRefreshing = false
            }
            binding.swipe.isEnabled = true
        }
    }

    /**
     * Needs the activity to be a BaseActivity and uiConfig to be assigned. It wires the adapter's
     * callbacks to cartMainListener.
     */
    fun initAdapter() {
        val htmlTextViewListener = (activity as BaseActivity?)!!.htmlTextViewListener
        val cmsPageListener = (activity as BaseActivity?)!!.cmsPageListener
        adapter =
            BaseCartMainAdapter(
                cartMainListener,
                uiConfig,
                htmlTextViewListener,
                cmsPageListener
            )
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvCart, LinearLayoutManager.VERTICAL, false)

        binding.rvCart.addItemDecoration(DividerItemDecoration(binding.root.context))
        binding.rvCart.layoutManager = layoutManager
        binding.rvCart.adapter = adapter
    }

    /**
     * Three cases. A positive total with payments ready shows PayPal, optionally btnAffirm,
     * relabels checkout and checks whether Google Pay can be used. Payments ready with a zero or
     * missing total hides the alternative pay buttons; for example, baseGrandTotal 0.0 leaves only
     * "Checkout". Payments not ready asks the activity to fetch payment methods instead.
     */
    fun initPay() {
        if (mCartTotal != null
            && mCartTotal!!.baseGrandTotal != null
            && mCartTotal!!.baseGrandTotal!! > 0.0
            && braintreeReady
        ) {
            binding.btnPaypal.visibility = View.VISIBLE
            binding.btnCheckout.text = "Continue to Checkout"
            if (UserStore.getEnabledAffirm()) {
                binding.btnAffirm.visibility = View.VISIBLE
            }
            startAndroidPayCheckout()
        } else if (braintreeReady) {
            binding.btnPaypal.visibility = View.GONE
            binding.btnAffirm.visibility = View.GONE
            binding.googlePaymentButton.root.visibility = View.GONE
            binding.btnCheckout.text = "Checkout"
        } else {
            (requireActivity() as BaseActivity?)!!.fetchPaymentMethods()
        }
    }

    /**
     * Order matters here. The bundle, listeners and presenters must exist before the first
     * request, and initAdapter runs before getCartTotal so the reply has an adapter to render
     * into.
     */
    fun initView(v: View) {
        cartModelBundle = CartModelBundle()
        cartModelBundle!!.uiConfig = uiConfig
        // Missing arguments default to false, so no sales-token check is made.
        needCheckSalesToken = requireArguments().getBoolean(ARG_CHECK_SALES_TOKEN, false)
        setupListener()
        UtilFunction.setupParent(requireActivity(), v)
        braintreeReady = (requireActivity() as BaseActivity?)!!.braintreeStatus
        // Copies the persisted store code into the current value, which estimateShippingMethods
        // and showShippingMethods read.
        UserStore.setLastSelectedStoreCode(UserStore.getLastSelectedStoreCodeSaved())
        baseNavigator = (requireActivity() as BaseActivity?)!!.navigation
        addressBookPresenter = AddressBookPresenter(this, requireActivity() as BaseActivity)
        cartPresenter = CartPresenter(this, requireActivity() as BaseActivity)
        binding.swipe.setOnRefreshListener { onSwipeRefresh(this) }
        // Countries feed showAddressBookCountries, which then runs showUserAddress. The address
        // rows therefore appear only after the countries arrive.
        observe(viewModel.countries, ::showAddressBookCountries)
        initAdapter()
        cartPresenter!!.getCartTotal()
        viewModel.loadMagentoCountries()
        // When pickup is enabled and a store was chosen before, pickup is preselected and the
        // favourite store and stock status are loaded. Their replies arrive in showMyFavoriteStore
        // and showPickUpProductsStatus.
        if (UserStore.getInfoPickUpEnabledShipping()
            && !UserStore.getLastSelectedStoreCode().equals("", ignoreCase = true)
        ) {
            cartModelBundle!!.isSelectedPickUpMethod = true
            cartPresenter!!.loadFavoriteStore()
            cartPresenter!!.loadPickUpProductsStatus()
        }
        binding.cartMainEmptyGoShop.setOnClickListener { onHomeButtonClick(this, it) }
        loadCMSBLocks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartMainBinding.inflate(inflater, container, false)
        val v = binding.root
        // Registration is paired with the unregister call in onDestroyView, so events reach the
        // fragment only while a view exists.
        RxBus.get().register(updateCartMainObserver)
        return v
    }

    override fun onDestroyView() {
        // Unregisters before the binding is cleared, so a late event cannot reach the binding
        // getter after it becomes null.
        RxBus.get().unregister(updateCartMainObserver)
        cartPresenter!!.destroy()
        addressBookPresenter!!.destroy()
        // From here on, binding throws. Callbacks that can still arrive check _binding.
        _binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        // Stops a running refresh animation when the screen is left.
        if (_binding != null && binding.swipe != null) {
            binding.swipe.isRefreshing = false
            binding.swipe.destroyDrawingCache()
            binding.swipe.clearAnimation()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before the observers so that cartModelBundle exists when CMS items arrive;
        // the safe calls still tolerate a null bundle.
        initView(view)

        observe(viewModel.topBlockListItem) { topCMSBlockListItems: List<CMSBlockListItem> ->
            cartModelBundle?.cmsBlockTopListItems = topCMSBlockListItems
            reloadUI()
        }

        observe(viewModel.sunbitCMSBLock) { sunbitCMSBlockListItems: List<CMSBlockListItem> ->
            cartModelBundle?.cmsBlockSunbitListItems = sunbitCMSBlockListItems
            reloadUI()
        }
    }


    override fun openLogin() {}

    /**
     * Copies price, availability and error data from the pickup method that matches the chosen
     * store's code into the first pickup row of availableShippingMethod. It stops after the first
     * copy. If the store is "s12" and the method "s12" costs 0.0, the merged row now shows 0.0
     * with that method's availability.
     */
    fun reloadPickUpMethod() {
        if (cartModelBundle!!.storeForPickUp != null
            && cartModelBundle!!.storePickUpShippingMethod != null
            && cartModelBundle!!.availableShippingMethod != null
        ) {
            for (shippingMethodItem in cartModelBundle!!.availableShippingMethod) {
                if (shippingMethodItem.isStorePickupMethod) {
                    val currentStorePickUp = cartModelBundle!!.storeForPickUp
                    for (selectedMethodItem in cartModelBundle!!.storePickUpShippingMethod) {
                        if (selectedMethodItem.methodCode != null
                            && selectedMethodItem.methodCode
                                .equals(currentStorePickUp.storeCode, ignoreCase = true)
                        ) {
                            //копируем данные пока только для сохраненного в коре метода
                            shippingMethodItem.methodCode = selectedMethodItem.methodCode
                            shippingMethodItem.amount = selectedMethodItem.amount
                            shippingMethodItem.errorMessage = selectedMethodItem.errorMessage
                            shippingMethodItem.priceInclTax = selectedMethodItem.priceInclTax
                            shippingMethodItem.priceExclTax = selectedMethodItem.priceExclTax
                            shippingMethodItem.available = selectedMethodItem.available
                            shippingMethodItem.baseAmount = selectedMethodItem.baseAmount

                            shippingMethodItem.expeditedShippingUse = selectedMethodItem.expeditedShippingUse
                            shippingMethodItem.expeditedShippingCommonMessage = selectedMethodItem.expeditedShippingCommonMessage
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every adapter row from the bundle, so each state change needs this call to become
     * visible.
     */
    fun reloadUI() {
        if (adapter != null && cartModelBundle != null) {
            adapter!!.updateProductItemList(cartModelBundle!!.cartModelItems)
        }
    }

    /**
     * Clears the chosen method and the pickup flag. estimateShippingMethods then starts from the
     * first available method.
     */
    fun resetSelectedShippingMethods() {
        cartModelBundle!!.setSelectedShippingMethodItem(null, false)
        cartModelBundle!!.isSelectedPickUpMethod = false
    }

    /**
     * The btnAffirm button is shown and wired only when it is enabled in UserStore; otherwise it
     * is hidden.
     */
    fun setupListener() {
        binding.btnCheckout.setOnClickListener { onCheckoutButtonClick(this, it) }
        binding.btnPaypal.setOnClickListener { onPayPalButtonClick(this, it) }
        if (UserStore.getEnabledAffirm()) {
            binding.btnAffirm.visibility = View.VISIBLE
            binding.btnAffirm.setOnClickListener { onAffirmButtonClick(this, it) }
            return
        }
        binding.btnAffirm.visibility = View.GONE
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity?)!!.setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            false,
            true,
            false
        )
        binding.sstoolbar.showShadow(
            false, true
        )
    }

    /**
     * Countries are stored before the addresses are shown, because the address rows are built
     * after this step.
     */
    override fun showAddressBookCountries(countriesWithRegions: List<CountryWithRegions>) {
        cartModelBundle!!.setMagentoCountries(countriesWithRegions)

        showUserAddress()
    }

    /**
     * Central handler for every new total. It sends the view-cart event once, passes fast-cart
     * type 1 to recovery, drops totals that arrive during a pending delete, then updates coupons,
     * pay buttons, the sales token, product rows and the toolbar count in that order.
     */
    override fun showCartTotal(cartTotal: CartTotal) {
        if (!viewCartSend) {
            viewCartSend = true
            (requireActivity() as BaseActivity?)!!.analyticsHelper
                .eventViewCart(cartTotal)
        }

        // Type 1 starts cart recovery instead of showing this total. The recovered total returns
        // through showRecoveryCartTotal.
        if (cartTotal.fastCartType != null) {
            if (cartTotal.fastCartType == 1) {
                cartPresenter!!.recoveryCart()
                return
            }
        }

        // Totals that arrive while a delete is pending are dropped, so an item removed locally
        // does not reappear.
        if (!cartPresenter!!.isDeleteComplete()) {
            return
        }

        checkApplayedCard(cartTotal)
        showTotal(cartTotal)

        // Any product flagged with an error, or a server-side paymentAllowed of false, blocks
        // every pay button. For example, itemQTY 2 with one flagged item hides the buttons and
        // initPay is not called.
        var hasError = false
        for (productItem in cartTotal.productItems.orEmpty()) {
            if (productItem.isHasError!!) {
                hasError = true
            }
        }

        if (cartTotal.paymentAllowed != null && !cartTotal.paymentAllowed!!) {
            showErrorDisableChekout()
            hasError = true
        }

        // A null itemQTY counts as 0, so the buttons stay hidden.
        if ((cartTotal.itemQTY ?: 0) > 0 && !hasError) {
            // Without payment clients only the buttons are left unchanged; initPay still runs and,
            // in that case, asks the activity to fetch payment methods.
            if (braintreeReady) {
                binding.payButtonsContainer.visibility = View.VISIBLE
                binding.btnPaypal.visibility = View.VISIBLE
                binding.btnCheckout.visibility = View.VISIBLE
                if (UserStore.getEnabledAffirm()) {
                    binding.btnAffirm.visibility = View.VISIBLE
                }
            }
            // mCartTotal is updated only in this branch, which is the one that lets payment start.
            mCartTotal = cartTotal
            initPay()
        } else {
            binding.payButtonsContainer.visibility = View.GONE
            binding.btnCheckout.visibility = View.GONE
            binding.btnPaypal.visibility = View.GONE
            binding.btnAffirm.visibility = View.GONE
            binding.googlePaymentButton.root.visibility = View.GONE
        }

        if (cartTotal.productItems != null) {
            // Reactivate the raffle sales token if the cart is empty or its product is no longer in the cart
            if (needCheckSalesToken) {
                // The flag is cleared before the checks, so this block runs only once.
                needCheckSalesToken = false
                val alSaltBadge = (requireActivity() as BaseActivity?)!!.rafflePushSalesTokens
                if (cartTotal.productItems!!.size == 0) {
                    (requireActivity() as BaseActivity?)!!.reactivateSalesToken()
                    // Returning here skips the rest of the update for this total.
                    return
                } else {
                    // Only the first token's SKU is compared, ignoring case. A token for "ABC"
                    // stays when the cart holds "abc" and is reactivated when no item matches.
                    if (alSaltBadge != null
                        && !alSaltBadge.isEmpty()
                        && alSaltBadge[0].sku != null
                    ) {
                        var necessaryRemove = true
                        for (cartProductItem in cartTotal.productItems!!) {
                            if (cartProductItem.sku.equals(
                                    alSaltBadge[0].sku,
                                    ignoreCase = true
                                )
                            ) {
                                necessaryRemove = false
                            }
                        }

                        if (necessaryRemove) {
                            (requireActivity() as BaseActivity?)!!.reactivateSalesToken()
                            return
                        }
                    }
                }
            }


            // The server's list replaces any locally trimmed list from actionRemoveItem.
            cartModelBundle!!.productItems = cartTotal.productItems
            reloadUI()
            if (cartTotal.productItems!!.isEmpty()) {
                showEmptyMode()
            } else {
                showNormalMode()
            }
        } else {
            showEmptyMode()
        }

        isHasCouponCode =
            cartTotal.couponCode != null && !cartTotal.couponCode.equals("", ignoreCase = true)

        UserStore.setCartTotalItem(cartTotal.itemQTY!!)
        // The item count is stored before the toolbar event is posted, so toolbar subscribers read
        // the new count.
        RxBus.get().post("action_update_toolbar", EventUpdateToolbar())

        cartModelBundle!!.cartTotal = cartTotal
        reloadUI()


        if (cartTotal.fastCartType == null
            || cartTotal.fastCartType != 1
        ) {
            UserStore.setCartTotalItem(cartTotal.itemQTY!!)
            updateProductCount()
        }
    }

    /**
     * Once the cart reset is confirmed, the totals are loaded again.
     */
    override fun showConfirmResetCart() {
        cartPresenter!!.getCartTotal()
    }

    override fun showConfirmUpdateCartProduct(productItem: ProductItem) {}

    /**
     * A successful apply reloads the totals, which then drives checkApplayedCard. A failed apply
     * changes nothing here.
     */
    override fun showCouponsCodeResult(result: Boolean) {
        if (result) {
            cartPresenter!!.getCartTotal()
        }
    }

    /**
     * A successful removal reloads the totals, which also clears isHasCouponCode.
     */
    override fun showCouponstCodeDeleteResult(result: Boolean) {
        if (result) {
            cartPresenter!!.getCartTotal()
        }
    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {}

    override fun showCreditCardList(subscriptionCardsDTOS: List<SubscriptionCardsDTO>) {}

    /**
     * An empty book still counts as loaded, so the address rows can leave their loading state.
     */
    override fun showEmptyAddressBook() {
        cartModelBundle!!.isAddressLoaded = true
        reloadUI()
    }

    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, 0).show()
    }

    /**
     * The long checkout-disabled message may take up to six lines, and it uses the same
     * black-on-colour style as the coupon snackbar.
     */
    fun showErrorDisableChekout() {
        val snackbar = Snackbar
            .make(binding.mainView, getString(R.string.disable_checkout_text), 0)

        val sbView = snackbar.view
        sbView.setBackgroundColor(Color.parseColor("#e5bb01"))
        val textView = sbView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 6
        snackbar.show()
    }

    override fun showGiftCardCodeResult(result: Boolean) {
        if (result) {
            (requireActivity() as BaseActivity?)!!.analyticsHelper.eventUsedGiftCard()
            cartPresenter!!.getCartTotal()
        }
    }

    /**
     * Pull-to-refresh is disabled while a request runs, and hideLoading turns it back on.
     */
    override fun showLoading() {
        if (_binding != null) {
            binding.progressBar.visibility = View.VISIBLE
            if (binding.swipe.isRefreshing) {
                binding.swipe.isRefreshing = false
            }
            binding.swipe.isEnabled = false
        }
    }

    /**
     * Stores the favourite store. If no pickup store is set and a store was chosen before, the
     * matching entry in the full store list becomes the candidate; with several matches the last
     * one wins. The store is then resolved and the pickup row refreshed, and the totals are
     * re-estimated when an address and a method exist.
     */
    override fun showMyFavoriteStore(
        myStore: StoreLocatorItems,
        fullStoreAllList: ArrayList<StoreLocatorItems>
    ) {
        cartModelBundle!!.myStore = myStore

        if (cartModelBundle!!.storeForPickUp == null
            && !UserStore.getLastSelectedStoreCode().equals("", ignoreCase = true)
            && !fullStoreAllList.isEmpty()
        ) {
            //если основной магазин не выбран в методе - запоминаем его
            //и пытаемся найти в списке в кош локаторе
            val codeLastSelected = UserStore.getLastSelectedStoreCode()
            for (storeLocatorItems in fullStoreAllList) {
                if (storeLocatorItems.storeCode
                        .equals(codeLastSelected, ignoreCase = true)
                ) {
                    //если кандидат поймали его и прожимаем
                    cartModelBundle!!.candidateToStoreForPickUp = storeLocatorItems
                }
            }
        }


        checkStoreForPickUp()
        reloadPickUpMethod()
        reloadUI()
        if (cartModelBundle!!.shippingAddress != null
            && cartModelBundle!!.selectedShippingMethodItem != null
        ) {
            cartPresenter!!.estimateCartTotalInformation(
                cartModelBundle!!.shippingAddress,
                cartModelBundle!!.selectedShippingMethodItem
            )
        }
    }

    override fun showNeedToUpgradeDialog(msg: String) {
        (requireActivity() as BaseActivity?)!!.showOpenAppStorePageDialog(
            requireActivity(),
            msg,
            247
        )
    }


    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {}

    /**
     * Stock status is stored for the pickup rows and for the store picker opened by
     * actionSelectPickUpStore.
     */
    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: List<MagentoQtyjsonDTO>) {
        cartModelBundle!!.qtyjsonDTOs = magentoQtyjsonDTOs

        reloadUI()
    }

    override fun showProductAddingState(productAddState: ProductAddState) {}

    /**
     * Only totals with a type other than 1 are forwarded. A total of type 1 would make
     * showCartTotal call recoveryCart again.
     */
    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        if (cartTotal.fastCartType != null
            && cartTotal.fastCartType != 1
        ) {
            showCartTotal(cartTotal)
        }
    }

    override fun showSavedBillingAddress() {}

    /**
     * Splits the methods into regular and store pickup. A method counts as pickup only when it has
     * a carrier code and is flagged as store pickup. All pickup methods are then merged into one
     * synthetic row appended to the regular list, the raw pickup list is kept separately, and the
     * default selection is re-run.
     */
    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {
        val methods: ArrayList<ShippingMethodItem> = ArrayList()
        val storePickUpMethods: ArrayList<ShippingMethodItem> = ArrayList()

        for (shippingMethodItem in shippingMethodItems) {
            if (shippingMethodItem.carrierCode != null
                && shippingMethodItem.isStorePickupMethod
            ) {
                storePickUpMethods.add(shippingMethodItem)
            } else {
                methods.add(shippingMethodItem)
            }
        }


        if (!storePickUpMethods.isEmpty()) {
            //Обьединяем все в один метод с разными доступностями
            var error = ""
            var isAvailable = true
            // Positional destructuring of each pickup method: available is the 8th component and
            // errorMessage the 9th.
            for ((_, _, _, _, _, _, _, available, errorMessage) in storePickUpMethods) {
                // The merged row is available only when every pickup method is available. Its
                // error is the last non-empty message among the unavailable ones.
                if (!available!!) {
                    isAvailable = false
                    if (errorMessage != null
                        && !errorMessage
                            .equals("", ignoreCase = true)
                    ) {
                        error = errorMessage
                    }
                }
            }

            val store = ShippingMethodItem()
            store.carrierCode = "pickupstore"
            store.carrierTitle = "Store Pickup"
            store.methodCode = ""
            store.errorMessage = error
            store.methodTitle = "Store Pickup"
            store.available = isAvailable

            store.amount = 0.0
            store.baseAmount = 0.0
            store.priceExclTax = 0.0
            store.priceInclTax = 0.0

            val lastMetodItem = UserStore.getLastSelectedStoreCode()

            // When a pickup method matches the last selected store code, ignoring case, its code,
            // prices, error and availability replace the merged defaults. With three methods where
            // only "s2" is unavailable and the last store is "s1", the row takes "s1"'s values and
            // becomes available.
            for (shippingMethodItem in storePickUpMethods) {
                if (shippingMethodItem.methodCode != null
                    && shippingMethodItem.methodCode
                        .equals(lastMetodItem, ignoreCase = true)
                ) {
                    store.methodCode = shippingMethodItem.methodCode
                    store.amount = shippingMethodItem.amount
                    store.errorMessage = shippingMethodItem.errorMessage
                    store.priceInclTax = shippingMethodItem.priceInclTax
                    store.priceExclTax = shippingMethodItem.priceExclTax
                    store.available = shippingMethodItem.available
                    store.baseAmount = shippingMethodItem.baseAmount
                    store.expeditedShippingUse = shippingMethodItem.expeditedShippingUse
                    store.expeditedShippingCommonMessage = shippingMethodItem.expeditedShippingCommonMessage
                }
            }

            // The merged row goes at the end of the regular list, so when the regular list is
            // non-empty, estimateShippingMethods picks a regular method as the default for
            // SHIPPING.
            methods.add(store)
        }



        cartModelBundle!!.availableShippingMethod = methods
        cartModelBundle!!.storePickUpShippingMethod = storePickUpMethods

        estimateShippingMethods()
    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) {}

    /**
     * Stores the book, marks the default shipping address as chosen (with several defaults the
     * last one wins) and falls back to the first address when none is flagged. An empty list only
     * marks the addresses as loaded.
     */
    override fun showUserAddressBook(addressBookItems: List<AddressBookItem>) {
        if (!addressBookItems.isEmpty()) {
            cartModelBundle!!.userAddressBook = addressBookItems
            addressBookPresenter!!.setUserAddressBook(ArrayList(addressBookItems))

            for (addressBookItem in cartModelBundle!!.userAddressBook) {
                if (addressBookItem.defaultShipping != null && addressBookItem.defaultShipping!!) {
                    cartModelBundle!!.shippingAddress = addressBookItem
                    addressBookItem.isSelect = true
                }
                // A default billing address turns off using the billing address as the shipping
                // address.
                if (addressBookItem.defaultBilling != null && addressBookItem.defaultBilling!!) {
                    cartModelBundle!!.isUseBillingAsShipping = false
                }
            }

            if (cartModelBundle!!.shippingAddress == null) {
                cartModelBundle!!.shippingAddress =
                    cartModelBundle!!.userAddressBook[0]
            }
        }

        cartModelBundle!!.isAddressLoaded = true
        reloadUI()
    }

    /**
     * Asks the activity's Google Pay client whether it can pay. The asynchronous answer goes to
     * onGooglePayReadyResult, which shows or hides the button. Without payment clients or a Google
     * Pay client nothing is asked.
     */
    fun startAndroidPayCheckout() {
        if (braintreeReady) {
            val googlePayClient = (requireActivity() as BaseActivity?)!!.googlePayClient
            if (googlePayClient != null) {
                googlePayClient.isReadyToPay(
                    requireActivity()
                ) { isReadyToPay: Boolean, error: Exception? ->
                    onGooglePayReadyResult(
                        this,
                        isReadyToPay,
                        error
                    )
                }
            }
        }
    }
    override fun startRefreshPage() {}

    /**
     * Passes the toolbar to the activity so it can show the cart item count.
     */
    override fun updateProductCount() {
        if (requireActivity() != null) {
            (requireActivity() as BaseActivity?)!!
                .updateProductCount(binding.sstoolbar)
        }
    }

    /**
     * Applies a store chosen in the picker. Every available pickup row becomes selected and every
     * other row is unselected. Totals are re-estimated only when the resulting selection is a
     * pickup method and an address exists. A null store only redraws.
     */
    fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            cartModelBundle!!.storeForPickUp = storeLocatorItems
            reloadPickUpMethod()

            if (cartModelBundle!!.availableShippingMethod != null) {
                for (shippingMethodItem in cartModelBundle!!.availableShippingMethod) {
                    if (shippingMethodItem.available!!
                        && shippingMethodItem.carrierCode != null
                        && shippingMethodItem.isStorePickupMethod
                    ) {
                        cartModelBundle!!.setSelectedShippingMethodItem(
                            shippingMethodItem,
                            true
                        )
                        shippingMethodItem.isSelected = true
                    } else {
                        shippingMethodItem.isSelected = false
                    }
                }
            }

            if (cartModelBundle!!.shippingAddress != null
                && cartModelBundle!!.selectedShippingMethodItem != null
                && cartModelBundle!!.selectedShippingMethodItem.isStorePickupMethod
            ) {
                cartPresenter!!.estimateCartTotalInformation(
                    cartModelBundle!!.shippingAddress,
                    cartModelBundle!!.selectedShippingMethodItem
                )
            }
        }

        reloadUI()
    }

    /**
     * RxBus subscriber delivered on the main thread. It exists only between onCreateView and
     * onDestroyView, but it can fire before initView has run.
     */
    inner class UpdateCartMainObserver {
        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_cart_main")]
        )
        fun needToUpdateCartMain(eventUpdateCartMain: EventUpdateCartMain?) {
            actionUpdateCartMain()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_total_cart")]
        )
        fun needUpdateCartTotal(eventGiftCartUpdateTotal: EventGiftCartUpdateTotal?) {
            // The presenter is null until initView runs, and refreshPage would fail on it.
            if (cartPresenter != null) {
                refreshPage()
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_select_store_for_pickup")]
        )
        fun needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            // Only selections opened from this cart, marked with the same source value as
            // actionSelectPickUpStore, are handled.
            if (eventSelectStoreForPickUp.source == 9) {
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
                showPickUpProductsStatus(eventSelectStoreForPickUp.magentoQtyjsonDTOs)
                // The code is saved both as the current and as the persisted value. initView
                // copies the persisted value back into the current one on the next start.
                UserStore.setLastSelectedStoreCode(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
                UserStore.setLastSelectedStoreCodeSaved(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("payments_clients_ready")]
        )
        /**
         * Stores readiness. A cached total is re-shown only when payments became ready; without a
         * cached total the page is refreshed instead.
         */
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            braintreeReady = eventPaymentClientReady.isReady

            if (mCartTotal != null) {
                if (braintreeReady) {
                    showCartTotal(mCartTotal!!)
                }
            } else {
                refreshPage()
            }
        }
    }

    companion object {
        /**
         * TAG is not read anywhere in this class.
         */
        const val TAG: String = "tag_card_main"
        const val ARG_CHECK_SALES_TOKEN: String = "arg_check_sal_tok"

        /**
         * The flag passed here becomes needCheckSalesToken in initView.
         */
        fun newInstance(needCheckSalesToken: Boolean): CartFragment {
            val fragment = CartFragment()
            val args = Bundle()
            args.putBoolean(ARG_CHECK_SALES_TOKEN, needCheckSalesToken)
            fragment.arguments = args
            return fragment
        }

        /**
         * Marks the btnAffirm path in UserStore before opening checkout. onCheckoutButtonClick
         * clears the same flag.
         */
        private fun onAffirmButtonClick(fragment: CartFragment, view: View?) {
            UserStore.setSelectedAffirm(true)
            fragment.baseNavigator!!.openCartCheckoutFragment(
                fragment.requireActivity() as BaseActivity,
                fragment.mCartTotal
            )
        }

        private fun onCheckoutButtonClick(fragment: CartFragment, view: View?) {
            UserStore.setSelectedAffirm(false)
            fragment.baseNavigator!!.openCartCheckoutFragment(
                fragment.requireActivity() as BaseActivity,
                fragment.mCartTotal
            )
        }

        /**
         * An empty code sends no request, but the dialog still closes. A non-empty code is
         * remembered for checkApplayedCard before it is sent, and the result comes back in
         * showCouponsCodeResult.
         */
        private fun onCouponApplyClick(
            text: EditText,
            fragment: CartFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            val couponCode = text.text.toString()
            if (fragment.cartPresenter != null && !couponCode.equals("", ignoreCase = true)) {
                fragment.applyedCoupon = couponCode
                fragment.cartPresenter!!.applyCoupons(couponCode)
            }
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
            dialog.dismiss()
        }

        /**
         * Uses the stored dialog reference, because the close icon is a custom view without a
         * DialogInterface.
         */
        private fun onCouponDialogCancelClick(fragment: CartFragment, text: EditText, view: View?) {
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
            fragment.alertDialogEnterCoupon!!.dismiss()
        }

        /**
         * The server result comes back through showCouponstCodeDeleteResult.
         */
        private fun onCouponRemoveClick(text: EditText, fragment: CartFragment, dialog: DialogInterface, which: Int) {
            fragment.cartPresenter!!.deleteCoupons()
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
            dialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun handleGooglePayError(error: Exception?) {
        }

        /**
         * Starts Google Pay. The total is saved and analytics sent only when a grand total exists.
         * The activity is told whether the order is a store pickup, decided by the selected
         * method. The request built by createGooglePaymentRequest is then sent. Errors are shown
         * only while the view still exists.
         */
        private fun onGooglePayButtonClick(fragment: CartFragment, view: View?) {
            UserStore.setSelectedAffirm(false)
            if (fragment.mCartTotal != null && fragment.mCartTotal!!.baseGrandTotal != null) {
                (fragment.requireActivity() as BaseActivity).saveCartTotal(fragment.mCartTotal)
                (fragment.requireActivity() as BaseActivity?)!!
                    .analyticsHelper
                    .eventBeginCheckout(
                        fragment.mCartTotal,
                        fragment.mCartTotal!!.baseGrandTotal,
                        "USD",
                        "Google Pay",
                        fragment.mCartTotal!!.itemQTY,
                        fragment.mCartTotal!!.productItems
                    )
            }
            (fragment.requireActivity() as BaseActivity).setFastGooglePay(true)
            var isPickUp = false
            // Pickup applies only when a method is selected and that method is a store pickup
            // method.
            if (fragment.cartModelBundle != null && fragment.cartModelBundle!!.selectedShippingMethodItem != null && fragment.cartModelBundle!!.selectedShippingMethodItem.isStorePickupMethod) {
                isPickUp = true
            }
            if (isPickUp) {
                (fragment.requireActivity() as BaseActivity)
                    .enableStorePickupFromCart(fragment.cartModelBundle!!.storeForPickUp)
            } else {
                (fragment.requireActivity() as BaseActivity).resetStorePickupFromCart()
            }
            (fragment.requireActivity() as BaseActivity)
                .googlePayClient!!
                .requestPayment(
                    fragment.requireActivity(),
                    fragment.createGooglePaymentRequest(fragment.mCartTotal, isPickUp)
                ) { error: Exception? ->
                    handleGooglePayError(error)
                    if (fragment._binding != null) {
                        error?.message?.let { fragment.showError(it) }
                    }
                }
        }

        /**
         * The readiness answer can arrive after the view is gone, so the button is touched only
         * while the fragment is attached and still has a binding. It is shown and wired only when
         * ready and the app's internal name differs from "VNDS"; otherwise it is hidden.
         */
        private fun onGooglePayReadyResult(
            fragment: CartFragment,
            isReadyToPay: Boolean,
            error: Exception?
        ) {
            if (fragment.isAdded
                && fragment.view != null
                && fragment._binding?.googlePaymentButton != null
            ) {
                if (!"VNDS".equals(
                        fragment.uiConfig.appInternalName,
                        ignoreCase = true
                    ) && isReadyToPay
                ) {
                    fragment._binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                    fragment._binding?.googlePaymentButton?.root?.setOnClickListener { view: View ->
                        onGooglePayButtonClick(
                            fragment,
                            view
                        )
                    }
                    return
                }
                fragment._binding?.googlePaymentButton?.root?.visibility = View.GONE
            }
        }

        private fun onHomeButtonClick(fragment: CartFragment, view: View?) {
            (fragment.requireActivity() as BaseActivity?)!!.openHomePage()
        }

        /**
         * Starts the PayPal flow only with payment clients ready and a grand total above 0.0. The
         * request uses the total text in USD with the intent "authorize" and requires a shipping
         * address. Tokenization errors are shown only while the view exists.
         */
        private fun onPayPalButtonClick(fragment: CartFragment, view: View?) {
            UserStore.setSelectedAffirm(false)
            if (fragment.braintreeReady
                && fragment.mCartTotal != null
                && fragment.mCartTotal!!.baseGrandTotal!! > 0.0
            ) {
                (fragment.requireActivity() as BaseActivity).saveCartTotal(fragment.mCartTotal)
                (fragment.requireActivity() as BaseActivity?)!!
                    .analyticsHelper
                    .eventBeginCheckout(
                        fragment.mCartTotal,
                        fragment.mCartTotal!!.baseGrandTotal,
                        "USD",
                        "PayPal",
                        fragment.mCartTotal!!.itemQTY,
                        fragment.mCartTotal!!.productItems
                    )
                val request = PayPalCheckoutRequest(
                    fragment.mCartTotal!!.baseGrandTotalText.toString()
                )
                request.currencyCode = "USD"
                request.intent = "authorize"
                request.isShippingAddressRequired = true
                val activity =
                    fragment.requireActivity() as BaseActivity?
                activity!!.payPalClient!!
                    .tokenizePayPalAccount(
                        fragment.requireActivity(),
                        request
                    ) { error: Exception? ->
                        handlePayPalError(
                            error
                        )
                        if (fragment._binding != null) {
                            error?.message?.let { fragment.showError(it) }
                        }
                    }
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun handlePayPalError(error: Exception?) {
        }

        /**
         * Pull-to-refresh follows the same rules as refreshPage.
         */
        private fun onSwipeRefresh(fragment: CartFragment) {
            fragment.refreshPage()
        }
    }
}
