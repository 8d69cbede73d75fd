package com.seldetra.core.android.product.detail

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.bundle.ArgsBundleFactory
import com.eldarix.android.Affirm
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.base_ui.view.MainCartView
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
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {

    companion object {
        fun detailForSku(sku: String?): ProductDetailFragment {
            // The SKU is stored under "arg_sku" and may be null; it is passed through as given.
            val args = ArgsBundleFactory.createBundle("arg_sku", sku)
            val fragment = ProductDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private val viewModel: ProductDetailViewModel by viewModels()
    private var binding: FragmentProductDetailBinding? = null
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    /**
     * Each result key ends with a random UUID, so several instances of this fragment in the back
     * stack never receive each other's dialog or slider results.
     */
    val selectBundleSizeKey = "rkey_select_size${UUID.randomUUID()}"
    private val pickupCheckoutDialogAddToCardKey = "rkey_pickup_checkout_dialog_add_to_card${UUID.randomUUID()}"
    private val pickupCheckoutDialogGooglePayKey = "rkey_pickup_checkout_dialog_google_pay${UUID.randomUUID()}"
    val resultFullScreenSliderKey = "rkey_select_slider_key_filter${UUID.randomUUID()}"
    private val productDetailObserver: ProductDetailObserver = ProductDetailObserver()

    /**
     * Toolbar menu clicks go through onOptionsItemSelected, so the toolbar shares the fragment's
     * menu handling.
     */
    private val toolbarClickListener: Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }

    protected var productPageListener: ProductPageListener = object : ProductPageListener {
        override fun actionSelectProductSize(size: ProductSize?) {
            size?.let {
                viewModel.onSetSelectedSize(it)
                baseProductPageAdapter?.updateSelectedSize(viewModel.getSelectedSize())

                // Only products shown as RELATED re-estimate the subtotal when the size changes.
                // Other view types just update the adapter.
                if (viewModel.currentProduct?.productViewType == ProductViewType.RELATED)
                    actionPreEstimateRelatedSubtotal()
            }
        }

        override fun actionOpenSizeChart() {
            viewModel.currentProduct?.let {
                // A product with a size chart URL opens that chart. Otherwise, or with no current
                // product, the generic size chart opens.
                if (it.sizeChartUrl != null) {
                    (requireActivity() as BaseActivity).navigation.openSizeChart(activity as BaseMainActivity, viewModel.currentProduct?.sizeChartUrl)
                    return
                }
            }
            (requireActivity() as BaseActivity).navigation.openSizeChart(activity as BaseMainActivity)
        }

        override fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {
            photo?.let {
                (requireActivity() as BaseActivity).navigation.openCustomerPhotoViewer(activity as BaseMainActivity, ArrayList(viewModel.currentProduct?.customerPhotos
                        ?: listOf()), it)
            }
        }

        override fun actionOpenLoginActivity() {
            val navigation = (activity as BaseMainActivity).navigation
            // 41 is the request code handed to the login screen. Nothing happens when the activity
            // has no navigation.
            if (navigation != null) navigation.openLoginActivity(activity as BaseMainActivity, 41,
                    LoginType.TYPE_LOGIN_MAIN, (activity as BaseActivity).remoteConfig)
        }

        override fun actionApplyGiftCardDescription(mv: GiftCardDescriptionMV?) {
            mv?.let {
                viewModel.onSetGiftCardDescription(it)
            }
        }

        override fun actionEstimateBundle(list: List<BundleProductOption>?) {
            list?.let {
                viewModel.preEstimateSubtotalBundle(it)
            }
        }

        override fun actionShowPickkUpInventory() {
            // A non-bundle product with no size chosen asks for a size first. Bundles go straight
            // to pickup inventory, even when the selected size is null.
            if (viewModel.getSelectedSize() == null && !viewModel.isBundle) updateProductSizeForPickUp()
            else openPickUpInventory(viewModel.getSelectedSize())
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        override fun actionOpenBrandPage() {
            if (viewModel.currentProduct != null) {
                (requireActivity() as BaseActivity).navigation.openBrandPage(activity as BaseMainActivity,
                    viewModel.currentProduct?.brand ?: "",
                    viewModel.currentProduct?.brandCategoryId?.toIntOrNull(),
                    viewModel.currentProduct?.brandId ?: "",
                    productConfig.brandParentCategoryId,
                    viewModel.currentProduct?.urlPath ?: "")
            }
        }

        override fun actionOpenFullScreenSlider(items: MutableList<ProductSliderItem>, position: Int) {
            val product = viewModel.currentProduct?.copy(sliderPosition = position)?.productSliderItems
            product?.let {
                (requireActivity() as BaseActivity).navigation.openProductFullScreenSlider(requireActivity() as BaseActivity, it, resultFullScreenSliderKey)
            }
        }

        override fun actionOpenAddReviewDialog() {
            // A product id is required even though only the SKU, name and medium image are sent.
            // Missing fields fall back to empty strings.
            if (viewModel.currentProduct != null && viewModel.currentProduct?.id != null) {
                (requireActivity() as BaseActivity).navigation.openReviewAddNewFormV2Fragment(activity as BaseMainActivity, ProductForReview(
                    viewModel.currentProduct?.sku ?: "",
                    viewModel.currentProduct?.name ?: "",
                    viewModel.currentProduct?.imageMedium ?: ""
                ))
            }
        }

        override fun actionOpenReviewListLarge() {
            // This uses the same id precondition and empty-string fallbacks as the add-review
            // form.
            if (viewModel.currentProduct != null && viewModel.currentProduct?.id != null) {
                (requireActivity() as BaseActivity).navigation.openReviewListV2LargeFragment(activity as BaseMainActivity, ProductForReview(
                    viewModel.currentProduct?.sku ?: "",
                    viewModel.currentProduct?.name ?: "",
                    viewModel.currentProduct?.imageMedium ?: ""
                ))
            }
        }

        override fun actionEnableDisableSwipeRefresh(isEnable: Boolean) {
            enableDisableSwipeRefresh(isEnable)
        }

        override fun actionAddProductToWishList(item: ProductItem?) {
            item?.let {
                // A missing SKU or id is sent as an empty string rather than skipping the call.
                // The analytics event is always reported in USD.
                viewModel.addToWishList(it.sku ?: "", item.id?.toString() ?: "")
                (activity as BaseMainActivity).analyticsHelper?.eventAddToWishList(item, it.sku, it.name, it.lastCategory, it.price,
                    "USD", it.brand, it.color, "", it.gender)
            }
        }

        override fun actionDeleteProductFromWishList(item: ProductItem?) {
            item?.let {
                // This mirrors the add path, with the same empty-string fallbacks and USD
                // currency.
                viewModel.removeFromWishList(it.sku ?: "", item.id?.toString() ?: "")
                (activity as BaseMainActivity).analyticsHelper?.eventRemoveFromWishList(item, it.sku, it.name, it.lastCategory,
                    it.price, "USD", it.brand, it.color, "", it.gender)
            }
        }

        override fun actionOpenProductDetailBySku(sku: String?) {
            sku?.let {
                (requireActivity() as BaseActivity).navigation.openProductDetailBySku(activity as BaseMainActivity, UtilFunction.encodeSku(it))
            }
        }

        override fun actionScrollToReviewPage() {
            // This check must stay before the `!!` on the adapter below; without it a scroll
            // before setup would throw.
            if (baseProductPageAdapter == null || binding == null) return
            binding?.rvProductPage?.smoothScrollToPosition(baseProductPageAdapter!!.reviewSectionPosition)
        }

        override fun actionShowAffirmModal(amount: Float) {
            Affirm.showProductModal(activity as BaseMainActivity, BigDecimal.valueOf(amount.toDouble()), null)
        }

        override fun actionSelectRelatedBundleSize(mv: RelatedProductMV?) {
            mv?.let {
                // The model must carry a productItem, or `!!` throws. The result comes back under
                // selectBundleSizeKey.
                val sizeMV = SelectSizeMV(it.productItem!!.sku, it.productItem!!.size, null)
                (requireActivity() as BaseActivity).navigation.openSelectSizeDialog(activity as BaseMainActivity, sizeMV, "SIZE", selectBundleSizeKey)
            }
        }

        override fun actionDeselectRelatedBundleSize(mv: RelatedProductMV?) {
            // Deselecting skips the dialog and applies the item's current size directly through
            // the same handler.
            mv?.let { handleSelectRelatedSize(SelectSizeMV(it.productItem!!.sku, it.productItem!!.size, null)) }
        }
    }

    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun actionOpenReleaseInfo() {
            (requireActivity() as BaseActivity).navigation.openReleaseInformation(activity as BaseMainActivity)
        }

        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        // This delegates to the page listener, so both refresh paths behave identically.
        override fun actionRefreshPage() {
            productPageListener.actionRefreshPage()
        }

        // Both overloads send the same events; this one forwards the message to the release-notify
        // tracker.
        override fun actionNotifyAnalytics(message: String?) {
            AnalyticsHelper.trackSelrotiaReleaseNotify(viewModel.currentProduct?.name, viewModel.currentProduct?.sku, message)
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(viewModel.getSku())
            showSuccessfulSubscribedToNotification()
        }

        // This overload tracks with a null message.
        override fun actionNotifyAnalytics() {
            AnalyticsHelper.trackSelrotiaReleaseNotify(viewModel.currentProduct?.name, viewModel.currentProduct?.sku, null)
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(viewModel.getSku())
            showSuccessfulSubscribedToNotification()
        }
    }
}
