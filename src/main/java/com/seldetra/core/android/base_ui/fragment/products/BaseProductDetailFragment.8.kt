package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.SelectSizeDialog
import java.io.IOException
import java.security.GeneralSecurityException

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView,
    MainCartView, WishListView {

    lateinit var analyticsHelper: AnalyticsHelper
    var analyticsScreenNameSended: Boolean = false
    var baseNavigator: BaseNavigator? = null
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var binding: FragmentProductDetailBinding? = null
    private var braintreeReady: Boolean = false
    var cartPresenter: CartPresenter? = null
    @JvmField
    protected var currentProduct: ProductItem? = null
    var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    var isBundle: Boolean = false
    var isFastCheckout: Boolean = false
    var isOneSize: Boolean = false
    var mSelectedSize: ProductSize? = null
    var magentoProductsPresenter: MagentoProductsPresenter? = null
    var mainProductAdded: Boolean = false
    private var pendingOnlineRequest: Boolean = false
    lateinit var productConfig: ProductConfig
    var relatedProductForAddingToCart: List<RelatedProductMV>? = null
    var selectSizeDialog: SelectSizeDialog? = null
    var selectedSizeVariant: ProductSize? = null
    lateinit var uiConfig: UIConfig
    var wishListPresenter: WishListPresenter? = null
    val selectBundleSizeKey: String
    val pickupCheckoutDialogAddToCardKey: String
    val pickupCheckoutDialogGooglePayKey: String
    val resultFullScreenSliderKey: String
    var sizeForShoose: ArrayList<ProductSize>
    var selectedSizeId: Int
    var productAddState: ProductAddState? = null
    val toolbarClickListener: Toolbar.OnMenuItemClickListener
    var releaseTimerListener: ReleaseTimerListener

    override fun confirmAddedProductToWishList(result: WishListResponseDTO) {
        // The view model's wishlist is updated only when the returned wishListItemId, as an Int,
        // equals the current product's id, and the product has a sku.
        if (result.wishListItemId != null && currentProduct?.id != null) {
            val productId = result.wishListItemId?.toInt()
            val productIdCurrent = currentProduct?.id
            if (productId == productIdCurrent) {
                currentProduct?.let {
                    it.sku?.let { sku ->
                        getBaseProductDetailViewModel()?.addToWishList(sku)
                    }
                }
            }
        }
        // The adapter is notified for every result, including ones whose item id matches no
        // current product, so wishlist icons elsewhere in the list can update as well.
        baseProductPageAdapter!!.confirmAddedProductToWishList(result)
    }

    override fun confirmDeleteProductFromWishListByProductId(result: WishListResponseDTO) {
        // Same matching rule as when adding: the view model entry is removed by sku only when the
        // returned id equals the current product's id.
        if (result.wishListItemId != null && currentProduct?.id != null) {
            val productId = result.wishListItemId?.toInt()
            val productIdCurrent = currentProduct?.id
            if (productId == productIdCurrent) {
                currentProduct?.let {
                    it.sku?.let { sku ->
                        getBaseProductDetailViewModel()?.removeFromWishList(sku)
                    }
                }
            }
        }
        // The adapter is notified for every result, matched or not.
        baseProductPageAdapter!!.confirmDeleteProductFromWishListByProductId(result)
    }

    override fun confirmDeleteProductFromWishListByItemId(result: WishListResponseDTO) {

    }

    override fun confirmCreateGuestCart(guestCartId: String) {

    }

    fun confirmClearStoreCredit(success: Boolean) {

    }

    fun confirmClearRewardPoints(success: Boolean) {

    }

    fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipe?.isEnabled = enable
    }

    /**
     * This also re-enables swipe-to-refresh. isRefreshing is reset only when it is currently true.
     */
    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
        if (binding?.swipe?.isRefreshing == true) {
            binding?.swipe?.isRefreshing = false
        }
        binding?.swipe?.isEnabled = true
    }

    fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    fun getToolbar(): SSToolbar? {
        return binding?.sstoolbar
    }

    /**
     * Requires the host activity to be a BaseMainActivity and binding to be set, because the casts
     * and binding!! below throw otherwise.
     */
    fun initView() {
        baseNavigator =
            (activity as BaseMainActivity).navigation
        braintreeReady = (activity as BaseMainActivity).braintreeStatus
        initBaseProductPageAdapter(binding!!.rvProductPage)
        try {
            magentoProductsPresenter = MagentoProductsPresenter(
                this,
                activity as BaseMainActivity,
                uiConfig.appVersionName
            )
            cartPresenter = CartPresenter(this, activity as BaseMainActivity)
            wishListPresenter =
                WishListPresenter(this, activity as BaseMainActivity)
        } catch (ignored: GeneralSecurityException) {
        } catch (ignored: IOException) {
        }

        // sku must be read before the first load and before the refresh listener is set, since
        // both pass it to the presenter.
        sku = requireArguments().getString("arg_sku")
        binding?.btnAddToCardPopUp?.text = "ADD TO CART"

        magentoProductsPresenter!!.loadMagentoProductDetailBySku(sku)

        binding?.swipe?.setOnRefreshListener {
            // Reloads only when isLoading is explicitly false. A null value (nothing loaded yet)
            // or true skips the reload, so a second request cannot overlap one in flight.
            if (getBaseProductDetailViewModel()?.isLoading?.value == false) {
                magentoProductsPresenter?.loadMagentoProductDetailBySku(sku)
            }
        }
        getBaseProductDetailViewModel()?.reviewsLIveData?.observe(viewLifecycleOwner,
            Observer { reviewResponse ->
                binding?.rvProductPage?.let {
                    (baseProductPageAdapter as BaseProductPageAdapter).setReviews(
                        it,
                        reviewResponse?.reviews
                    )
                }
            })
        // Adding from the pop-up always goes through the login check first.
        binding?.btnAddToCardPopUp?.setOnClickListener(View.OnClickListener { clickView: View? ->
            checkUserAndSelectRequestProduct()
        })
        getBaseProductDetailViewModel()!!.relatedProductLiveData.observe(
            viewLifecycleOwner,
            Observer { relatedProductsResponse ->
                binding?.rvProductPage?.let {
                    (baseProductPageAdapter as BaseProductPageAdapter).setRelatedProducts(
                        it,
                        relatedProductsResponse?.items
                    )
                }
            })
        getBaseProductDetailViewModel()?.recommendProductsLiveData
            ?.observe(viewLifecycleOwner,
                Observer { relatedProductsResponse ->
                    binding?.rvProductPage?.let {
                        (baseProductPageAdapter as BaseProductPageAdapter).setRecommendProducts(
                            it,
                            relatedProductsResponse?.items
                        )
                    }
                })
        getBaseProductDetailViewModel()?.preEstimatedSubtotal?.observe(viewLifecycleOwner) {
            enableDisableSwipeRefresh(it?.let { true } != false)
        }
        getBaseProductDetailViewModel()?.bundleOptionsSubtotal?.observe(viewLifecycleOwner) {
            enableDisableSwipeRefresh(it?.let { true } != false)
        }
        // After an online product is registered, the detail is reloaded so the page shows the new
        // state.
        getBaseProductDetailViewModel()?.onlineProductRegistered
            ?.observe(viewLifecycleOwner, Observer { baseResultDTO ->
                magentoProductsPresenter?.loadMagentoProductDetailBySku(sku)
            })
        // Each of these responses ends the loading indicator, whichever request finishes last.
        observe(getBaseProductDetailViewModel().raffleEnrolledList) { raffleEnrolledList ->
            hideLoading()
        }
        getBaseProductDetailViewModel()?.salesTokenLiveData
            ?.observe(viewLifecycleOwner, Observer { token ->
                hideLoading()
            })
        getBaseProductDetailViewModel()?.wishListShortLiveData
            ?.observe(viewLifecycleOwner, Observer { token ->
                hideLoading()
            })
        observe(getBaseProductDetailViewModel().notifyProduct) { notifyProductsResponse ->
            hideLoading()
        }
        // The block is handed to the activity, so it must be a BaseMainActivity; the safe call
        // skips this once the fragment is detached.
        observe(getBaseProductDetailViewModel().blockTopListItem) { blockTopListItem ->
            hideLoading()
            (getActivity() as BaseMainActivity?)?.setBlockTopListItem(blockTopListItem)
        }
        observe(getBaseProductDetailViewModel().blockSunbitListItem) { blockSunbitListItem ->
            hideLoading()
            (getActivity() as BaseMainActivity?)?.setBlockSunbitListItem(blockSunbitListItem)
        }
        // The cart is recovered only when the flag is true; false values are ignored.
        observe(getBaseProductDetailViewModel().needRecoveryCart) { result ->
            if (result) {
                cartPresenter?.recoveryCart()
            }
        }
        observe(getBaseProductDetailViewModel().readyToGooglePay) { readyToGooglePay ->
            (activity as BaseMainActivity?)?.isReadyToPayGooglePay = readyToGooglePay
        }
        // Only the transition to not-loading is handled here; true values do not show the progress
        // bar.
        observe(getBaseProductDetailViewModel().isLoading) { flag ->
            if (!flag) {
                hideLoading()
            }
        }
        // The product is recorded as viewed only when a sku was passed in the arguments.
        sku?.let {
            (getActivity() as BaseMainActivity).addViewedProduct(it)
        }
    }

    override fun loadMerchandize(merchandizing: String) {}

    /**
     * A logged-in user registers for the product at once. Otherwise pendingOnlineRequest is set
     * before the login screen opens, which records that the registration was deferred.
     */
    fun checkUserAndSelectRequestProduct() {
        if (UserStore.checkUser()) {
            registerOnlineProduct()
        } else {
            pendingOnlineRequest = true
            baseNavigator?.openLoginActivity(
                activity as BaseMainActivity,
                244,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
        }
    }

    var sku: String? = null
}
