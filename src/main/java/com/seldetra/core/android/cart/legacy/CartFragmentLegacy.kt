/*
 * Renders the cart screen from a CartModelBundle that this fragment fills from CartViewModelLegacy
 * results and passes to BaseCartMainAdapter through reloadUI. Data arrives through LiveData
 * observers, RxBus subscribers and CartEventBus. Most handlers update the bundle, then call
 * reloadUI, and call loadCartTotal when the address or shipping choice changed; the new total
 * comes back through showCartTotal. Shipping data passes through showShippingMethods,
 * estimateShippingMethods and checkStoreForPickUp, which fold every store pickup method into one
 * synthetic row and match pickup method codes against store codes. Payment buttons depend on
 * braintreeReady and the latest total, and the RxBus observer is registered only between
 * onCreateView and onDestroyView.
 */
package com.seldetra.core.android.cart.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.CartMainListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.ShippingType
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.hideKeyboard
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.common.showKeyboard
import com.seldetra.core.android.databinding.FragmentCartMainBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CartFragmentLegacy :
    Hilt_CartFragmentLegacy(),
    MainCartView {
    /**
     * Owns the network calls and exposes the cart total, shipping methods, addresses, CMS blocks,
     * loading state and error messages that onViewCreated observes.
     */
    private val viewModel: CartViewModelLegacy by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive outside that
     * window check _binding before touching views.
     */
    private var _binding: FragmentCartMainBinding? = null
    /**
     * Throws outside the view lifetime, so use toolbar, showLoading or hideLoading as models for
     * code that may run late.
     */
    private val binding: FragmentCartMainBinding get() = _binding!!
    /**
     * A single instance, so that the register call in onCreateView and the unregister call in
     * onDestroyView act on the same object.
     */
    private val updateCartMainObserver: UpdateCartMainObserver = UpdateCartMainObserver()
    /**
     * Starts from the activity's Braintree status in initView and is overwritten by the
     * payments_clients_ready event; it controls the PayPal button, the Google Pay check and the
     * pay button container.
     */
    private var braintreeReady: Boolean = false

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var cartEventBus: CartEventBus

    /**
     * Kept so the close icon can dismiss the dialog and so showEnterCouponDialog can refuse to
     * open a second copy while one is showing.
     */
    var alertDialogEnterCoupon: AlertDialog? = null
    /**
     * Shared mutable screen state that almost every method reads or writes; created in initView,
     * and until then the safe calls make those methods do nothing.
     */
    var cartModelBundle: CartModelBundle? = null
    /**
     * Created in initAdapter; reloadUI does nothing while it is null.
     */
    var adapter: BaseCartMainAdapter? = null

    /**
     * Set on the first non-null total so the view-cart analytics event is sent once per fragment
     * instance.
     */
    private var viewCartSend: Boolean = false
    /**
     * Read from the arguments in initView and cleared the first time a total with product items
     * arrives, so the sales token check in showCartTotal runs at most once.
     */
    private var needCheckSalesToken: Boolean = false

    /**
     * Compares the code the user just submitted (viewModel.appliedCoupon) with the coupon on the
     * returned total. On a case-insensitive match with a non-null couponCodeValue it shows the
     * success snackbar and clears appliedCoupon, so later totals do not repeat the message.
     * Example: the user applied "save10" and the total has couponCode "SAVE10" with a value, so
     * the snackbar shows once and appliedCoupon becomes null.
     */
    private fun checkApplayedCard(item: CartTotal?) {
        if (item != null) {
            val couponc = viewModel.appliedCoupon.value
            if (couponc != null && !couponc.equals("", ignoreCase = true)) {
                if (item.couponCodeValue != null && couponc.equals(item.couponCode, ignoreCase = true)) {
                    showSuccessfulAddCouponCode(couponc, item.couponCodeValueText)
                    viewModel.setAppliedCoupon(null)
                }
            }
        }
    }

    /**
     * Fills storeForPickUp when it is empty. A candidate store set by showMyFavoriteStore is
     * promoted when some pickup method's methodCode equals its storeCode, ignoring case; the
     * candidate is then cleared and the method returns. A candidate with no matching method stays
     * for a later call. Example: pickup methods "S1" and "S2" with candidate storeCode "s2" make
     * that store the pickup store.
     */
    private fun checkStoreForPickUp() {
        if (cartModelBundle?.storeForPickUp == null &&
            cartModelBundle?.candidateToStoreForPickUp != null
        ) {
            if (cartModelBundle?.storePickUpShippingMethod != null &&
                cartModelBundle?.storePickUpShippingMethod?.isEmpty() == false
            ) {
                for (item1 in cartModelBundle?.storePickUpShippingMethod!!) {
                    if (item1.methodCode != null) {
                        if (cartModelBundle?.candidateToStoreForPickUp != null &&
                            item1.methodCode.equals(
                                    cartModelBundle?.candidateToStoreForPickUp?.storeCode,
                                    ignoreCase = true,
                                )
                        ) {
                            cartModelBundle?.storeForPickUp =
                                cartModelBundle?.candidateToStoreForPickUp
                            cartModelBundle?.candidateToStoreForPickUp = null
                            return
                        }
                    }
                }
            }
        }
        // Falls back to the favorite store (myStore) only when the candidate step left the pickup
        // store empty, using the same code match, and stops at the first matching method.
        if (cartModelBundle?.storeForPickUp == null && cartModelBundle?.myStore != null) {
            if (cartModelBundle?.storePickUpShippingMethod != null &&
                cartModelBundle?.storePickUpShippingMethod?.isEmpty() == false
            ) {
                for (item in cartModelBundle?.storePickUpShippingMethod!!) {
                    if (cartModelBundle?.myStore != null && item.methodCode != null) {
                        if (item.methodCode.equals(
                                cartModelBundle?.myStore?.storeCode,
                                ignoreCase = true,
                            )
                        ) {
                            cartModelBundle?.storeForPickUp = cartModelBundle?.myStore
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses a default shipping method and syncs the selected flags. Any shippingType other than
     * SHIPPING, including null, draws from the pickup list instead of the full list. After the
     * pickup store is resolved, it redraws and requests a new total with the chosen method.
     */
    private fun estimateShippingMethods() {
        var availableShippingMethodItemTemp: List<ShippingMethodItem>? =
            cartModelBundle?.availableShippingMethod
        val storePickUpShippingMethodTemp = cartModelBundle?.storePickUpShippingMethod
        if (cartModelBundle?.shippingType != ShippingType.SHIPPING) {
            availableShippingMethodItemTemp = storePickUpShippingMethodTemp
        }
        if (availableShippingMethodItemTemp != null && !availableShippingMethodItemTemp.isEmpty()) {
            // The first entry becomes the default only when it is available and nothing is
            // selected yet. An unavailable first entry leaves the selection empty unless the
            // pickup branch below finds a match.
            if (availableShippingMethodItemTemp[0].available == true) {
                if (cartModelBundle?.selectedShippingMethodItem == null) {
                    cartModelBundle
                        ?.setSelectedShippingMethodItem(availableShippingMethodItemTemp[0], isUpdatableItem = false)
                }
            }
            // For store pickup, an available method whose code equals the remembered code
            // overrides the default. The loop does not break, so with several matches the last one
            // wins.
            if (cartModelBundle?.shippingType == ShippingType.STORE_PICKUP) {
                val lastSelectedShippingMethodCode =
                    UserStore.getLastSelectedShippingMethodCode()
                for (shippingMethodItem in availableShippingMethodItemTemp) {
                    if (shippingMethodItem.available == true &&
                        shippingMethodItem.methodCode != null
                    ) {
                        if (shippingMethodItem.methodCode.equals(
                                lastSelectedShippingMethodCode,
                                ignoreCase = true,
                            )
                        ) {
                            cartModelBundle?.setSelectedShippingMethodItem(shippingMethodItem, isUpdatableItem = false)
                        }
                    }
                }
            }
        }
        // Only entries in availableShippingMethod get their selected flags refreshed, not the
        // pickup list. An entry is marked only when it is available and its code matches the
        // selection, ignoring case.
        if (cartModelBundle?.selectedShippingMethodItem != null) {
            for (shippingMethodItem in cartModelBundle?.availableShippingMethod ?: listOf()) {
                shippingMethodItem.selected = false
                if (shippingMethodItem.methodCode != null && shippingMethodItem.available == true) {
                    if (shippingMethodItem.methodCode.equals(cartModelBundle?.selectedShippingMethodItem?.methodCode, ignoreCase = true)
                    ) {
                        shippingMethodItem.selected = true
                    }
                }
            }
        }

        checkStoreForPickUp()

        reloadUI()
        loadCartTotal()
    }

    /**
     * Reads the remote config once per call. The first enabled block with screenId "cart" feeds
     * the top block, and the first enabled block with "sunbit_cart" feeds the second block. A
     * block without a blockId is skipped. Results return through the topBlockListItem and
     * sunbitCMSBLock observers.
     */
    private fun loadCMSBLocks() {
        // Assumes the host is a BaseActivity; with a null remoteConfig no block is requested.
        val config = (activity as BaseActivity).remoteConfig
        val sbitCMSBlock: RCCMSBlock? =
            config
                ?.data
                ?.cmsBlocks
                ?.firstOrNull { it.screenId == "sunbit_cart" && it.isEnabled == true }

        val topCMSBlock: RCCMSBlock? =
            config
                ?.data
                ?.cmsBlocks
                ?.firstOrNull { it.screenId == "cart" && it.isEnabled == true }

        topCMSBlock?.let {
            val blockId = it.blockId ?: return@let
            viewModel.loadTopCmsBlock(blockId)
        }

        sbitCMSBlock?.let {
            val blockId = it.blockId ?: return@let
            viewModel.loadSunbitCmsBlock(blockId)
        }
    }

    /**
     * Used by pull-to-refresh, RxBus and CartEventBus. While viewModel.isDeletionComplete is
     * false, only the CMS blocks reload; the total, pickup stock status and delivery estimate are
     * skipped.
     */
    private fun refreshPage() {
        if (viewModel.isDeletionComplete) {
            loadCartTotal()
            if (UserStore.getInfoPickUpEnabledShipping()) {
                // Pickup stock status is fetched only when the feature flag is on and pickup is
                // the selected method.
                if (cartModelBundle?.isSelectedPickUpMethod() == true) {
                    viewModel.loadPickUpProductsStatus()
                }
            }
            actionEstimateDelivery()
        }
        loadCMSBLocks()
    }

    /**
     * Copies the price, availability and expedited shipping fields of the pickup method whose code
     * matches the chosen store onto the pickup row of the available list, so that row shows that
     * store's values. It returns early when the bundle, the store or either list is missing, and
     * changes nothing when no code matches.
     */
    private fun reloadPickUpMethod() {
        val tempCartModelBundle = cartModelBundle ?: return
        val tempStoreForPickUp = tempCartModelBundle.storeForPickUp ?: return
        val tempStorePieckUpShippingMethod = tempCartModelBundle.storePickUpShippingMethod ?: return
        val tempAvailableShippingMethods = tempCartModelBundle.availableShippingMethod ?: return

        for (item in tempAvailableShippingMethods) {
            if (item.isStorePickupMethod) {
                val pickUpShippingMethod =
                    tempStorePieckUpShippingMethod.firstOrNull {
                        it.methodCode != null &&
                            it.methodCode.equals(tempStoreForPickUp.storeCode, ignoreCase = true)
                    }
                if (pickUpShippingMethod != null) {
                    item.methodCode = pickUpShippingMethod.methodCode
                    item.amount = pickUpShippingMethod.amount
                    item.errorMessage = pickUpShippingMethod.errorMessage
                    item.priceInclTax = pickUpShippingMethod.priceInclTax
                    item.priceExclTax = pickUpShippingMethod.priceExclTax
                    item.available = pickUpShippingMethod.available
                    item.baseAmount = pickUpShippingMethod.baseAmount
                    item.expeditedShippingUse = pickUpShippingMethod.expeditedShippingUse
                    item.expeditedShippingCommonMessage =
                        pickUpShippingMethod.expeditedShippingCommonMessage

                    // Only the first pickup row in the available list is updated.
                    break
                }
            }
        }
    }

    /**
     * Countries arrive first because initView chains address loading after loadMagentoCountries
     * through the countries observer.
     */
    private fun showAddressBookCountries(magentoCountries: List<CountryWithRegions>) {
        cartModelBundle?.magentoCountries = magentoCountries
        showUserAddress()
    }

    /**
     * The empty state and the cart list are shown one at a time; showNormalMode reverses exactly
     * these three views.
     */
    private fun showEmptyMode() {
        binding.cartMainEmpty.visibility = View.VISIBLE
        binding.cartMainEmptyGoShop.visibility = View.VISIBLE
        binding.rvCart.visibility = View.GONE
    }

    private fun showNormalMode() {
        binding.cartMainEmpty.visibility = View.GONE
        binding.cartMainEmptyGoShop.visibility = View.GONE
        binding.rvCart.visibility = View.VISIBLE
    }

    /**
     * The first of the two dollar signs is literal, so code "SAVE10" with value text "5.00" yields
     * "Discount code SAVE10 applied for $5.00".
     */
    private fun showSuccessfulAddCouponCode(
        couponCode: String,
        couponCodeValueText: String?,
    ) {
        (activity as BaseActivity).showSuccessfullySnackBar("Discount code $couponCode applied for $$couponCodeValueText")
    }

    /**
     * Stores the total in the bundle before redrawing so the adapter's rows see it.
     */
    private fun showTotal(total: CartTotal?) {
        cartModelBundle?.cartTotal = total
        reloadUI()
    }

    /**
     * Guests are marked as having loaded addresses and get no address book. For signed-in users,
     * addresses already on the total's magentoUser are handed to the view model (an empty list
     * when there are none); otherwise the profile is fetched from the network. It redraws in every
     * branch.
     */
    private fun showUserAddress() {
        if (UserStore.checkUser()) {
            if (cartModelBundle?.cartTotal != null) {
                if (cartModelBundle?.cartTotal?.magentoUser != null) {
                    cartModelBundle?.addressLoaded = true
                    val magentoUser = cartModelBundle?.cartTotal?.magentoUser
                    viewModel.setUserAddressBook(
                        userAddressBook =
                            if (!magentoUser?.addresses.isNullOrEmpty()) {
                                magentoUser?.addresses ?: listOf()
                            } else {
                                arrayListOf()
                            },
                    )
                } else {
                    viewModel.loadUserProfile()
                }
            } else {
                viewModel.loadUserProfile()
            }
        } else {
            cartModelBundle?.addressLoaded = true
        }
        reloadUI()
    }

    /**
     * Applies an address book. An entry flagged defaultShipping becomes the shipping address and
     * is marked selected; with several such entries the last one wins. Any defaultBilling entry
     * turns useBillingAsShipping off. Without a default, the first entry is used. An empty list
     * leaves the address unset but still marks addresses as loaded.
     */
    private fun showUserAddressBook(userAddressBook: List<AddressBookItem>) {
        if (userAddressBook.isNotEmpty()) {
            cartModelBundle?.userAddressBook = userAddressBook
            cartModelBundle?.userAddressBook?.forEach {
                if (it.defaultShipping == true) {
                    cartModelBundle?.shippingAddress = it
                    it.select = true
                }

                if (it.defaultBilling == true) {
                    cartModelBundle?.useBillingAsShipping = false
                }
            }
            if (cartModelBundle?.shippingAddress == null) {
                cartModelBundle?.shippingAddress = cartModelBundle?.userAddressBook?.getOrNull(0)
            }
        }
        cartModelBundle?.addressLoaded = true
        reloadUI()
    }

    /**
     * Callbacks from the adapter rows. A position of -1 (RecyclerView.NO_POSITION) is ignored in
     * every position-based action.
     */
    var cartMainListener: CartMainListener =
        object : CartMainListener {
            // The view model sends the change; the new total returns through the cartTotal
            // observer.
            override fun actionMinusQTY(position: Int) {
                if (position != -1) {
                    val item = adapter?.getCartProductItem(position)
                    if (item != null) {
                        viewModel.updateQTYForItem(item, UpdateQTYProductAction.MINUS)
                    }
                }
            }

            // Opens product detail by the item's parent SKU, encoded with UtilFunction.encodeSku;
            // items without a parentSku do nothing.
            override fun actionOpenDetail(position: Int) {
                if (position != -1) {
                    val item = adapter?.getCartProductItem(position)
                    val sku = item?.parentSku
                    if (sku != null) {
                        (requireActivity() as BaseActivity).navigation.openProductDetailBySku(requireActivity() as BaseActivity, UtilFunction.encodeSku(sku), false)
                    }
                }
            }

            override fun actionOpenPickupDescription() {
                (requireActivity() as BaseActivity).navigation.openPickupInfoBlockFragment(requireActivity() as BaseActivity)
            }

            override fun actionOpenRewardLearnMore() {
                (requireActivity() as BaseActivity).navigation.openRewardLearnMore(requireActivity() as BaseActivity)
            }

            override fun actionPlusQTY(position: Int) {
                if (position != -1) {
                    val item = adapter?.getCartProductItem(position)
                    if (item != null) {
                        viewModel.updateQTYForItem(item, UpdateQTYProductAction.PLUS)
                    }
                }
            }

            // Reloads only the total and, for pickup, the stock status. Unlike refreshPage it
            // skips the isDeletionComplete check, the delivery estimate and the CMS blocks.
            override fun actionRefreshPage() {
                loadCartTotal()
                if (UserStore.getInfoPickUpEnabledShipping()) {
                    if (cartModelBundle?.isSelectedPickUpMethod() == true) {
                        viewModel.loadPickUpProductsStatus()
                    }
                }
            }

            // Removes the item from the screen before the server confirms. It sends the analytics
            // event, drops the row from the bundle, switches to empty mode and hides every pay
            // button when the last item goes, and only then requests the delete. An item without
            // an itemId is still handled on screen, but no delete request is sent.
            override fun actionRemoveItem(position: Int) {
                if (position != -1) {
                    val deleteItem = adapter?.getCartProductItem(position)
                    val activity = requireActivity() as BaseActivity
                    activity.analyticsHelper.eventRemoveFromCart(
                        deleteItem,
                        "Cart. Main",
                        deleteItem?.qty?.toLong(),
                        deleteItem?.productName,
                        deleteItem?.sku,
                        deleteItem?.price,
                        "USD",
                        deleteItem?.brandName,
                        deleteItem?.color,
                    )
                    val deleteItemId = deleteItem?.itemId
                    if (deleteItemId != null) {
                        // The row is removed from the bundle by the same integer id that is later
                        // sent to deleteItemFromCart.
                        cartModelBundle?.removeProductItemFromUI(deleteItemId.toInt())
                    }

                    if (cartModelBundle?.productItems != null && cartModelBundle?.productItems?.isEmpty() == true) {
                        showEmptyMode()
                    } else {
                        showNormalMode()
                    }

                    reloadUI()

                    if (cartModelBundle?.productItems != null && cartModelBundle?.productItems?.isEmpty() == true) {
                        binding.payButtonsContainer.visibility = View.GONE
                        binding.btnCheckout.visibility = View.GONE
                        binding.btnPaypal.visibility = View.GONE
                        binding.btnAffirm.visibility = View.GONE
                        binding.googlePaymentButton.root.visibility = View.GONE
                    }

                    if (deleteItemId != null) {
                        viewModel.deleteItemFromCart(deleteItemId.toInt())
                    }
                }
            }

            // Stores the chosen address and requests shipping methods for it; the result comes
            // back through the shippingMethods observer to showShippingMethods.
            override fun actionSelectAddress(item: AddressBookItem?) {
                UtilFunction.hideKeyboard(requireActivity())
                if (item != null) {
                    cartModelBundle?.shippingAddress = item
                    viewModel.estimateShippingMethods(item)
                }
            }

            override fun actionSelectCoupons(position: Int) {
                showEnterCouponDialog()
            }

            // Opens the pickup inventory dialog with fresh ArrayList copies of the current stock
            // data and pickup methods, plus an empty params list. The chosen store returns through
            // the action_select_store_for_pickup event handled by needUpdateStorePickInforamtion.
            // Nothing opens when pickup methods were never loaded.
            override fun actionSelectPickUpStore() {
                reloadUI()

                val params = ArrayList<ParamPickUpInventory>()
                val magentoQtyjsonDTOs = cartModelBundle?.qtyjsonDTOs?.let(::ArrayList)
                val storePickUpShippingMethod = cartModelBundle?.storePickUpShippingMethod?.let(::ArrayList)

                if (cartModelBundle?.storePickUpShippingMethod != null) {
                    // 9 is the source that needUpdateStorePickInforamtion listens for
                    (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(
                        9,
                        2,
                        requireActivity() as BaseActivity,
                        null,
                        0,
                        params,
                        magentoQtyjsonDTOs,
                        storePickUpShippingMethod,
                        null,
                    )
                }
            }

            // Sets the pickup flag from the tapped row first; a row without a shipping method
            // clears the flag.
            override fun actionSelectShippingMethod(position: Int) {
                if (position != -1) {
                    val item = adapter?.getCartModelItem(position)
                    val shippingMethodItem = item?.shippingMethodItem
                    if (shippingMethodItem != null) {
                        cartModelBundle?.setSelectedPickUpMethod(shippingMethodItem.isStorePickupMethod)
                    } else {
                        cartModelBundle?.setSelectedPickUpMethod(false)
                    }

                    // A pickup row with no chosen store opens the store picker and returns, so the
                    // selection stays unchanged until a store comes back.
                    if (shippingMethodItem != null &&
                        shippingMethodItem.available == true &&
                        shippingMethodItem.carrierCode != null
                    ) {
                        if (shippingMethodItem.isStorePickupMethod) {
                            if (cartModelBundle?.storeForPickUp == null) {
                                actionSelectPickUpStore()
                                return
                            }
                        }
                    }

                    // Unavailable rows stop here after only the pickup flag was set. An available
                    // row becomes the selection, the flags are synced case-insensitively, and a
                    // new total is requested.
                    if (shippingMethodItem != null && shippingMethodItem.available == true) {
                        if (cartModelBundle?.availableShippingMethod != null) {
                            cartModelBundle?.setSelectedShippingMethodItem(shippingMethodItem, isUpdatableItem = true)
                            for (shippingMethodItem1 in cartModelBundle?.availableShippingMethod ?: listOf()) {
                                shippingMethodItem1.selected = false
                                if (shippingMethodItem1.methodCode != null && shippingMethodItem.methodCode != null) {
                                    if (shippingMethodItem1.available == true) {
                                        if (shippingMethodItem.methodCode.equals(shippingMethodItem1.methodCode, ignoreCase = true)
                                        ) {
                                            shippingMethodItem1.selected = true
                                        }
                                    }
                                }
                            }

                            reloadUI()
                            loadCartTotal()
                        }
                    }
                }
            }

            // Clears the old selection first so estimateShippingMethods picks a default from the
            // list that matches the new type.
            override fun actionSelectShippingType(
                type: ShippingType?,
                position: Int,
            ) {
                if (position != -1) {
                    cartModelBundle?.shippingType = type
                    resetSelectedShippingMethods()
                    estimateShippingMethods()
                }
            }
        }

    /**
     * RxBus subscriber whose handlers run on the main thread; it is active only between
     * onCreateView and onDestroyView.
     */
    inner class UpdateCartMainObserver {
        @Subscribe(tags = [Tag("action_update_cart_main")], thread = EventThread.MAIN_THREAD)
        fun needToUpdateCartMain(event: EventUpdateCartMain?) {
            actionUpdateCartMain()
        }

        @Subscribe(
            tags = [Tag("action_update_total_cart")],
            thread = EventThread.MAIN_THREAD,
        )
        /**
         * A gift card total update goes through refreshPage, so it is ignored while a deletion is
         * pending.
         */
        fun needUpdateCartTotal(event: EventGiftCartUpdateTotal?) {
            refreshPage()
        }

        @Subscribe(
            tags = [Tag("action_select_store_for_pickup")],
            thread = EventThread.MAIN_THREAD,
        )
        /**
         * Applies the chosen store and its stock, then stores the store code as the last selected
         * shipping method code. Pickup method codes are compared with store codes, so
         * estimateShippingMethods and showShippingMethods can later find this store's method by
         * that value.
         */
        fun needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            if (eventSelectStoreForPickUp.source == 9) {
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
                showPickUpProductsStatus(eventSelectStoreForPickUp.magentoQtyjsonDTOs)

                UserStore.setLastSelectedShippingMethodCode(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
            }
        }

        @Subscribe(
            tags = [Tag("payments_clients_ready")],
            thread = EventThread.MAIN_THREAD,
        )
        /**
         * Once a total is loaded, a ready event re-runs showCartTotal to show the pay buttons; a
         * not-ready event only updates the flag. Without a total, either event triggers
         * refreshPage.
         */
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            braintreeReady = eventPaymentClientReady.isReady
            val cartTotal = viewModel.cartTotal.value
            if (cartTotal != null) {
                if (braintreeReady) {
                    showCartTotal(cartTotal)
                }
            } else {
                refreshPage()
            }
        }
    }

    /**
     * Requests shipping methods only when there is an address and the last total has at least one
     * product.
     */
    override fun actionEstimateDelivery() {
        if (cartModelBundle?.shippingAddress != null) {
            if (cartModelBundle?.cartTotal?.productItems != null &&
                cartModelBundle?.cartTotal?.productItems?.isNotEmpty() == true
            ) {
                cartModelBundle?.shippingAddress?.let { viewModel.estimateShippingMethods(it) }
            }
        }
    }

    /**
     * Entry point for the action_update_cart_main event.
     */
    fun actionUpdateCartMain() {
        loadCartTotal()
    }

    override fun confirmClearRewardPoints(value: Boolean?) {
    }

    override fun confirmClearStoreCredit(value: Boolean?) {
    }

    override fun confirmCreateGuestCart(value: String?) {
    }

    /**
     * Theme for the coupon dialog built in showEnterCouponDialog.
     */
    val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    /**
     * Returns null instead of throwing once the view is destroyed.
     */
    val toolbar: SSToolbar?
        get() = if (_binding == null) null else binding.sstoolbar

    /**
     * May run after the view is gone, so it returns early without a binding; it re-enables the
     * pull-to-refresh that showLoading disabled.
     */
    override fun hideLoading() {
        if (_binding == null) return
        binding.progressBar.visibility = View.GONE
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.isEnabled = true
    }

    /**
     * Called once from initView; the adapter gets the row listener plus the activity's HTML and
     * CMS listeners.
     */
    fun initAdapter() {
        adapter =
            BaseCartMainAdapter(
                cartMainListener,
                uiConfig,
                (activity as BaseActivity).htmlTextViewListener,
                (activity as BaseActivity).cmsPageListener,
            )
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvCart, RecyclerView.VERTICAL, false)

        binding.rvCart.addItemDecoration(DividerItemDecoration(binding.root.context))
        binding.rvCart.layoutManager = layoutManager
        binding.rvCart.adapter = adapter
    }

    /**
     * Three outcomes. With a positive base grand total and Braintree ready, it shows PayPal,
     * Affirm when enabled, and checks Google Pay. When ready but the total is zero or missing (for
     * example, 0.0), it hides the alternative payments and labels checkout "CHECK OUT". When not
     * ready, it asks the activity to fetch payment methods.
     */
    fun initPay() {
        val cartTotalLocal = viewModel.cartTotal.value

        if (cartTotalLocal != null &&
            cartTotalLocal.baseGrandTotal != null &&
            cartTotalLocal.baseGrandTotal!! > 0 && braintreeReady
        ) {
            binding.btnPaypal.visibility = View.VISIBLE
            binding.btnCheckout.text = "Continue to Checkout"
            if (UserStore.getEnabledAffirm()) binding.btnAffirm.visibility = View.VISIBLE
            startAndroidPayCheckout()
        } else if (braintreeReady) {
            binding.btnPaypal.visibility = View.GONE
            binding.btnAffirm.visibility = View.GONE
            binding.googlePaymentButton.root.visibility = View.GONE
            binding.btnCheckout.text = "Check out".uppercase(Locale.US)
        } else {
            (requireActivity() as BaseActivity).fetchPaymentMethods()
        }
    }

    /**
     * Order matters: the bundle exists before the listeners and loads that write into it, and the
     * adapter exists before the first loadCartTotal result can be drawn.
     */
    fun initView(view: View) {
        cartModelBundle = CartModelBundle()
        cartModelBundle?.uiConfig = uiConfig
        // Defaults to false when the argument is absent.
        needCheckSalesToken = requireArguments()?.getBoolean(ARG_CHECK_SALES_TOKEN, false) ?: false
        setupListener()
        UtilFunction.setupParent(requireActivity(), view)

        braintreeReady = (requireActivity() as BaseActivity).getBraintreeStatus()

        binding.swipe.setOnRefreshListener { refreshPage() }
        // Countries feed showAddressBookCountries, which then starts address loading through
        // showUserAddress.
        observe(viewModel.countries) { countryWithRegions ->
            showAddressBookCountries(countryWithRegions)
        }

        initAdapter()
        loadCartTotal()
        viewModel.loadMagentoCountries()
        viewModel.loadFavoriteStore()
        // Pickup stock status is requested at start regardless of the selected method, unlike
        // refreshPage.
        viewModel.loadPickUpProductsStatus()

        binding.cartMainEmptyGoShop.setOnClickListener {
            (requireActivity() as BaseActivity).openHomePage()
        }
        loadCMSBLocks()
    }

    /**
     * Sends the current address and selected method, either of which may be null; the total
     * returns through the cartTotal observer.
     */
    fun loadCartTotal() {
        val addressItem = cartModelBundle?.shippingAddress
        viewModel.loadCartTotal(
            addressItem,
            cartModelBundle?.selectedShippingMethodItem,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCartMainBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // Registered here and unregistered in onDestroyView, so handlers run only while a binding
        // exists.
        RxBus.get().register(updateCartMainObserver)
        return rootView
    }

    override fun onDestroyView() {
        // Unregistered before the binding is cleared, so no RxBus handler can reach a null
        // binding.
        RxBus.get().unregister(updateCartMainObserver)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Stops any refresh animation so the spinner does not stay on screen when the fragment
     * returns.
     */
    override fun onPause() {
        if (_binding != null && binding.swipe != null) {
            binding.swipe.isRefreshing = false
            binding.swipe.destroyDrawingCache()
            binding.swipe.clearAnimation()
        }
        super.onPause()
    }

    /**
     * Wires all view model observers after initView has created the bundle they write into.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observe(viewModel.topBlockListItem) { cmsBlockListItems ->
            cartModelBundle?.cmsBlockTopListItems = cmsBlockListItems
            reloadUI()
        }
        observe(viewModel.sunbitCMSBLock) { cmsBlockListItems ->
            cartModelBundle?.cmsBlockSunbitListItems = cmsBlockListItems
            reloadUI()
        }
        observe(viewModel.userAddressBook) { userAddressBook ->
            showUserAddressBook(userAddressBook ?: emptyList())
        }
        observe(viewModel.errorMessage) { errorMessage ->
            showError(errorMessage)
        }

        observe(viewModel.cartTotal) { total ->
            showCartTotal(total)
        }

        // Any refresh state other than 1 re-estimates shipping for the current address, or only
        // reloads the total when there is no address.
        observe(
            viewModel.shippingMethodsRefresh,
        ) { refreshState ->
            if (refreshState != 1) {
                val shippingAddress = cartModelBundle?.shippingAddress
                if (shippingAddress != null) {
                    viewModel.estimateShippingMethods(shippingAddress)
                } else {
                    loadCartTotal()
                }
            }
        }

        observe(viewModel.isLoading) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        observe(viewModel.shippingMethods) { shippingMethods ->
            showShippingMethods(shippingMethods)
        }
        // Each estimateDelivery emission re-runs method selection with the lists already in the
        // bundle.
        observe(viewModel.estimateDelivery) {
            estimateShippingMethods()
        }
        observe(viewModel.reloadCart) {
            loadCartTotal()
        }
        observe(viewModel.pickProductStatus) { status ->
            showPickUpProductsStatus(status.qtyjson)
        }
        observe(viewModel.storeLocator) { storeLocator ->
            showMyFavoriteStore(storeLocator.favoriteStore, storeLocator.storeLocators)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // both event types lead to refreshPage.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is CartBusEvent.RefreshCart -> refreshPage()
                is CartBusEvent.CartMergeComplete -> refreshPage()
            }
        }
    }

    /**
     * Passes the bundle's derived cartModelItems to the adapter; how rows are built from the
     * bundle is decided inside CartModelBundle.
     */
    fun reloadUI() {
        val adapter = this.adapter
        if (adapter != null && cartModelBundle != null) {
            adapter.updateProductItemList(cartModelBundle?.cartModelItems)
        }
    }

    /**
     * Clears both the selected method and the pickup flag, which estimateShippingMethods needs in
     * order to choose a new default.
     */
    fun resetSelectedShippingMethods() {
        cartModelBundle?.setSelectedShippingMethodItem(null, false)
        cartModelBundle?.setSelectedPickUpMethod(false)
    }

    /**
     * Every checkout button records in UserStore whether Affirm was chosen, and each opens
     * checkout only when a total is loaded. PayPal also needs Braintree ready and a positive base
     * grand total. Affirm visibility and its click handler are set once here from the feature
     * flag.
     */
    fun setupListener() {
        binding.btnCheckout.setOnClickListener {
            UserStore.setSelectedAffirm(false)
            val total = viewModel.cartTotal.value
            if (total != null) {
                (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                    requireActivity() as BaseActivity,
                    total,
                    PreSelectedPaymentType.ALL,
                )
            }
        }
        binding.btnPaypal.setOnClickListener {
            UserStore.setSelectedAffirm(false)
            if (braintreeReady) {
                val total = viewModel.cartTotal.value
                if (total != null && total.baseGrandTotal != null && total.baseGrandTotal!! > 0) {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
                    (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                        requireActivity() as BaseActivity,
                        total,
                        PreSelectedPaymentType.PAYPAL,
                    )
                }
            }
        }

        if (UserStore.getEnabledAffirm()) {
            binding.btnAffirm.visibility = View.VISIBLE
            binding.btnAffirm.setOnClickListener {
                UserStore.setSelectedAffirm(true)
                val total = viewModel.cartTotal.value
                if (total != null) {
                    (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                        requireActivity() as BaseActivity,
                        total,
                        PreSelectedPaymentType.AFFIRM,
                    )
                }
            }
        } else binding.btnAffirm.visibility = View.GONE
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, false, true, false)
        binding.sstoolbar.showShadow(false, true)
    }

    /**
     * Renders a total. A fastCartType of 1 starts cart recovery instead of rendering. While a
     * deletion is pending, the total is ignored. Otherwise it updates the coupon message, errors,
     * pay buttons, product list, empty state, coupon flag and item count, then redraws.
     */
    override fun showCartTotal(total: CartTotal?) {
        if (!viewCartSend && total != null) {
            viewCartSend = true
            (requireActivity() as BaseActivity).analyticsHelper.eventViewCart(total)
        }

        // showRecoveryCartTotal feeds back only recovered totals whose non-null fastCartType is
        // not 1, so this branch does not loop.
        if (total != null && total.fastCartType != null &&
            total.fastCartType == 1
        ) {
            viewModel.recoveryCart()
        } else if (viewModel.isDeletionComplete) {
            checkApplayedCard(total)
            showTotal(total)
            if (total != null) {
                var hasErrorItem = false
                if (total.productItems != null) {
                    for (cartProductItem in total.productItems!!) {
                        if (cartProductItem.isHasError == true) {
                            hasErrorItem = true
                        }
                    }
                }

                // A total with paymentAllowed false is treated like an item error: a snackbar
                // shows and every pay button is hidden.
                if (total.paymentAllowed != null && !total.paymentAllowed!!) {
                    showErrorDisableCheckout()
                    hasErrorItem = true //disable checkout
                }

                // Example: itemQTY 3 with no errors shows the container (when Braintree is ready)
                // and runs initPay; itemQTY 0 or null, or any error, hides all pay buttons.
                if ((total.itemQTY ?: 0) > 0 && !hasErrorItem) {
                    if (braintreeReady) {
                        binding.payButtonsContainer.visibility = View.VISIBLE
                        binding.btnPaypal.visibility = View.VISIBLE

                        binding.btnCheckout.visibility = View.VISIBLE
                        if (UserStore.getEnabledAffirm()) binding.btnAffirm.visibility = View.VISIBLE
                    }
                    initPay()
                } else {
                    binding.payButtonsContainer.visibility = View.GONE
                    binding.btnCheckout.visibility = View.GONE
                    binding.btnPaypal.visibility = View.GONE
                    binding.btnAffirm.visibility = View.GONE
                    binding.googlePaymentButton.root.visibility = View.GONE
                }

                if (total.productItems != null) {
                    // Runs on the first total that has a product list. An empty cart, or a cart
                    // missing the SKU of the first raffle sales token, makes the activity
                    // reactivate the token and returns early. Returning early skips the product
                    // list update, the coupon flag and the count update.
                    if (needCheckSalesToken) {
                        needCheckSalesToken = false
                        val rafflePushSalesTokenList =
                            (requireActivity() as BaseActivity)
                                .getRafflePushSalesTokens()
                        if (total.productItems != null && total.productItems?.size == 0) {
                            (requireActivity() as BaseActivity).reactivateSalesToken()
                            return
                        } else if (rafflePushSalesTokenList != null &&
                            !rafflePushSalesTokenList.isEmpty() &&
                            rafflePushSalesTokenList[0].sku != null
                        ) {
                            var reactivate = true
                            // Reactivation is needed unless some cart item's SKU equals the first
                            // token's SKU, ignoring case.
                            for (productItem in total.productItems ?: listOf()) {
                                if (productItem.sku.equals(rafflePushSalesTokenList[0].sku, ignoreCase = true)
                                ) {
                                    reactivate = false
                                }
                            }
                            if (reactivate) {
                                (requireActivity() as BaseActivity).reactivateSalesToken()
                                return
                            }
                        }
                    }

                    cartModelBundle?.productItems = total.productItems
                    reloadUI()
                    if (total.productItems != null && total.productItems?.isEmpty() == true) {
                        showEmptyMode()
                    } else {
                        showNormalMode()
                    }
                } else {
                    showEmptyMode()
                }

                // This flag decides whether the coupon dialog offers the Remove Code button.
                val isHasCouponCode =
                    total.couponCode != null && !total.couponCode.equals("", ignoreCase = true)
                viewModel.setIsHasCouponCode(isHasCouponCode)
                UserStore.setCartTotalItem(if (total.itemQTY != null) total.itemQTY!! else 0)

                // Tells the toolbar to refresh through RxBus after the stored item count changes.
                RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
            } else {
                binding.payButtonsContainer.visibility = View.GONE
            }
            cartModelBundle?.cartTotal = total
            reloadUI()
            // Item count and toolbar badge update for every total other than a fast cart of type
            // 1.
            if (total != null &&
                (total.fastCartType == null || total.fastCartType != 1)
            ) {
                UserStore.setCartTotalItem(if (total.itemQTY != null) total.itemQTY!! else 0)
                updateProductCount()
            }
        }
    }

    override fun showConfirmApplyRewardsPoint(value: Boolean?) {
    }

    override fun showConfirmApplyStoreCredit(value: Boolean?) {
    }

    override fun showConfirmResetCart() {
    }

    override fun showConfirmUpdateCartProduct(cartProductItem: ProductItem?) {
    }

    /**
     * Only a successful coupon add reloads the total; the success snackbar then comes from
     * checkApplayedCard.
     */
    override fun showCouponsCodeResult(isAdding: Boolean) {
        if (isAdding) {
            loadCartTotal()
        }
    }

    /**
     * Only a successful coupon removal reloads the total.
     */
    override fun showCouponstCodeDeleteResult(isDeleted: Boolean) {
        if (isDeleted) {
            loadCartTotal()
        }
    }

    override fun showCreatedOrder(orderId: FinalConfirmationModel?) {
    }

    override fun showCreditCardList(list: List<SubscriptionCardsDTO>?) {
    }

    /**
     * Builds a non-cancelable coupon dialog, pre-filled with the cart's current coupon. Apply
     * stores the code as appliedCoupon before sending it, so checkApplayedCard can confirm it on
     * the next total. Remove Code appears only when the last total had a coupon.
     */
    fun showEnterCouponDialog() {
        if (alertDialogEnterCoupon?.isShowing == true) {
            return
        }

        val constrainLayout =
            requireActivity().layoutInflater.inflate(
                R.layout.seldetra_edittext_dialog,
                null,
            )
        val etText = constrainLayout.findViewById<EditText>(R.id.et_text)
        val tvTitle = constrainLayout.findViewById<TextView>(R.id.title)
        val btnClose = constrainLayout.findViewById<ImageView>(R.id.close)
        val dialogBox: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), dialogTheme)
        dialogBox.setCancelable(false)

        tvTitle.text = getString(R.string.coupon_pop_up_title)
        val couponFromCart: String? = viewModel.cartTotal.value?.couponCode
        if (viewModel.cartTotal.value != null &&
            couponFromCart != null &&
            couponFromCart.isNotEmpty()
        ) {
            etText.setText(couponFromCart)
        }

        dialogBox.setView(constrainLayout).let {
            it.setPositiveButton("Apply") { dialog, _ ->
                val couponCode = etText.text.toString()
                // Apply with an empty field only closes the dialog.
                if (couponCode.isNotEmpty()) {
                    viewModel.setAppliedCoupon(couponCode)
                    viewModel.applyPromoCode(couponCode)
                }
                hideKeyboard(etText)
                dialog.dismiss()
            }
            if (viewModel.isHasCouponCode.value == true) {
                it.setNegativeButton("Remove Code") { dialog, _ ->
                    viewModel.deletePromoCode()
                    hideKeyboard(etText)
                    dialog.dismiss()
                }
            }

            // Because the dialog is not cancelable, the close icon is the only way out without
            // Apply or Remove Code.
            btnClose.setOnClickListener {
                hideKeyboard(etText)
                alertDialogEnterCoupon?.dismiss()
            }

            val dialog = it.create()
            alertDialogEnterCoupon = dialog
            dialog.show()
        }

        // Shows the keyboard for the new dialog layout right away.
        showKeyboard(constrainLayout)
        constrainLayout.requestFocus()
    }

    override fun showError(errorMessage: String?) {
        if (errorMessage != null) {
            (activity as BaseActivity).showErrorSnackBar(errorMessage)
        }
    }

    /**
     * Shown by showCartTotal when the total does not allow payment.
     */
    fun showErrorDisableCheckout() {
        val text = getString(R.string.disable_checkout_text)
        (activity as BaseActivity).showErrorSnackBar(text)
    }

    /**
     * A successful gift card is logged to analytics before the total reloads.
     */
    override fun showGiftCardCodeResult(isAdding: Boolean) {
        if (isAdding) {
            (requireActivity() as BaseActivity).analyticsHelper.eventUsedGiftCard()
            loadCartTotal()
        }
    }

    /**
     * Disables pull-to-refresh until hideLoading, and returns early when the view is gone.
     */
    override fun showLoading() {
        if (_binding == null) return
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.isEnabled = false
    }

    /**
     * Stores the favorite store when present. If no pickup store is set and a last code is
     * remembered, the locator with that store code becomes the candidate; with several matches the
     * last one wins. It then promotes a store, copies its pickup pricing, redraws and reloads the
     * total.
     */
    override fun showMyFavoriteStore(
        favoriteStore: StoreLocatorItems?,
        storeLocators: List<StoreLocatorItems>?,
    ) {
        favoriteStore?.let { cartModelBundle?.myStore = it }
        if (cartModelBundle?.storeForPickUp == null) {
            if (!UserStore.getLastSelectedShippingMethodCode().equals("", ignoreCase = true) &&
                storeLocators != null &&
                storeLocators.isNotEmpty()
            ) {
                val lastSelectedMethodCode = UserStore.getLastSelectedShippingMethodCode()
                for (storeLocator in storeLocators) {
                    if (storeLocator.storeCode.equals(lastSelectedMethodCode, ignoreCase = true)
                    ) {
                        cartModelBundle?.candidateToStoreForPickUp = storeLocator
                    }
                }
            }
        }
        checkStoreForPickUp()
        reloadPickUpMethod()
        reloadUI()
        loadCartTotal()
    }

    override fun showNeedToUpgradeDialog(url: String?) {
        (requireActivity() as BaseActivity)
            .showOpenAppStorePageDialog(
                requireActivity(),
                url,
                247,
            )
    }

    override fun showPaymentNonce(dto: PaymentNonceDTO?) {
    }

    /**
     * Stored for the adapter; stock status has no effect on method selection here.
     */
    override fun showPickUpProductsStatus(qtyjsonDTOs: List<MagentoQtyjsonDTO>?) {
        cartModelBundle?.qtyjsonDTOs = qtyjsonDTOs
        reloadUI()
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {
    }

    /**
     * Passes on only totals with a non-null fastCartType other than 1; a null type is dropped.
     */
    override fun showRecoveryCartTotal(item: CartTotal?) {
        if (item != null && item.fastCartType != null &&
            item.fastCartType != 1
        ) {
            showCartTotal(item)
        }
    }

    override fun showSavedBillingAddress() {
    }

    /**
     * Splits methods into regular and pickup lists and appends one synthetic "Store Pickup" row
     * that stands for all pickup methods. The row is available only if every pickup method is; it
     * takes the last non-empty error. When a pickup code matches the remembered code, it takes
     * that method's values. Example: flatrate, pickup A available, and pickup B unavailable with
     * "Out of stock" give [flatrate, Store Pickup unavailable with "Out of stock"], or A's values
     * if A was last chosen.
     */
    override fun showShippingMethods(shippingMethods: List<ShippingMethodItem>?) {
        val storePickupId = "pickupstore"
        val storePickupTitle = "Store Pickup"

        val availableShippingMethodItems = ArrayList<ShippingMethodItem>()
        val pickupShippingMethodItems = ArrayList<ShippingMethodItem>()

        for (shippingMethodItem in shippingMethods ?: emptyList()) {
            // A pickup method without a carrierCode is treated as a regular method.
            if (shippingMethodItem.carrierCode != null &&
                shippingMethodItem.isStorePickupMethod
            ) {
                pickupShippingMethodItems.add(shippingMethodItem)
            } else {
                availableShippingMethodItems.add(shippingMethodItem)
            }
        }

        if (pickupShippingMethodItems.isNotEmpty()) {
            var available = true
            var errorMessage = ""
            for (shippingMethodItem in pickupShippingMethodItems) {
                // Positional destructuring depends on the order of ShippingMethodItem's componentN
                // functions; reordering its properties changes which values are read here and
                // below.
                val (_, _, _, _, _, _, _, available1, errorMessage1) = shippingMethodItem
                if (available1 != true) {
                    available = false
                    if (errorMessage1 != null && !errorMessage1.equals("", ignoreCase = true)) {
                        errorMessage = errorMessage1
                    }
                }
            }

            val pickUpShippingMethodItem = ShippingMethodItem()
            pickUpShippingMethodItem.carrierCode = storePickupId
            pickUpShippingMethodItem.carrierTitle = storePickupTitle
            pickUpShippingMethodItem.methodCode = ""
            pickUpShippingMethodItem.errorMessage = errorMessage
            pickUpShippingMethodItem.methodTitle = storePickupTitle
            pickUpShippingMethodItem.available = available
            pickUpShippingMethodItem.amount = 0.0
            pickUpShippingMethodItem.baseAmount = 0.0
            pickUpShippingMethodItem.priceExclTax = 0.0
            pickUpShippingMethodItem.priceInclTax = 0.0

            val lastSelectedMethodCode = UserStore.getLastSelectedShippingMethodCode()
            for (shippingMethodItem in pickupShippingMethodItems) {
                // With several pickup methods matching the remembered code, the last one's values
                // are kept.
                val (_, _, methodCode1, _, _, amount1, baseAmount1, available1, errorMessage1, priceExclTax1, priceInclTax1, expeditedShippingUse1, _, _, _, expeditedShippingCommonMessage1) = shippingMethodItem
                if (methodCode1 != null &&
                    methodCode1.equals(
                            lastSelectedMethodCode,
                            ignoreCase = true,
                        )
                ) {
                    pickUpShippingMethodItem.methodCode = methodCode1
                    pickUpShippingMethodItem.amount = amount1
                    pickUpShippingMethodItem.errorMessage = errorMessage1
                    pickUpShippingMethodItem.priceInclTax = priceInclTax1
                    pickUpShippingMethodItem.priceExclTax = priceExclTax1
                    pickUpShippingMethodItem.available = available1
                    pickUpShippingMethodItem.baseAmount = baseAmount1
                    pickUpShippingMethodItem.expeditedShippingUse = expeditedShippingUse1
                    pickUpShippingMethodItem.expeditedShippingCommonMessage =
                        expeditedShippingCommonMessage1
                }
            }
            // The synthetic pickup row always comes after every regular method.
            availableShippingMethodItems.add(pickUpShippingMethodItem)
        }

        // Both lists are replaced wholesale before re-selection runs.
        cartModelBundle?.availableShippingMethod = availableShippingMethodItems
        cartModelBundle?.storePickUpShippingMethod = pickupShippingMethodItems
        estimateShippingMethods()
    }

    override fun showSuccesfullAddToMineCart(cartProductItem: ProductItem?) {
    }

    /**
     * Asks the Google Pay client asynchronously and shows the button only when it is ready. The
     * click sends the begin-checkout analytics event, passes the pickup store state to the
     * activity and opens checkout with Google Pay preselected.
     */
    fun startAndroidPayCheckout() {
        if (braintreeReady) {
            (requireActivity() as BaseActivity).getGooglePayClient()?.isReadyToPay(
                requireActivity(),
            ) { result ->
                val isReadyToPay = result is GooglePayReadinessResult.ReadyToPay
                // The readiness result can arrive after the view is destroyed, so it touches views
                // only while the fragment is attached and bound.
                if (isAdded && view != null && _binding?.googlePaymentButton != null) {
                    val showGooglePay =
                        if (uiConfig.appInternalName.equals("VNDS", ignoreCase = true)) false else isReadyToPay
                    if (showGooglePay) {
                        binding.googlePaymentButton.root.visibility = View.VISIBLE
                        binding.googlePaymentButton.root.setOnClickListener {
                            UserStore.setSelectedAffirm(false)
                            val total = viewModel.cartTotal.value
                            if (total != null && total.baseGrandTotal != null) {
                                (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
                                (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                                    total,
                                    total.baseGrandTotal,
                                    "USD",
                                    "Google Pay",
                                    total.itemQTY,
                                    total.productItems,
                                )
                            }
                            // The activity is told the pickup store only when the selected method
                            // is a pickup method; otherwise pickup is reset before checkout.
                            if (cartModelBundle?.selectedShippingMethodItem != null &&
                                cartModelBundle?.selectedShippingMethodItem?.isStorePickupMethod == true
                            ) {
                                cartModelBundle?.storeForPickUp?.let { storeForPickUp ->
                                    (requireActivity() as BaseActivity).enableStorePickupFromCart(storeForPickUp)
                                }
                            } else {
                                (requireActivity() as BaseActivity).resetStorePickupFromCart()
                            }
                            val cartTotal = viewModel.cartTotal.value
                            if (cartTotal != null) {
                                (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                                    requireActivity() as BaseActivity,
                                    cartTotal,
                                    PreSelectedPaymentType.GOOGLE_PAY,
                                )
                            }
                        }
                    } else {
                        binding.googlePaymentButton.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun startRefreshPage() {
    }

    override fun updateProductCount() {
        (requireActivity() as BaseActivity).updateProductCount(binding.sstoolbar)
    }

    /**
     * Stores the chosen store, copies its pickup pricing, then selects the available pickup row
     * whose code matches the store code and clears every other flag. This comparison is
     * case-sensitive, unlike the other code matches here. A null store only redraws.
     */
    fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            cartModelBundle?.storeForPickUp = storeLocatorItems
            reloadPickUpMethod()
            for (shippingMethodItem in cartModelBundle?.availableShippingMethod ?: listOf()) {
                if (shippingMethodItem.available == true &&
                    shippingMethodItem.methodCode != null
                ) {
                    if (shippingMethodItem.isStorePickupMethod &&
                        shippingMethodItem.methodCode.equals(storeLocatorItems.storeCode, ignoreCase = false)
                    ) {
                        // The selection is marked updatable here, as it is for a user tap, unlike
                        // the automatic defaults in estimateShippingMethods.
                        cartModelBundle?.setSelectedShippingMethodItem(shippingMethodItem, isUpdatableItem = true)
                        shippingMethodItem.selected = true
                    } else {
                        shippingMethodItem.selected = false
                    }
                } else {
                    shippingMethodItem.selected = false
                }
            }
            loadCartTotal()
        }
        reloadUI()
    }

    companion object {
        const val ARG_CHECK_SALES_TOKEN: String = "arg_check_sal_tok"
        const val TAG: String = "tag_card_main"

        /**
         * The flag set here is read back by initView to decide whether showCartTotal runs the
         * sales token check.
         */
        fun newInstance(needCheckSalesToken: Boolean): CartFragmentLegacy {
            val bundle = Bundle()
            bundle.putBoolean(ARG_CHECK_SALES_TOKEN, needCheckSalesToken)
            val cartFragment = CartFragmentLegacy()
            cartFragment.setArguments(bundle)
            return cartFragment
        }
    }
}
