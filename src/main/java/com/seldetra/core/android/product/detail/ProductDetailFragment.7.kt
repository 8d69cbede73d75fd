package com.seldetra.core.android.product.detail

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import gj.b_2
import i.h_2
import java.io.IOException
import java.security.GeneralSecurityException

@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {

    var cartPresenter: CartPresenter? = null
        private set
    private var binding: FragmentProductDetailBinding? = null
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var selectBundleSizeKey: String
        private set
    lateinit var resultFullScreenSliderKey: String
        private set
    lateinit var pickupCheckoutDialogAddToCardKey: String
        private set
    lateinit var pickupCheckoutDialogGooglePayKey: String
        private set
    lateinit var productConfig: ProductConfig
    lateinit var uiConfig: UIConfig
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    /**
     * Only the wishlist item acts. It toggles: an existing wishlist entry is removed, otherwise
     * the product is added.
     */
    val toolbarClickListener = OnMenuItemClickListener { menuItem: MenuItem ->
        if (menuItem.itemId == R.id.menuWishlist) {
            if (viewModel.currentProductCreatedWishListItemDTO != null) {
                viewModel.removeProductFromWishlist()
            } else {
                viewModel.addProductToWishlist(
                    selectedSize = viewModel.selectedSize?.id ?: "{\"id\":\"\"}"
                )
            }
        }
        true
    }

    /**
     * On restart, the host's loading state is cleared and its cart data refreshed before the
     * product itself is reloaded.
     */
    var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun onRestartApp() {
            // With no context the fragment has no host, so nothing is refreshed.
            if (context == null) return
            (activity as? BaseMainActivity)?.apply {
                disableLoading()
                ProductRaffleSubscriber.runDiff()
                getCartItemCount()
                getCartInfo()
            }
            loadProductDetail()
        }
    }
        private set

    var selectSizeDialog: h_2? = null
        private set

    private fun updateProductSizeForOnlineProducts() {
        // Returns early while a size dialog is still showing, so repeated calls never stack a
        // second dialog on top of it.
        if (selectSizeDialog != null && selectSizeDialog?.isShowing == true) {
            return
        }
        val builder = b_2(
            activity as BaseMainActivity,
            R.style.AppCompatAlertDialogStyle
        )
        builder.e(getString(R.string.product_need_select_size))
        builder.a.m = true
        val arrayAdapter = ArrayAdapter<String>(
            activity as BaseMainActivity,
            android.R.layout.select_dialog_singlechoice
        )
        // Rows are added in sizeForChoose order, so the row index the size callbacks receive can
        // index sizeForChoose directly.
        viewModel.sizeForChoose.forEach { size ->
            arrayAdapter.add(size.component2())
        }
        builder.d(arrayAdapter, viewModel.selectedSizeId, ::onOnlineSizeSelected)
        builder.c("Ok", ::onOnlineSizeOkClicked)
        builder.b("Cancel", ::onOnlineSizeCancelClicked)
        selectSizeDialog = builder.create()
        selectSizeDialog?.show()
    }

    override fun actionEstimateDelivery() {
    }

    /**
     * Combines the current product, selected size and current related products. The estimate is
     * observed in initView through preEstimatedSubtotal.
     */
    fun actionPreEstimateRelatedSubtotal() {
        val relatedProducts = viewModel.relatedProductMVS.d()
        viewModel.preEstimateSubtotal(viewModel.currentProduct, viewModel.selectedSize, relatedProducts)
    }

    /**
     * Signed-in users register straight away. Otherwise a pending online request is flagged before
     * the login screen opens.
     */
    fun checkUserAndSelectRequestProduct() {
        if (UserStore.checkUser()) {
            registerOnlineProduct()
        } else {
            viewModel.onSetPendingOnlineRequest(true)
            val navigation = (requireActivity() as BaseActivity).navigation
            navigation.openLoginActivity(
                activity as BaseMainActivity,
                244,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
        }
    }

    override fun confirmCreateGuestCart(guestCartId: String) {
    }

    override fun confirmClearRewardPoints(clear: Boolean) {
    }

    override fun confirmClearStoreCredit(clear: Boolean) {
    }

    fun enableDisableSwipeRefresh(enabled: Boolean) {
        binding?.swipe?.isEnabled = enabled
    }

    /**
     * Returns null whenever there is no binding, so callers must handle a missing toolbar.
     */
    fun getToolbar(): SSToolbar? {
        if (binding == null) return null
        return binding?.sstoolbar
    }

    fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    /**
     * Stops the refresh indicator only when it is running, then lets the user swipe again.
     */
    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
        if (binding?.swipe?.d == true) {
            binding?.swipe?.isRefreshing = false
        }
        binding?.swipe?.isEnabled = true
    }

    fun initView() {
        // Braintree readiness is read from the host activity once, at view setup, and handed to
        // the view model.
        val isBraintreeReady = (activity as BaseMainActivity).braintreeStatus
        viewModel.onSetIsBraintreeReady(isBraintreeReady)

        // The binding must already exist here; the non-null assertion throws otherwise.
        initBaseProductPageAdapter(binding!!.rvProductPage)
        try {
            cartPresenter = CartPresenter(this, activity as BaseMainActivity)
        } catch (e: GeneralSecurityException) {
        } catch (e: IOException) {
        }

        // The sku is null when the argument is absent. Loading then falls back to an empty sku,
        // and only a non-null sku is added to viewed products.
        val sku = requireArguments().getString("arg_sku")
        viewModel.onSetSku(sku)

        binding?.btnAddToCardPopUp?.text = "ADD TO CART"
        viewModel.loadMagentoProductDetail(sku ?: "", false)

        binding?.swipe?.setOnRefreshListener(ProductDetailFragmentCallbacks(this));

        // Observers bound to viewLifecycleOwner stop with the view, so a new view registers fresh
        // ones instead of stacking on old ones.
        viewModel.reviewsLIveData?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 9)
        )
        binding?.btnAddToCardPopUp?.setOnClickListener(ProductDetailFragmentClickListener(this, 1))

        viewModel.relatedProductLiveData.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 10)
        )

        viewModel.recommendProductsLiveData?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 11)
        )

        viewModel.preEstimatedSubtotal?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentObserver(this, 0)
        )
        viewModel.bundleOptionsSubtotal?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentObserver(this, 1)
        )

        viewModel.onlineProductRegistered?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 12)
        )

        observe(
            viewModel.raffleEnrolledList,
            ProductDetailFragmentInvoker(this, 13)
        )

        viewModel.salesTokenLiveData?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 14)
        )

        viewModel.wishListShortLiveData?.observe(
            viewLifecycleOwner,
            ProductDetailFragmentInvoker(this, 0)
        )


        observe(viewModel.notifyProduct, ProductDetailFragmentInvoker(this, 1))

        observe(viewModel.blockTopListItem, ProductDetailFragmentInvoker(this, 2))

        observe(viewModel.blockSunbitListItem, ProductDetailFragmentInvoker(this, 3))

        observe(viewModel.needRecoveryCart, ProductDetailFragmentInvoker(this, 4))

        observe(viewModel.readyToGooglePay, ProductDetailFragmentInvoker(this, 5))

        observe(viewModel.isLoading, ProductDetailFragmentInvoker(this, 6))

        observe(viewModel.productItemLiveData, ProductDetailFragmentInvoker(this, 7))


        observe(viewModel.updatedWishlistProduct, ProductDetailFragmentInvoker(this, 8))

        if (sku != null) {
            (activity as BaseMainActivity).addViewedProduct(sku)
        }
    }

    /**
     * The tapped row becomes the selected id, and the matching sizeForChoose entry is held as the
     * pending variant until OK or Cancel.
     */
    private fun onOnlineSizeSelected(dialog: DialogInterface?, which: Int) {
        viewModel.onSetSelectedSizeId(which)
        viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
    }

    /**
     * A request is made only when a variant is pending. The variant is cleared either way, so the
     * next dialog starts with nothing chosen.
     */
    private fun onOnlineSizeOkClicked(dialog: DialogInterface?, which: Int) {
        if (viewModel.selectedSizeVariant != null) {
            requestOnlineProduct(viewModel.selectedSizeVariant!!)
        }
        viewModel.onSetSelectedSizeVariant(null)
        selectSizeDialog!!.dismiss()
    }

    /**
     * Cancel drops the pending variant, so no request is made.
     */
    private fun onOnlineSizeCancelClicked(dialog: DialogInterface, which: Int) {
        viewModel.onSetSelectedSizeVariant(null)
        dialog.dismiss()
    }

    private fun onPickUpSizeSelected(dialog: DialogInterface?, which: Int) {
        viewModel.onSetSelectedSizeId(which)
        viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
    }

    /**
     * Unlike the online flow, the pending variant is committed as the selected size. It is pushed
     * to the adapter first and then used to open pickup inventory. With nothing chosen, the dialog
     * just closes.
     */
    private fun onPickUpSizeOkClicked(dialog: DialogInterface?, which: Int) {
        if (viewModel.selectedSizeVariant != null) {
            baseProductPageAdapter!!.updateSelectedSize(
                viewModel.selectedSizeVariant
            )
            viewModel.onSetSelectedSize(viewModel.selectedSizeVariant)
            viewModel.onSetSelectedSizeVariant(null)
            openPickUpInventory(viewModel.selectedSize)
        }
        selectSizeDialog!!.dismiss()
    }

    private fun onPickUpSizeCancelClicked(dialog: DialogInterface, which: Int) {
        viewModel.onSetSelectedSizeVariant(null)
        dialog.dismiss()
    }


}
