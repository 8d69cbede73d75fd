/*
 * Confirmation screen that places a checkout order once device data has been collected, then shows
 * the result and clears the local cart. Factory methods store the payment kind in the arguments.
 * onCreateView reads them and builds the presenter and adapter. onViewCreated picks the Kount or
 * Braintree collector from remote config, and both collectors end in putOrderWithCountSessionId,
 * which picks one order path by priority. The presenter answers through MainCartView:
 * showPaymentNonce finishes the saved-card path, showCreatedOrder handles success, and showError
 * leaves the screen. savedSessionId and savedDeviceData carry collector output across the
 * asynchronous saved-card nonce lookup.
 */
package com.seldetra.core.android.order.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.card.CardNonce
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.DeviceDataModel
import com.seldetra.core.android.common.PaymentFragmentUtils
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCartOrderConfirmationBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.order.model.OrderViewModel
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.OrderDataItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.kount.api.KountSDK
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class BaseCartOrderConfirmationFragment : Hilt_BaseCartOrderConfirmationFragment(), MainCartView {

    companion object {
        const val TAG = "tag_cart_order_confirmation_screen"

        /**
         * Argument keys are read back in onCreateView with defaults, so a key that a factory
         * leaves out reads as false, null or an empty string; for example newFreeInstance sets no
         * ARG_NONCE, so paymentMethodNonce stays null.
         */
        const val ARG_NONCE = "arg_nonce"
        const val ARG_IS_FREE = "arg_is_free"
        const val ARG_SAVE_CARD_FOR_LATE = "arg_save_card_for_late"
        const val ARG_SAVED_CARD = "arg_saved_card"

        const val ARG_IS_AFFIRM = "arg_is_affirm"
        const val ARG_AFFIRM_TOKEN = "arg_affirm_token"

        /**
         * Carries no nonce and is neither free nor Affirm, so putOrderWithCountSessionId skips the
         * nonce branch and takes the saved-card branch, which first asks the presenter for a nonce
         * by the card's public hash.
         */
        @JvmStatic
        fun newInstanceSavedCart(savedCard: SubscriptionCardDTO?): BaseCartOrderConfirmationFragment = BaseCartOrderConfirmationFragment().apply {
            arguments = bundleOf(
                ARG_NONCE to null,
                ARG_IS_FREE to false,
                ARG_IS_AFFIRM to false,
                ARG_SAVE_CARD_FOR_LATE to false,
                ARG_SAVED_CARD to savedCard,
            )
        }

        /**
         * The caller must pass a non-null savecardForLate; a null throws NullPointerException
         * here, while the fragment is being built. The nonce must be a CardNonce,
         * PayPalAccountNonce or GooglePayCardNonce, or the order path falls through to backScreen.
         */
        @JvmStatic
        fun newInstance(paymentMethodNonce: PaymentMethodNonce, savecardForLate: Boolean?): BaseCartOrderConfirmationFragment = BaseCartOrderConfirmationFragment().apply {
            arguments = bundleOf(
                ARG_NONCE to paymentMethodNonce,
                ARG_IS_FREE to false,
                ARG_IS_AFFIRM to false,
                ARG_SAVE_CARD_FOR_LATE to savecardForLate!!
            )
        }

        /**
         * With no nonce and no saved card, putOrderWithCountSessionId reaches the free branch and
         * calls putFreeOrder.
         */
        @JvmStatic
        fun newFreeInstance(): BaseCartOrderConfirmationFragment = BaseCartOrderConfirmationFragment().apply {
            arguments = bundleOf(
                ARG_IS_FREE to true,
                ARG_IS_AFFIRM to false,
                ARG_SAVE_CARD_FOR_LATE to false,
            )
        }

        /**
         * The token may be null; onCreateView reads it with getString(key, ""), which returns the
         * default for a null mapping, so a null token is sent as an empty string.
         */
        @JvmStatic
        fun newAffirmInstance(affirmToken: String?): BaseCartOrderConfirmationFragment {
            return BaseCartOrderConfirmationFragment().apply {
                arguments = bundleOf(
                    ARG_IS_FREE to false,
                    ARG_IS_AFFIRM to true,
                    ARG_SAVE_CARD_FOR_LATE to false,
                    ARG_AFFIRM_TOKEN to affirmToken
                )
            }
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if it is read outside
     * that window, for example from a late callback.
     */
    private var _binding: FragmentCartOrderConfirmationBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so its LiveData survives configuration changes but not removal of
     * the fragment.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    /// ///////////////////////////////////////////////////////////////////////////
    // Presenter
    /// ///////////////////////////////////////////////////////////////////////////

    private var cartPresenter: CartPresenter? = null

    /// ///////////////////////////////////////////////////////////////////////////
    // Arguments
    /// ///////////////////////////////////////////////////////////////////////////

    private var paymentMethodNonce: PaymentMethodNonce? = null

    /**
     * These four are nullable only until onCreateView fills them from the arguments.
     * putOrderWithCountSessionId unwraps isFree and isAffirm with !!, so it must not run before
     * onCreateView.
     */
    private var isFree: Boolean? = null
    private var isAffirm: Boolean? = null
    private var affirmToken: String? = null
    private var savecardForLate: Boolean? = null

    private var savedCard: SubscriptionCardDTO? = null

    /**
     * Hold the collector's session id and raw device data while the saved-card nonce is fetched,
     * because the order is placed later in showPaymentNonce rather than in the collector callback.
     */
    private var savedSessionId: String? = null
    private var savedDeviceData: String? = null

    /// ///////////////////////////////////////////////////////////////////////////
    // Activities
    /// ///////////////////////////////////////////////////////////////////////////

    private var baseActivity: BaseActivity? = null

    /// ///////////////////////////////////////////////////////////////////////////
    // Navigation
    /// ///////////////////////////////////////////////////////////////////////////

    private var baseNavigator: BaseNavigator? = null

    /// ///////////////////////////////////////////////////////////////////////////
    // Adapter
    /// ///////////////////////////////////////////////////////////////////////////

    private var adapter: BaseOrderFinalConfirmationAdapter? = null

    /// ///////////////////////////////////////////////////////////////////////////
    // Local data
    /// ///////////////////////////////////////////////////////////////////////////

    private var isGoogleReviewShowed = true

    /**
     * Used only to parse the Braintree device-data JSON for its session id.
     */
    @Inject lateinit var moshi: Moshi

    /// ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    /// ///////////////////////////////////////////////////////////////////////////

    fun getPaymentMethodNonce(): PaymentMethodNonce? {
        return paymentMethodNonce
    }

    /**
     * A true value suppresses the in-app review prompt in showCreatedOrder. onCreateView
     * overwrites it from UserStore, so a value set earlier does not last.
     */
    fun setGoogleReviewShowed(isGoogleReviewShowed: Boolean) {
        this.isGoogleReviewShowed = isGoogleReviewShowed
    }

    fun isGoogleReviewShowed(): Boolean {
        return isGoogleReviewShowed
    }

    /**
     * onCreateView reads the nonce from the arguments again, so a value set before the view is
     * created is replaced.
     */
    fun setPaymentMethodNonce(paymentMethodNonce: PaymentMethodNonce?) {
        this.paymentMethodNonce = paymentMethodNonce
    }

    /**
     * The view lifecycle owner exists before this runs, so the observer can be registered here.
     * LiveData delivers values only once the view is started, which is after initAdapter, so the
     * adapter?. calls find an adapter. The host must be a BaseActivity; the cast and the !! on it
     * throw otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCartOrderConfirmationBinding.inflate(inflater, container, false)
        val view = binding.root
        UtilFunction.setupParent(activity, view)
        baseActivity = activity as BaseActivity?
        baseNavigator = baseActivity!!.navigation
        cartPresenter = CartPresenter(this, baseActivity)
        paymentMethodNonce = BundleCompat.getParcelable(requireArguments(), ARG_NONCE, PaymentMethodNonce::class.java)
        isFree = requireArguments().getBoolean(ARG_IS_FREE, false)
        isAffirm = requireArguments().getBoolean(ARG_IS_AFFIRM, false)
        affirmToken = requireArguments().getString(ARG_AFFIRM_TOKEN, "")
        savecardForLate = requireArguments().getBoolean(ARG_SAVE_CARD_FOR_LATE, false)
        savedCard = BundleCompat.getParcelable(requireArguments(), ARG_SAVED_CARD, SubscriptionCardDTO::class.java)
        // Each emission replaces the whole item list and redraws every row; no diffing is done.
        orderViewModel.getOrderItemsLiveData().observe(viewLifecycleOwner, Observer { items ->
            adapter?.items = items
            adapter?.notifyDataSetChanged()
        })
        initAdapter()
        setGoogleReviewShowed(UserStore.isInAppReviewShowed())
        // Pull-to-refresh is switched off here; the layout only uses the swipe container as a
        // wrapper.
        binding.swipe.isEnabled = false
        return view
    }

    /**
     * The presenter is destroyed before the view goes away, so its callbacks stop before _binding
     * becomes null and binding would throw.
     */
    override fun onDestroyView() {
        cartPresenter!!.destroy()
        super.onDestroyView()
        _binding = null
    }

    /// ///////////////////////////////////////////////////////////////////////////
    // Setup View
    /// ///////////////////////////////////////////////////////////////////////////
    private var braintreeReady = true

    /**
     * Glide RequestOptions give every product image the configured placeholder. The wrap-content
     * layout manager is bound to rvOrder so the list can size itself to its rows.
     */
    private fun initAdapter() {
        val options = RequestOptions().placeholder(uiConfig.placeHolder)
        adapter = BaseOrderFinalConfirmationAdapter(trackingOrderListener, orderFinalConfirmationListener, options)
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvOrder, LinearLayoutManager.VERTICAL, false)
        binding.rvOrder.layoutManager = layoutManager
        binding.rvOrder.adapter = adapter
    }

    /**
     * Chooses the device-data collector, and with it the path that places the order. For example,
     * a remote config with kountVersion "v2" starts Kount, while a missing config or any other
     * value such as "v1" starts the Braintree collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(orderViewModel.getUnauthorized()) {
            (getActivity() as BaseActivity).handleUnauthorized()
        }

        // The host must be a BaseActivity, or this cast throws. A null remote config is not passed
        // to the view model, but the collector choice still runs.
        val remoteConfig = (getActivity() as BaseActivity).remoteConfig
        if (remoteConfig != null) {
            orderViewModel.setRemoteConfig(remoteConfig)
        }
        val kountVersion = remoteConfig?.data?.checkout?.kountVersion
        if (kountVersion == "v2") {
            initDataCollectorKount(requireContext())
        } else {
            initBraintreeDataCollector()
        }
        onApplyWindowsInsets(view)
    }

    /** Initialize BrainTree Data Collector
     *
     */
    private fun initBraintreeDataCollector() {
        // The Elvis branch runs only when the activity has no dataCollector; the order is then
        // placed with an empty session id and no device data.
        if (braintreeReady) {
            (getActivity() as BaseActivity).dataCollector?.collectDeviceData(requireActivity(), DataCollectorRequest(true)) { dataCollectorResult ->

                if (dataCollectorResult is DataCollectorResult.Success) {

                    // deviceData is a JSON string. Only deviceSessionId is parsed from it, and the
                    // full string is still sent as device data; if the field is missing, the
                    // session id becomes "".
                    val data = dataCollectorResult.deviceData
                    var deviceSessionId = ""

                    try {
                        val deviceDataModel: DeviceDataModel?
                        val jsonAdapter: JsonAdapter<DeviceDataModel> = moshi.adapter<DeviceDataModel>(DeviceDataModel::class.java)
                        deviceDataModel = jsonAdapter.fromJson(data)
                        deviceSessionId = deviceDataModel?.deviceSessionId ?: ""
                        putOrderWithCountSessionId(deviceSessionId, data)
                    } catch (e: Exception) {
                    }
                } else {
                    // A failed collection still places the order, with an empty session id and no
                    // device data.
                    putOrderWithCountSessionId("", null)
                }
            } ?: putOrderWithCountSessionId("", null)
        }
    }

    /** Initialize Kount Data Collector
     */
    private fun initDataCollectorKount(context: Context) {
        // The collection is posted to the main looper, so onViewCreated returns before it starts.
        Handler(Looper.getMainLooper()).post {
            // Both the success and the error callback place the order. A failed collection never
            // blocks checkout; it only changes which session id is sent.
            KountSDK.collectForSession(context, { sessionId ->
                putOrderWithCountSessionId(sessionId, null)
            }, { sessionId, error ->
                Log.e("KOUNT", "client failed with sessionId: $sessionId, error: $error")
                putOrderWithCountSessionId(sessionId, null)
            })
        }
    }

    /** Send data to endpoint
     *
     * @param sessionId
     * @param deviceData
     */
    private fun putOrderWithCountSessionId(sessionId: String, deviceData: String?) {
        // We have to get Device Header, if not we put Android as default value
        val deviceHeader: String = orderViewModel.deviceHeader.value ?: "Android"

        // Only one order path runs, in this priority: nonce (only when neither free nor Affirm),
        // saved card, free, Affirm; if none applies, the screen goes back. For example,
        // newInstanceSavedCart leaves the nonce null and isFree false, so the saved-card branch
        // runs. If no nonce was given, a host that is not a BaseMainActivity makes the newsletter
        // cast throw.
        val isNewsletterActive = (getActivity() as BaseMainActivity).loadIsSubscribedToNewsLetter()
        if (paymentMethodNonce != null && !isFree!! && !isAffirm!!) {
            // paymentMethodNonce is a mutable property, so Kotlin cannot smart-cast it inside
            // when, and each branch casts it explicitly. Only the card branch forwards
            // savecardForLate, and only the PayPal branch passes 1 as the fourth argument.
            when (paymentMethodNonce) {
                is CardNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId,
                        (paymentMethodNonce as CardNonce).string ?: "",
                        "braintree",
                        0,
                        false,
                        savecardForLate!!,
                        deviceData,
                        deviceHeader,
                        isNewsletterActive
                    )
                }
                is PayPalAccountNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId,
                        (paymentMethodNonce as PayPalAccountNonce).string ?: "",
                        "braintree_paypal",
                        1,
                        false,
                        false,
                        deviceData,
                        deviceHeader,
                        isNewsletterActive
                    )
                }
                is GooglePayCardNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId,
                        (paymentMethodNonce as GooglePayCardNonce).string ?: "",
                        "shiekhdev_androidpay",
                        0,
                        false,
                        false,
                        deviceData,
                        deviceHeader,
                        isNewsletterActive
                    )
                }
                else -> {
                    // Any other PaymentMethodNonce subtype places no order.
                    backScreen()
                }
            }
            // Returning here keeps the saved-card, free and Affirm branches from also firing for a
            // nonce order.
            return
        }

        // A local copy lets Kotlin smart-cast the mutable savedCard to non-null for the call.
        val card = savedCard
        if (card != null) {
            savedSessionId = sessionId
            savedDeviceData = deviceData
            cartPresenter?.getNonceByPublicHash(card)
            return
        }

        // The == true comparisons treat a null flag as false, unlike the !! checks above.
        if (isFree == true) {
            cartPresenter?.putFreeOrder(sessionId, deviceData, deviceHeader, isNewsletterActive)
            return
        }

        if (isAffirm == true) {
            // Affirm is the only branch that passes true as the fifth argument; the token is sent
            // as is, and may be empty.
            cartPresenter?.putOrderNonce(
                sessionId,
                affirmToken,
                "affirm_gateway",
                0,
                true,
                false,
                deviceData,
                deviceHeader,
                isNewsletterActive
            )
            return
        }
        // Reached when no nonce, saved card, free flag or Affirm flag applies.
        backScreen()
    }

    /**
     * Presenter callback for getNonceByPublicHash. It places the order with the session id and
     * device data stored by the saved-card branch, and always passes false for the save-card
     * argument. A null dto or a null nonce sends the user back without placing an order.
     */
    override fun showPaymentNonce(dto: PaymentNonceDTO?) {
        // We have to get Device Header, if not we put Android as default value
        val deviceHeader: String = orderViewModel.deviceHeader.value ?: "Android"
        val isNewsletterActive = (getActivity() as BaseMainActivity).loadIsSubscribedToNewsLetter()
        if (dto?.paymentMethodNonce != null) {
            cartPresenter?.putOrderNonce(
                savedSessionId,
                dto.paymentMethodNonce,
                "braintree",
                0,
                false,
                false,
                savedDeviceData,
                deviceHeader,
                isNewsletterActive
            )
        } else {
            backScreen()
        }
    }

    override fun showPickUpProductsStatus(list: List<MagentoQtyjsonDTO>?) {
        // do nothing
    }

    /**
     * Success callback for all order paths. It removes the payment fragments, logs the purchase,
     * clears the remembered shipping method, drops the purchased skus' sales tokens, resets or
     * recovers the cart, publishes the model and may ask for a review. The currency and store
     * label are passed as fixed literals.
     */
    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
        PaymentFragmentUtils.removeAllPaymentFragments(requireActivity().supportFragmentManager)
        baseActivity?.analyticsHelper?.eventCommercePurchase(
            finalConfirmationModel.dataLayer,
            "USD",
            finalConfirmationModel.baseGrandTotal,
            finalConfirmationModel.shippingAndHandlingValue,
            finalConfirmationModel.taxValue,
            finalConfirmationModel.paymentMethod,
            finalConfirmationModel.baseGrandTotalText,
            (finalConfirmationModel.productItems?.size?.toString() ?: ""),
            finalConfirmationModel.customerBalanceText,
            finalConfirmationModel.rewardPointValueText,
            finalConfirmationModel.discountDescription,
            finalConfirmationModel.giftCardsValueText,
            finalConfirmationModel.orderNumber,
            "Example Store",
            finalConfirmationModel.productItems,
            finalConfirmationModel.baseDiscountValue,
        )
        // Set before setFinalConfirmation, so the published model already carries the flag.
        finalConfirmationModel.needShowThanks = true
        UserStore.setLastSelectedShippingMethodCode("")

        // Only the first stored token's sku is logged, even when several tokens exist.
        val onlineProductSalesToken = baseActivity?.rafflePushSalesTokens
        if (!onlineProductSalesToken.isNullOrEmpty()) {
            baseActivity?.analyticsHelper?.eventOnlineSalesTokenPurchased(baseActivity?.rafflePushSalesTokens?.getOrNull(0)?.sku ?: "")
        }

        // A product with a null sku adds a dashed placeholder, so the list has one entry per
        // product.
        if (finalConfirmationModel.productItems != null) {
            val model = finalConfirmationModel.productItems
            if (model != null) {
                var listSkus = ArrayList< String>()
                model.forEach { element ->
                    listSkus.add(element.sku ?: "-------")
                }
                baseActivity?.removeSalesToken(listSkus, true)
            }

        }
        // Any status other than 1 clears the local cart (count 0 and empty quote and cart ids) and
        // refreshes the toolbar over RxBus. A status of 1 asks the presenter to recover the cart
        // instead.
        if (UserStore.getFastCartStatus() != 1) {
            UserStore.setCartTotalItem(0)
            UserStore.setGuestQuoteId("")
            UserStore.setCartMineId("")
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
            cartPresenter?.resetCartMine()
        } else {
            cartPresenter?.recoveryCart()
        }

        orderViewModel.setFinalConfirmation(finalConfirmationModel)
        RxBus.get().post("action_update_cart_main", EventUpdateCartMain())

        // Prompts only if UserStore has not recorded a finished review flow.
        if (!isGoogleReviewShowed()) {
            askForGoogleReview()
        }
        orderViewModel.resetLastSelectedShippingId()
    }

    /**
     * Uses the Play In-App Review API: request the flow, then launch it with the returned
     * ReviewInfo. The flag is stored once the launched flow completes, whatever the user did, so
     * later orders skip the prompt. A failed request stores nothing, so the next order asks again.
     * Exceptions inside the listener are swallowed.
     */
    private fun askForGoogleReview() {
        val manager = ReviewManagerFactory.create(baseActivity!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    task.result?.let {
                        val flow = manager.launchReviewFlow(baseActivity!!, it)
                        flow.addOnCompleteListener { _ ->
                            // To know when user closes the dialog
                            UserStore.setInAppReviewShowed(true)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) {
        // do nothing
    }

    override fun showProductAddingState(state: ProductAddState?) {
        // do nothing
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {
        // do nothing
    }

    override fun confirmCreateGuestCart(guestCartId: String) {
        // do nothing
    }

    /**
     * Every presenter error leaves the screen after the snackbar is queued, so a failed order
     * sends the user back to the previous step.
     */
    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
        backScreen()
    }

    override fun showCartTotal(cartTotal: CartTotal) {
        // do nothing
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        // do nothing
    }

    /**
     * The host must be a BaseActivity; the !! throws if the fragment is detached.
     */
    override fun setupToolbar() {
        baseActivity!!.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    /**
     * The keyboard is hidden before the parent navigates back, because the screen being left may
     * still own focus.
     */
    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(baseActivity)
        super.backScreen()
    }

    /**
     * Shows a short snackbar with a custom background colour and black text, found through the
     * Material snackbar_text id.
     */
    private fun showSuccessfulAddUserReview() {
        Snackbar.make(binding.mainView, getString(R.string.review_successful_added), Snackbar.LENGTH_SHORT).apply {

            view.setBackgroundColor(Color.parseColor("#8eb740"))

            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .setTextColor(Color.BLACK)
        }.show()
    }

    /**
     * Builds review data for each purchased product. The !! on parentSku, productName, url,
     * brandName, price text and image throw if any product lacks one, while the order-level fields
     * fall back to "". An order with no products opens the review screen with an empty item list.
     */
    private fun showTurnToReview(finalConfirmationModel: FinalConfirmationModel) {
        val items = mutableListOf<OrderDataItem>()
        finalConfirmationModel.productItems?.forEach { item ->
            items.add(
                OrderDataItem(
                    item.parentSku!!,
                    item.itemId.toString(),
                    item.productName!!,
                    item.url!!,
                    item.brandName!!,
                    item.getPriceText()!!,
                    item.productImage!!
                )
            )
        }

        baseNavigator!!.openReviewOrderFragment(
            baseActivity!!,
            OrderData(
                finalConfirmationModel.incrementId ?: "",
                finalConfirmationModel.firstName ?: "",
                finalConfirmationModel.lastName ?: "",
                finalConfirmationModel.emailAddress ?: "",
                finalConfirmationModel.city ?: "",
                finalConfirmationModel.state ?: "",
                finalConfirmationModel.country ?: "",
                items,
                finalConfirmationModel.postalCode ?: ""
            )
        )
    }

    override fun showNeedToUpgradeDialog(text: String?) {
        // do nothing
    }

    override fun confirmClearStoreCredit(confirmed: Boolean?) {
        // do nothing
    }

    override fun confirmClearRewardPoints(confirmed: Boolean?) {
        // do nothing
    }

    override fun actionEstimateDelivery() {
        // do nothing
    }

    override fun showConfirmResetCart() {
        // do nothing
    }

    override fun showMyFavoriteStore(model: StoreLocatorItems?, items: List<StoreLocatorItems>?) {
        // do nothing
    }

    override fun startRefreshPage() {
        // do nothing
    }


    /**
     * Call and email use the contact values from UIConfig. Opening a product needs a valid adapter
     * position and a parentSku; the sku is encoded before navigation, and the position is not
     * otherwise used.
     */
    private val orderFinalConfirmationListener: OrderFinalConfirmationListener = object : OrderFinalConfirmationListener {
        override fun actionCallUs(position: Int) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            baseNavigator?.callPhone(uiConfig.customerServiceNumber, requireActivity())
        }

        override fun actionEmailUs(position: Int) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            baseNavigator?.sendEmail(uiConfig.customerServiceEmail, baseActivity!!)
        }

        override fun actionOpenProduct(position: Int, cartProductItem: CartProductItem?) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            if (position != RecyclerView.NO_POSITION && cartProductItem?.parentSku != null) {
                val encodedProductSku: String = UtilFunction.encodeSku(cartProductItem.parentSku)
                baseNavigator?.openProductDetailBySku(baseActivity!!, encodedProductSku)
            }
        }
    }

    /**
     * The shared adapter needs a TrackingOrderListener, but none of its actions apply to this
     * screen.
     */
    private val trackingOrderListener: TrackingOrderListener = object : TrackingOrderListener {
        override fun actionOpenStoreDetail(position: Int, item: StoreLocatorItems?) {
            // do nothing
        }

        override fun actionCancelOrderRequest(position: Int) {
            // do nothing
        }

        override fun openShippingOrder(position: Int, items: AdditionalParentData?) {
            // do nothing
        }

        override fun actionOpenPickUpDescription(position: Int) {
            // do nothing
        }
    }

}
