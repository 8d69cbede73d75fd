/*
 * Shows one order's details. initView reads the order id from the arguments and asks CartPresenter
 * for the order. The presenter answers through showCreatedOrder, which stores the model in
 * OrderViewModel and, unless the order is virtual-only, requests tracking info. When tracking info
 * arrives, the order list is built, and for pickup orders the store is loaded by its code. That
 * store comes back through confirmLoadStoreLocator into the view model, and the adapter redraws
 * from the order items LiveData. A confirmed cancel request triggers the same order reload as
 * pull-to-refresh.
 */
package com.seldetra.core.android.order.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.StoreLocatorDetailPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.StoreLocatorDetailView
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCartOrderConfirmationBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.order.model.OrderViewModel
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

open class BaseOrderDetailFragment : Hilt_BaseOrderDetailFragment(), MainCartView, StoreLocatorDetailView {

    private var _binding: FragmentCartOrderConfirmationBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView sets the binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var cartPresenter: CartPresenter? = null
    private var storeLocatorPresenter: StoreLocatorDetailPresenter? = null

    var adapter: BaseOrderFinalConfirmationAdapter? = null
    lateinit var uiConfig: UIConfig

    private val orderViewModel: OrderViewModel by viewModels<OrderViewModel>()

    /**
     * Filled from the arguments in initView. Both the order reload and the cancel request read it.
     */
    private var orderId: String? = ""

    private fun showSuccessfulAddUserReview() {
        val snackbar = Snackbar.make(
            binding.mainView,
            getString(R.string.review_successful_added),
            Snackbar.LENGTH_SHORT
        )
        val snackBarView = snackbar.view
        snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
        val textView =
            snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)

        snackbar.show()
    }

    override fun actionEstimateDelivery() {

    }

    /**
     * The keyboard is hidden first, so it does not stay open over the previous screen.
     */
    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(activity as BaseActivity)
        super.backScreen()
    }

    override fun callStore(phone: String?) {
    }

    override fun confirmClearRewardPoints(flag: Boolean) {
    }

    override fun confirmClearStoreCredit(flag: Boolean) {

    }

    override fun confirmCreateGuestCart(guestCartId: String) {
    }

    override fun confirmLoadRaffles(raffles: List<RaffleItem?>?) {
    }

    override fun confirmLoadStoreLocator(storeLocator: StoreLocator?) {
        // A null locator or null store list ends here with no change to the view model.
        val stores = storeLocator?.storeLocators ?: return
        // Only the first store is used. With three stores, index 0 becomes the pickup store; an
        // empty list returns.
        val storeLocatorItems = stores.getOrNull(0) ?: return
        orderViewModel.setStoreForPickup(storeLocatorItems)
    }

    /**
     * Pairs with showLoading: the spinner is stopped and swipe is enabled again, so the user can
     * pull to refresh once loading ends.
     */
    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.setEnabled(true)
    }

    /**
     * Reads uiConfig, so uiConfig must be set before onCreateView runs, or the lateinit access
     * throws. Both listeners are passed in so that row clicks reach this fragment.
     */
    fun initAdapter(rv: RecyclerView?) {
        val options = RequestOptions()
            .placeholder(uiConfig.placeHolder)
        adapter = BaseOrderFinalConfirmationAdapter(
            trackingOrderListener, orderFinalConfirmationListener,
            options
        )
        // The layout manager is tied to binding.rvOrder even when a different RecyclerView is
        // passed as rv.
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvOrder, LinearLayoutManager.VERTICAL, false)

        rv?.layoutManager = layoutManager
        rv?.adapter = adapter
    }

    fun initView(view: View?) {
        UtilFunction.setupParent(activity, view)
        cartPresenter = CartPresenter(this, activity as BaseActivity)
        storeLocatorPresenter = StoreLocatorDetailPresenter(this, activity as BaseActivity)
        // Without arguments, orderId keeps its empty default.
        if (arguments != null) {
            // Bundle.getString with a default returns "" both when the key is absent and when it
            // holds null, so newInstance(null) gives "".
            orderId = arguments!!.getString(ARG_ORDER_ID, "")
        }
        initAdapter(binding.rvOrder)

        // Each emission replaces all items and redraws the whole list.
        orderViewModel.getOrderItemsLiveData().observe(viewLifecycleOwner) { cartOrderConfirm ->
            adapter?.setItems(cartOrderConfirm)
            adapter?.notifyDataSetChanged()
        }

        // Unauthorized responses are passed to the activity to handle.
        orderViewModel.getUnauthorized().observe(viewLifecycleOwner) {
            (activity as BaseActivity).handleUnauthorized()
        }
        orderViewModel.getTrackingInfo().observe(viewLifecycleOwner) { additionalParentData ->
            orderViewModel.generateOrderList()
            // For pickup orders, load the pickup store by its code
            if (orderViewModel.getFinalConfirmationModel()?.isPickUp == true) {
                orderViewModel.getFinalConfirmationModel()?.let {
                    // storeCode must be numeric text. For example, "1024" becomes 1024L, while any
                    // non-numeric text makes toLong throw. A null code skips the store load.
                    it.storeCode?.toLong()?.let { it1 ->
                        storeLocatorPresenter?.loadStoreListByStoreCode(it1)
                    }
                }

            }

        }
        // A null value counts as not loading.
        orderViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // A confirmed cancel request reloads the order, so the rows show its new state.
        orderViewModel.orderCancelRequested.observe(viewLifecycleOwner) { isRequested ->
            if (isRequested == true) {
                refreshPage()
            }
        }
        binding.swipe.setOnRefreshListener { refreshPage() }
        // Starts the chain: order info, then showCreatedOrder, then tracking info, then the list.
        cartPresenter?.getOrderInfo(orderId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCartOrderConfirmationBinding.inflate(inflater, container, false)
        val view: View = binding.root
        initView(view)
        return view
    }

    override fun onDestroyView() {
        // Both presenters are released before the binding is cleared. The !! assumes initView has
        // already created cartPresenter.
        cartPresenter!!.destroy()
        storeLocatorPresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // The loading state is reset when leaving the screen, so a spinner is not left running
        // when the user returns.
        hideLoading()
        if (binding.swipe != null) {
            binding.swipe.isRefreshing = false
            binding.swipe.destroyDrawingCache()
            binding.swipe.clearAnimation()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets are applied to the root view once it exists.
        onApplyWindowsInsets(view)
    }

    override fun openDirections(destinationCoordinates: LatLng?, address: String?) {

    }

    override fun openMap(destinationCoordinates: LatLng?, address: String?) {

    }

    /**
     * Reloads with the stored orderId, the same call initView makes.
     */
    fun refreshPage() {
        cartPresenter?.getOrderInfo(orderId)
    }

    /**
     * Every handler here ignores clicks that report RecyclerView.NO_POSITION, a row no longer
     * bound to the adapter.
     */
    var trackingOrderListener: TrackingOrderListener = object : TrackingOrderListener {
        override fun actionCancelOrderRequest(viewType: Int) {
            if (viewType == RecyclerView.NO_POSITION) return
            showCancelOrderConfirm()
        }

        override fun actionOpenPickUpDescription(viewType: Int) {
            if (viewType == RecyclerView.NO_POSITION) return
            (activity as BaseActivity).navigation.openPickupInfoBlockFragment(activity as BaseActivity)
        }

        override fun actionOpenStoreDetail(viewType: Int, storeLocatorItems: StoreLocatorItems?) {
            if (viewType == RecyclerView.NO_POSITION) return
            // With no store data there is nothing to open, so the click is dropped.
            val storeLocator = storeLocatorItems ?: return

            (activity as BaseActivity).navigation.openStoreLocatorDetailPointFragment(
                activity as BaseActivity,
                storeLocator.storeLocatorId, storeLocator, storeLocator.storeCode.orEmpty()
            )
        }

        // A null data makes the argument expression return before openTrackingShipping is called.
        override fun openShippingOrder(viewType: Int, data: AdditionalParentData?) {
            if (viewType == RecyclerView.NO_POSITION) return
            (activity as BaseActivity).navigation.openTrackingShipping(
                activity as BaseActivity,
                data ?: return
            )
        }
    }

    var orderFinalConfirmationListener: OrderFinalConfirmationListener =
        object : OrderFinalConfirmationListener {
            override fun actionCallUs(viewType: Int) {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                (activity as BaseActivity).navigation
                    .callPhone(
                        uiConfig.customerServiceNumber,
                        activity as BaseActivity
                    )
            }

            override fun actionEmailUs(viewType: Int) {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                (activity as BaseActivity).navigation
                    .sendEmail(uiConfig.customerServiceEmail, activity as BaseActivity)
            }

            // The keyboard is hidden even when the click is then ignored. Only products with a
            // parentSku open, and that SKU is encoded before navigation.
            override fun actionOpenProduct(viewType: Int, product: CartProductItem?) {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                if (viewType == RecyclerView.NO_POSITION) return
                product?.parentSku?.let {
                    (activity as BaseActivity).navigation.openProductDetailBySku(
                        activity as BaseActivity,
                        UtilFunction.encodeSku(product.parentSku)
                    )
                }
            }
        }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this, true, true
        )
    }

    /**
     * The Submit button sends the cancel request only when orderId is non-null. The outcome comes
     * back through orderCancelRequested, which is observed in initView.
     */
    fun showCancelOrderConfirm() {
        val builder = MaterialAlertDialogBuilder(activity as BaseActivity, R.style.AppCompatAlertDialogStyle)
        builder.setCancelable(true)
        builder.setMessage(UserStore.getCancelOrderConfirmationMessage())
        builder.setPositiveButton("Submit") { dialog, which ->
            orderId?.let { orderViewModel.getOrderCancelRequest(it) }
            dialog.dismiss()
        }
        builder.setNegativeButton("Close") { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    override fun showCartTotal(cartTotal: CartTotal) {
    }

    override fun showConfirmResetCart() {

    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
        // needShowThanks is set to false because this screen shows an existing order rather than a
        // new checkout.
        finalConfirmationModel.needShowThanks = false
        orderViewModel.setFinalConfirmation(finalConfirmationModel)
        // Virtual-only orders skip the tracking request. Within this class, generateOrderList and
        // the pickup store lookup run only from the tracking observer, so those steps do not start
        // here for virtual-only orders.
        if (!finalConfirmationModel.checkIsOnlyVirtual()) {
            orderViewModel.getTrackingInfo(finalConfirmationModel.entityId)
        }

    }

    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Swipe is disabled while the progress bar shows, so a pull cannot start a second reload
     * during loading. Any running refresh spinner is stopped, so only one indicator is visible.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.setEnabled(false)
    }

    override fun showMyFavoriteStore(storeLocatorItems: StoreLocatorItems, fullList: List<StoreLocatorItems>) {
    }

    override fun showNeedToUpgradeDialog(msg: String) {
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }

    override fun showPickUpProductsStatus(
        magentoQtyjsonDTOs: List<MagentoQtyjsonDTO>,
    ) {
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {

    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {

    }

    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {
    }

    override fun showStoreEvents(items: List<MagentoBeaconMessage?>?) {

    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) {

    }

    override fun startRefreshPage() {
    }

    companion object {
        const val TAG: String = "tag_cart_order_detail_screen"
        const val ARG_ORDER_ID: String = "arg_order_id"

        /**
         * Places the id under ARG_ORDER_ID for initView to read. A null id ends up as "" there.
         */
        @JvmStatic
        fun newInstance(orderId: String?): BaseOrderDetailFragment? {
            val arguments = bundleOf(ARG_ORDER_ID to orderId)
            val fragment = BaseOrderDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
