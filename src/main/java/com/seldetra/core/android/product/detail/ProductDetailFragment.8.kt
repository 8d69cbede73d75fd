package com.seldetra.core.android.product.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import i.h_2

@AndroidEntryPoint
class ProductDetailFragment : DisplaySelectedPickUpItemsFragment(), MainCartView{
    lateinit var analyticsHelper: AnalyticsHelper
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var binding: FragmentProductDetailBinding? = null
    var cartPresenter: CartPresenter? = null
    lateinit var productConfig: ProductConfig
    var selectSizeDialog: h_2? = null
    lateinit var uiConfig: UIConfig
    private val selectBundleSizeKey: String
    private val pickupCheckoutDialogAddToCardKey: String
    private val pickupCheckoutDialogGooglePayKey: String
    private val resultFullScreenSliderKey: String
    private val productDetailObserver: ProductDetailObserver
    var releaseTimerListener: ReleaseTimerListener

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentProductDetailBinding.inflate(inflater, group, false)
        val root = binding!!.root
        // Registered here and unregistered in onDestroyView, so the observer is bound to the view
        // lifecycle, not the fragment's.
        RxBus.get().register(productDetailObserver)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(productDetailObserver)
        cartPresenter?.destroy()
        // Cleared after the view is destroyed; callbacks that can arrive later reach the views
        // through binding?.
        binding = null
    }

    /**
     * Stops any loading indicator and refresh animation before the fragment leaves the foreground.
     */
    override fun onPause() {
        hideLoading()
        binding?.swipe?.let { swipe ->
            swipe.isRefreshing = false
            swipe.destroyDrawingCache()
            swipe.clearAnimation()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
        // Results under these keys are received and ignored, because each handler is empty.
        setFragmentResultListener(pickupCheckoutDialogAddToCardKey) { _, _ -> }
        setFragmentResultListener(pickupCheckoutDialogGooglePayKey) { _, _ -> }
        setFragmentResultListener(selectBundleSizeKey) { _, _ -> }
        setFragmentResultListener(resultFullScreenSliderKey) { _, _ -> }
        onApplyWindowsInsets(view)
    }

     fun shareProductDetail() {
        // Returns early when no product is loaded, so the force-unwraps of currentProduct further
        // down hold as long as it is not cleared in between.
        viewModel.currentProduct ?: return
        analyticsHelper?.shareProduct(viewModel.currentProduct?.sku)

        // Uri.encode percent-escapes characters such as spaces or '&' in the SKU so they cannot
        // split the query string; the same encoded value fills both sku and utm_content.
        val encodedSku = Uri.encode(viewModel.currentProduct!!.sku)
        val currentSku = Uri.encode(viewModel.currentProduct!!.sku)
        // Any application name other than the three listed gives an empty share text, and the
        // subject below is empty in the same case.
        val shareContent = when (UserStore.getInternalApplicationName()) {
            "Seldetra" ->
                "https://link.shop-one.example/product?link_type=product&sku=$encodedSku&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$currentSku"
            "Dalvomex" ->
                "https://link.shop-two.example/product?link_type=product&sku=$encodedSku&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$currentSku"
            "Karmaloop" ->
                    "https://link.shop-three.example/product?link_type=product&sku=$encodedSku&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$currentSku"
            else -> ""
        }
        val subject = when (UserStore.getInternalApplicationName()) {
            "Seldetra" -> "shop-one.example: " + viewModel.currentProduct!!.name
            "Dalvomex" -> "shop-two.example: " + viewModel.currentProduct!!.name
            "Karmaloop" -> "shop-three.example: " + viewModel.currentProduct!!.name
            else -> ""
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, shareContent)
        }
        startActivity(Intent.createChooser(intent, subject))
    }

    private  val toolbarClickListener: OnMenuItemClickListener =
        OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_main_cart_basket -> {
                    analyticsHelper.setCurrentScreen(getString(R.string.firebase_label_product_media), "", false, null)
                    (requireActivity() as BaseActivity).navigation.openCartFragment(5, requireActivity() as BaseActivity)
                }
                R.id.item_main_notification -> {
                    analyticsHelper.setCurrentScreen(getString(R.string.firebase_label_product_media), "", false, null)
                    (requireActivity() as BaseActivity).navigation.openNotificationCenter(4, requireActivity() as BaseActivity)
                }
                R.id.item_main_search -> {
                    (requireActivity() as BaseActivity).navigation.openSearchFragment(6, requireActivity() as BaseActivity)
                }
                R.id.item_menu_share -> {
                    shareProductDetail()
                }
                R.id.item_toggle_grid_view_product -> {
                    circularRevealedGridView()
                }
                R.id.item_main_wishlist -> {
                    val wishList = viewModel.toggleWishList()
                    showWishListStatus(wishList, binding?.sstoolbar)
                }

                R.id.item_filter -> {
                    fullScreenProductSize()
                }
            }
            // Returns false for every item, including ids not matched above.
            false
        }

    fun openLogin() {
        (requireActivity() as BaseActivity).navigation.openLoginActivity(activity as BaseMainActivity,
            40,
            LoginType.TYPE_LOGIN_MAIN,
            (activity as BaseActivity).remoteConfig
        )
    }

    fun openPickUpInventory(productSize : ProductSize?){

        val paramPickUpInventory = arrayListOf<ParamPickUpInventory>()
        viewModel.currentProduct?.size?.forEach {
            // Missing size ids or SKUs are sent as empty strings instead of dropping the size.
            val id = it.sizeId ?: ""
            val sku = it.sku ?: ""
            paramPickUpInventory.add(ParamPickUpInventory(id, sku))
        }
        var sizeId = 0
        var sizeLabel = ""
        if (productSize?.sizeId != null) {
            // A non-numeric or missing id becomes 0: "42" gives 42, "M" gives 0. The label is only
            // taken when an id exists.
            sizeId = productSize.sizeId?.toIntOrNull() ?: 0
            sizeLabel = productSize.sizeLabel
        }

        (activity as BaseMainActivity).analyticsHelper.setCurrentScreen("PickUp. Product. SelectStore", "", false, null)

        (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(10,
            1,
            activity as BaseMainActivity,
            sizeLabel,
            sizeId,
            paramPickUpInventory,
            null,
            null,
            ArrayList(viewModel.currentProduct?.size ?: emptyList())
        )
    }


    override fun setupToolbar() {
        (activity as BaseMainActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true,
            true
        )
        // Requires a live binding, so this runs only while the view exists.
        binding!!.sstoolbar.setupOptionMenu(
            toolbarMenuResId,
            toolbarClickListener
        )
        val wishList = viewModel.currentProduct
        // The wishlist icon is only set once a product is loaded.
        if (wishList != null) {
            showWishListStatus(wishList.isInWishList, binding!!.sstoolbar)
        }
        updateProductCount()
    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }


    override fun showMyFavoriteStore(
        storeLocatorItems: StoreLocatorItems,
        fullList: List<StoreLocatorItems>
    ) {
    }
    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: MutableList<MagentoQtyjsonDTO>) {

    }
    override fun showCartTotal(cartTotal: CartTotal) {
        // A null paymentAllowed counts as allowed; only an explicit false blocks checkout. The
        // early return also leaves the fast-checkout flag set.
        if (cartTotal.paymentAllowed != null && !cartTotal.paymentAllowed!!) {
            showErrorDisableChekout()
            return
        }
        if (viewModel.isFastCheckout) {
            // The flag is cleared before navigating, so a later cart total does not open checkout
            // a second time.
            viewModel.onSetIsFastCheckout(false)
            (activity as BaseMainActivity).setIsSubscribedToNewsletter(null)
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity,
                cartTotal,
                PreSelectedPaymentType.GOOGLE_PAY
            )
        }
    }

    fun showErrorDisableChekout() {
        (activity as BaseActivity).showErrorSnackBar(getString(R.string.disable_checkout_text))
    }

    override fun showConfirmResetCart() {
        //do nothing
    }

    override fun showNeedToUpgradeDialog(msg: String) {
        (activity as BaseMainActivity).showOpenAppStorePageDialog(
            activity as BaseMainActivity,
            msg,
            247
        )
    }



    override fun showError(message: String) {
        // Only this exact text, ignoring case, shows a snackbar. Any other message is placed on
        // the product page and the list scrolls to the top so it is visible.
        if (message.equals("Server is currently not available. Please try again later.", ignoreCase = true)) {
            // If the view is already gone, this return leaves the whole method, so
            // checkAndAddToCartRelatedBundle is not called.
            val mainVew  = binding?.mainView ?: return
            Snackbar.make(mainVew, message, Snackbar.LENGTH_LONG).show()
        } else {
            baseProductPageAdapter?.setErrorMessageForProduct(message, viewModel.currentProduct)
            binding?.rvProductPage?.scrollToPosition(0)
        }
        checkAndAddToCartRelatedBundle(true)
    }

    override fun showLoading() {
        // The pull-to-refresh spinner is stopped and the gesture disabled while the progress bar
        // shows, so only one loading indicator is visible.
        binding?.progressBar?.visibility = View.VISIBLE
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding?.swipe?.isEnabled = false
    }


}
