package com.seldetra.core.android.base_ui.fragment.products

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.fragment.app.viewModels
import com.eldarix.android.Affirm
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import app.bundle.ArgsBundleFactory
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlin.text.toIntOrNull

class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView,
    MainCartView, WishListView {

    companion object {

        /**
         * A null sku is still stored under "arg_sku".
         */
        fun detailForSku(sku: String?): BaseProductDetailFragment {
            val fragment =
                BaseProductDetailFragment()
            fragment.arguments = ArgsBundleFactory.create("arg_sku", sku)
            return fragment
        }
    }



    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels()

    @Inject
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    var baseNavigator: BaseNavigator? = null

    private var binding: FragmentProductDetailBinding? = null
    var wishListPresenter: WishListPresenter? = null

    var sku: String? = null
    var isBundle: Boolean = false
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    protected var currentProduct: ProductItem? = null

    private var selectedSizeId = -1
    /**
     * The random suffix gives each fragment instance its own result key, so a size picked for one
     * product page never reaches another open product page. A recreated fragment builds a new key,
     * so results sent under the old key do not reach it.
     */
    val selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID()

    private val pickupCheckoutDialogAddToCardKey =
        "rkey_pickup_checkout_dialog_add_to_card" + UUID.randomUUID()
    private val pickupCheckoutDialogGooglePayKey =
        "rkey_pickup_checkout_dialog_google_pay" + UUID.randomUUID()

    /**
     * Has its own random suffix for the same reason as the size key.
     */
    val resultFullScreenSliderKey = "rkey_select_slider_key_filter" + UUID.randomUUID()

    private var sizeForShoose = ArrayList<ProductSize>()
    private var productAddState: ProductAddState? = ProductAddState.NOTHING
    private val productDetailObserver= ProductDetailObserver()

    /**
     * With no product loaded this reads false. Bundles track wishlist state in a separate flag
     * from simple products.
     */
    private val inFavorite: Boolean
        get() = if (isBundle){
            currentProduct?.isInWishListBundle?:false
        }else{
            currentProduct?.isInWishList?:false
        }


    private val toolbarClickListener = OnMenuItemClickListener {

        // Read before dispatch, so the action acts on the state shown when the icon was tapped.
        val isInWishList = this.inFavorite
        when (it) {
            ToolbarViewIds.ID_WISHLIST -> {

                // Guests are sent to login instead of changing the wishlist.
                if (isLoggedIn()) {
                   actionAddAndDeleteProductFromWishlist(isInWishList)
                } else {
                    openLogin(productPageListener)
                }

            }
            ToolbarViewIds.ID_SEARCH -> {
                opeSearchScreen()
            }
            ToolbarViewIds.ID_CART -> {
            }
        }

    }

    /**
     * isInWishList is the current state, so true means remove and false means add. Bundles are
     * handed to the page listener and skip the analytics events here.
     */
    private fun actionAddAndDeleteProductFromWishlist(isInWishList:Boolean){
        if (isBundle){
            productPageListener.actionAddProductToWishListBundle(isInWishList)
        }else{
            currentProduct?.let {
                if (isInWishList) {
                    wishListPresenter?.deleteProductFromWishListByProductId(it.id.toString())
                    // The currency is always reported as "USD", whatever the product's price.
                    analyticsHelper.eventRemoveFromWishList(
                        it,
                        it.sku,
                        it.name,
                        it.lastCategory,
                        it.price,
                        "USD",
                        it.brand,
                        it.color,
                        "",
                        it.gender
                    )
                } else {
                    analyticsHelper.eventAddToWishList(
                        it,
                        it.sku,
                        it.name,
                        it.lastCategory,
                        it.price,
                        "USD",
                        it.brand,
                        it.color,
                        "",
                        it.gender
                    )
                    wishListPresenter?.addProductToWishList(it.id.toString())
                }
            }

        }
    }

    protected var productPageListener: ProductPageListener = object : ProductPageListener {
        override fun actionOpenFullScreenSlider(
            productSliderItemMV: List<ProductSliderItem>,
            selectedSliderPosition: Int
        ) {
            currentProduct?.copy(selectedGallerySlide = selectedSliderPosition)
                ?.productSliderItems?.let { productSliderItems ->
                    (requireActivity() as BaseActivity).navigation.openProductFullScreenSlider(
                        requireActivity() as BaseActivity,
                        productSliderItems,
                        resultFullScreenSliderKey
                    )
                }
        }

        // A null size is ignored.
        override fun actionSelectProductSize(size: ProductSize?) {
            size?.let {
                setMSelectedSize(size)
                baseProductPageAdapter?.updateSelectedSize(getMSelectedSize())

                // Throws if no product is loaded. Only the RELATED view type recalculates a
                // subtotal when the size changes.
                when (currentProduct!!.productViewType) {
                    ProductViewType.RELATED -> actionPreEstimateRelatedSubtotal()
                    else -> {
                    }
                }

            }
        }

        // The Float goes through Double, so its binary error carries over. For example, 19.99f
        // becomes 19.989999771118164.
        override fun actionShowAffirmModal(price: Float) {
            Affirm.showProductModal(
                activity as BaseMainActivity,
                BigDecimal.valueOf(price.toDouble()),
                null
            )
        }

        override fun actionAddProductToWishList(product: ProductItem?) {

            product?.let {
                val analyticsHelper = (activity as BaseMainActivity).analyticsHelper
                analyticsHelper?.eventAddToWishList(
                    product,
                    product.sku,
                    product.name,
                    product.lastCategory,
                    product.price,
                    "USD",
                    product.brand,
                    product.color,
                    "",
                    product.gender
                )
                wishListPresenter?.addProductToWishList(product.id.toString())

            }
        }

        override fun actionDeleteProductFromWishList(product: ProductItem?) {
            product?.let {
                wishListPresenter?.deleteProductFromWishListByProductId(product.id.toString())
                val analyticsHelper = (activity as BaseMainActivity).analyticsHelper
                analyticsHelper?.eventRemoveFromWishList(
                    product,
                    product.sku,
                    product.name,
                    product.lastCategory,
                    product.price,
                    "USD",
                    product.brand,
                    product.color,
                    "",
                    product.gender
                )
            }
        }

        override fun actionScrollToReviewPage() {
            // Without an adapter there is no review position to scroll to. A null binding also
            // makes the scroll a no-op.
            if (baseProductPageAdapter == null) return

            binding?.rvProductPage?.smoothScrollToPosition(
                baseProductPageAdapter!!.reviewSectionPosition
            )
        }

        override fun actionOpenReviewListLarge() {
            // Needs a loaded product with an id. A missing sku or image is sent as an empty
            // string.
            if (currentProduct == null || currentProduct?.id == null) return

            val product = ProductForReview(
                currentProduct?.sku.orEmpty(),
                currentProduct?.name,
                currentProduct?.imageMedium.orEmpty(),
            )

            baseNavigator!!.openReviewListV2LargeFragment(
                activity as BaseMainActivity,
                product
            )
        }

        override fun actionOpenAddReviewDialog() {
            if (currentProduct == null || currentProduct?.id == null) return

            val product = ProductForReview(
                currentProduct?.sku.orEmpty(),
                currentProduct?.name,
                currentProduct?.imageMedium.orEmpty(),
            )

            baseNavigator!!.openReviewAddNewFormV2Fragment(
                activity as BaseMainActivity,
                product
            )
        }

        override fun actionOpenBrandPage() {
            if (currentProduct == null) return

            // Throws if the product has no brand. A brandCategoryId that is not numeric is passed
            // as null.
            baseNavigator!!.openBrandPage(
                activity as BaseMainActivity,
                currentProduct!!.brand!!,
                currentProduct?.brandCategoryId?.toIntOrNull(),
                currentProduct!!.brandId,
                productConfig.getBrandParentCategoryId(),
                currentProduct!!.urlPath
            )

        }

        override fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {
            photo?.let {
                baseNavigator?.openCustomerPhotoViewer(
                    activity as BaseMainActivity,
                    ArrayList(currentProduct?.customerPhotos.orEmpty()),
                    photo,
                )
            }
        }

        // Falls back to the default size chart when no product is loaded or the product has no
        // chart URL.
        override fun actionOpenSizeChart() {
            currentProduct?.let {
                if (it.sizeChartUrl == null) {
                    baseNavigator!!.openSizeChart(activity as BaseMainActivity)
                } else {
                    baseNavigator!!.openSizeChart(
                        activity as BaseMainActivity,
                        currentProduct!!.sizeChartUrl
                    )
                }
            }?:let {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity)
            }
        }


        override fun actionOpenProductDetailBySku(sku: String?) {
            sku?.let {
                baseNavigator?.openProductDetailBySku(
                    activity as BaseMainActivity,
                    UtilFunction.encodeSku(it)
                )
            }
        }

        override fun actionSelectRelatedBundleSize(relatedBundleSizeMV: RelatedProductMV?) {

            // The dialog answers under this instance's selectBundleSizeKey. Throws if the item has
            // no productItem.
            relatedBundleSizeMV?.let { mVItem ->
                baseNavigator!!.openSelectSizeDialog(
                    activity as BaseMainActivity,
                    SelectSizeMV(mVItem.productItem!!.sku, mVItem.productItem!!.size, null),
                    "SIZE", selectBundleSizeKey
                )
            }
        }

        override fun actionDeselectRelatedBundleSize(relatedBundleSizeMV: RelatedProductMV?) {
            // Deselecting skips the dialog and goes straight to the local handler with the item's
            // current size.
            relatedBundleSizeMV?.let { mVItem ->
                handleSelectRelatedSize(
                    SelectSizeMV(mVItem.productItem!!.sku, mVItem.productItem!!.size, null)
                )
            }
        }

        override fun actionEnableDisableSwipeRefresh(isEnable: Boolean) {
            this@BaseProductDetailFragment.enableDisableSwipeRefresh(isEnable)
        }


        override fun actionShowPickkUpInventory() {
            // A simple product with no size chosen refreshes its sizes first. A bundle opens
            // inventory even when the selected size is null.
            if (getMSelectedSize() == null && !isBundle) {
                updateProductSizeForPickUp()
            } else {
                this@BaseProductDetailFragment.openPickUpInventory(getMSelectedSize())
            }
        }

        override fun actionOpenLoginActivity() {
            (activity as BaseMainActivity).navigation?.openLoginActivity(
                (activity as BaseMainActivity),
                41,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
        }

        override fun actionApplyGiftCardDescription(mv: GiftCardDescriptionMV?) {
            mv?.let {
                setGiftCardDescriptionMV(it)
            }
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        override fun actionEstimateBundle(bundle: List<BundleProductOption>?) {
            bundle?.let {
                baseProductDetailViewModel.preEstimateSubtotalBundle(bundle)
            }
        }
    }




    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        // Routed through productPageListener, so a timer refresh and a page refresh run the same
        // code.
        override fun actionRefreshPage() {
            productPageListener.actionRefreshPage()
        }

        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        override fun actionNotifyAnalytics() {
            // The no-argument variant reports no contact (null email or phone).
            AnalyticsHelper.Companion.trackSelrotiaReleaseNotify(
                currentProduct?.name,
                currentProduct?.sku,
                null
            )
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(
                sku
            )
            showSuccessfulSubscribedToNotification()
        }

        override fun actionNotifyAnalytics(emailOrPhone: String?) {
            AnalyticsHelper.Companion.trackSelrotiaReleaseNotify(
                currentProduct?.name,
                currentProduct?.sku,
                emailOrPhone
            )
            (activity as BaseMainActivity).analyticsHelper
                .eventReleaseTimerNotification(
                    sku
                )
            showSuccessfulSubscribedToNotification()
        }

        override fun actionOpenReleaseInfo() {
            baseNavigator?.openReleaseInformation(activity as BaseMainActivity)
        }
    }

}
