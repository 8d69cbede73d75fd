/*
 * Shows the detail page for one product SKU: the SKU is read from the fragment arguments, the view
 * model loads the product, and the result is fed into a RecyclerView adapter and one bottom action
 * button. That button's label and click action depend on the product type: sized item, gift card,
 * bundle, related items, online raffle or drawing. LiveData observers registered in initView pass
 * view model results to companion-object handlers, which take the fragment as an argument. An
 * inner RxBus observer handles app-wide events between onCreateView and onDestroyView. Cart adds
 * go through CartPresenter, whose MainCartView callbacks add queued related products to the cart
 * one at a time. Size choice lives in view model state: a dialog holds a pending variant until OK
 * commits it or Cancel clears it.
 */
package com.seldetra.core.android.product.detail

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.eldarix.android.Affirm
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.utils.UtilFunction
import java.math.BigDecimal
import java.util.UUID
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import android.view.View
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import kotlin.jvm.internal.Ref
import android.content.DialogInterface
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import java.io.IOException
import java.security.GeneralSecurityException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.product.model.NotifyProduct
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.utils.Constant

@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that uses `?.` does nothing once the
     * view is gone. Code that uses `!!` (showLoading, showSuccessfulAddProduct, setupToolbar,
     * showProductDetail) needs a live view.
     */
    private var binding: FragmentProductDetailBinding? = null

    /**
     * Created in initView. If construction throws GeneralSecurityException or IOException the
     * field stays null, and every add-to-cart path guarded by a null check then adds nothing.
     */
    private var cartPresenter: CartPresenter? = null

    /**
     * Shared by the general, online and pickup size dialogs. Each builder checks isShowing first
     * so that dialogs do not stack, and each OK handler dismisses through this field.
     */
    private var selectSizeDialog: AlertDialog? = null

    /**
     * Scoped to this fragment. It holds the current product, the committed size (selectedSize),
     * the pending dialog choice (selectedSizeVariant), the related-product queue and the payment
     * readiness flags.
     */
    private val viewModel by viewModels<ProductDetailViewModel>()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Supplies sizeOptionId, which is sent with every non-bundle, non-gift-card add-to-cart call,
     * and brandParentCategoryId for the brand page.
     */
    @Inject
    lateinit var productConfig: ProductConfig

    /**
     * Receives user actions from the adapter's item views. Each action becomes a view model
     * update, an adapter refresh or a navigation call.
     */
    protected var productPageListener: ProductPageListener = object : ProductPageListener {
        override fun actionSelectProductSize(size: ProductSize?) {
            // A null size is ignored. The adapter is refreshed from the view model's value rather
            // than from the argument, so both always show the same committed size.
            size?.let {
                viewModel.onSetSelectedSize(it)
                baseProductPageAdapter?.updateSelectedSize(viewModel.selectedSize)

                // For RELATED products the subtotal depends on the main size plus each related
                // item's size, so every size change triggers a new estimate.
                if (viewModel.currentProduct?.productViewType == ProductViewType.RELATED)
                    actionPreEstimateRelatedSubtotal()
            }
        }

        override fun actionOpenSizeChart() {
            // The product-specific chart URL is used when the product has one. The early return
            // stops the generic chart from opening as well.
            viewModel.currentProduct?.let {
                if (it.sizeChartUrl != null) {
                    (requireActivity() as BaseActivity).navigation.openSizeChart(activity as BaseMainActivity, viewModel.currentProduct?.sizeChartUrl)
                    return
                }
            }
            (requireActivity() as BaseActivity).navigation.openSizeChart(activity as BaseMainActivity)
        }

        override fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {
            // The viewer receives a copy of the product's full photo list, or an empty list when
            // no product is loaded, plus the tapped photo.
            photo?.let {
                (requireActivity() as BaseActivity).navigation.openCustomerPhotoViewer(activity as BaseMainActivity, ArrayList(viewModel.currentProduct?.customerPhotos
                        ?: listOf()), it)
            }
        }

        override fun actionOpenLoginActivity() {
            val navigation = (activity as BaseMainActivity).navigation
            // The navigation null check keeps a missing navigation object from throwing. The login
            // result comes back under PRODUCT_DETAIL_REQUEST_CODE.
            if (navigation != null) navigation.openLoginActivity(activity as BaseMainActivity, Constant.Main.PRODUCT_DETAIL_REQUEST_CODE,
                    LoginType.TYPE_LOGIN_MAIN, (activity as BaseActivity).remoteConfig)
        }

        override fun actionApplyGiftCardDescription(mv: GiftCardDescriptionMV?) {
            mv?.let {
                // The description stored here is the one addToCart and selectSizeOkClick read when
                // adding a gift card.
                viewModel.onSetGiftCardDescription(it)
            }
        }

        override fun actionEstimateBundle(list: List<BundleProductOption>?) {
            list?.let {
                // The estimate comes back through bundleOptionsSubtotal, which initView routes to
                // onBundleTotalChanged.
                viewModel.preEstimateSubtotalBundle(it)
            }
        }

        override fun actionShowPickkUpInventory() {
            // A non-bundle product with no committed size first opens the pickup size dialog, and
            // that dialog's OK then opens the inventory. Bundles go straight to the inventory,
            // even with a null size.
            if (viewModel.selectedSize == null && !viewModel.isBundle) updateProductSizeForPickUp()
            else openPickUpInventory(viewModel.selectedSize)
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        override fun actionOpenBrandPage() {
            // Missing brand, id and URL path become empty strings. A missing or non-numeric
            // brandCategoryId becomes null through toIntOrNull.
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
            // The viewer receives the current product's productSliderItems.
            // resultFullScreenSliderKey is the key its result is posted under, and onViewCreated
            // registers for that key.
            val product = viewModel.currentProduct?.copy(selectedSliderPosition = position)?.productSliderItems
            product?.let {
                (requireActivity() as BaseActivity).navigation.openProductFullScreenSlider(requireActivity() as BaseActivity, it, resultFullScreenSliderKey)
            }
        }

        override fun actionOpenAddReviewDialog() {
            // Both review actions need a loaded product with an id. ProductForReview is built from
            // SKU, name and medium image, with empty strings for missing values.
            if (viewModel.currentProduct != null && viewModel.currentProduct?.id != null) {
                (requireActivity() as BaseActivity).navigation.openReviewAddNewFormV2Fragment(activity as BaseMainActivity, ProductForReview(
                    viewModel.currentProduct?.sku ?: "",
                    viewModel.currentProduct?.name ?: "",
                    viewModel.currentProduct?.imageMedium ?: ""
                ))
            }
        }

        override fun actionOpenReviewListLarge() {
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

        // The view model call uses the SKU and the id as a string, with empty-string fallbacks.
        // The analytics event always reports USD. The toolbar icon changes later, when
        // updatedWishlistProduct makes initView reload the short wish list.
        override fun actionAddProductToWishList(item: ProductItem?) {
            item?.let {
                viewModel.addToWishList(it.sku ?: "", item.id?.toString() ?: "")
                (activity as BaseMainActivity).analyticsHelper?.eventAddToWishList(item, it.sku, it.name, it.lastCategory, it.price,
                    "USD", it.brand, it.color, "", it.gender)
            }
        }

        override fun actionDeleteProductFromWishList(item: ProductItem?) {
            item?.let {
                // Mirrors the add path. The toolbar icon updates through the same wish-list
                // reload.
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
            // Returns when the adapter or view is missing. The target index is whatever the
            // adapter reports as its review section position.
            if (baseProductPageAdapter == null || binding == null) return
            binding?.rvProductPage?.smoothScrollToPosition(baseProductPageAdapter!!.reviewSectionPosition)
        }

        override fun actionShowAffirmModal(amount: Float) {
            // The Float amount is widened to Double before BigDecimal.valueOf, so the modal gets
            // the Double value of the float.
            Affirm.showProductModal(activity as BaseMainActivity, BigDecimal.valueOf(amount.toDouble()), null)
        }

        override fun actionSelectRelatedBundleSize(mv: RelatedProductMV?) {
            mv?.let {
                // productItem must be non-null here. The dialog's result is posted under
                // selectBundleSizeKey.
                val sizeMV = SelectSizeMV(it.productItem!!.sku, it.productItem!!.size, null)
                (requireActivity() as BaseActivity).navigation.openSelectSizeDialog(activity as BaseMainActivity, sizeMV, "SIZE", selectBundleSizeKey)
            }
        }

        override fun actionDeselectRelatedBundleSize(mv: RelatedProductMV?) {
            // Passes the item's SKU and size list to handleSelectRelatedSize. That method rewrites
            // the related entry whose SKU matches and re-estimates the subtotal.
            mv?.let { handleSelectRelatedSize(SelectSizeMV(it.productItem!!.sku, it.productItem!!.size, null)) }
        }
    }

    /**
     * Rebuilt by initBaseProductPageAdapter in initView and on every refresh. Several callers use
     * `!!` and expect it to exist once the view is set up.
     */
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    /**
     * The random UUID suffix makes the key unique to this fragment instance, so another product
     * page's dialog results do not reach this one.
     */
    val selectBundleSizeKey = "rkey_select_size${UUID.randomUUID()}"

    /**
     * Callbacks from the release timer view. Refresh is delegated to productPageListener so that
     * both paths run startRefreshPage.
     */
    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun actionOpenReleaseInfo() {
            (requireActivity() as BaseActivity).navigation.openReleaseInformation(activity as BaseMainActivity)
        }

        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        override fun actionRefreshPage() {
            productPageListener.actionRefreshPage()
        }

        override fun actionNotifyAnalytics(message: String?) {
            // Both notify overloads do the same three things: record analytics (the message is
            // null in the second), show the success snackbar, and mark the product as notified
            // through loadNotifyProducts.
            AnalyticsHelper.trackSelrotiaReleaseNotify(viewModel.currentProduct?.name, viewModel.currentProduct?.sku, message)
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(viewModel.sku)
            showSuccessfulSubscribedToNotification()
        }

        override fun actionNotifyAnalytics() {
            AnalyticsHelper.trackSelrotiaReleaseNotify(viewModel.currentProduct?.name, viewModel.currentProduct?.sku, null)
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(viewModel.sku)
            showSuccessfulSubscribedToNotification()
        }
    }

    /**
     * These keys also get UUID suffixes so that pickup checkout results are scoped to this
     * instance.
     */
    private val pickupCheckoutDialogAddToCardKey = "rkey_pickup_checkout_dialog_add_to_card${UUID.randomUUID()}"
    private val pickupCheckoutDialogGooglePayKey = "rkey_pickup_checkout_dialog_google_pay${UUID.randomUUID()}"
    val resultFullScreenSliderKey = "rkey_select_slider_key_filter${UUID.randomUUID()}"

    /**
     * Toolbar menu clicks go through toolbarItemClick, which handles the share and wishlist items.
     */
    private val toolbarClickListener: Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { menuItem -> toolbarItemClick(menuItem) }

    /**
     * The only instance registered with RxBus. It is registered in onCreateView and unregistered
     * in onDestroyView.
     */
    private val productDetailObserver: ProductDetailObserver = ProductDetailObserver()

    /**
     * These handlers take the fragment as an explicit parameter. initView binds them to view model
     * LiveData and click listeners.
     */
    companion object {
        const val TAG = "tag_product_detail"

        const val ARG_SKU = "arg_sku"

        // Stores the SKU under ARG_SKU. initView reads the same key back with the literal
        // "arg_sku".
        fun detailForSku(sku: String?): ProductDetailFragment {
            return ProductDetailFragment().also {
                it.arguments = bundleOf(ARG_SKU to sku)
            }
        }

        fun onSalesTokensLoaded(fragment: ProductDetailFragment, salesTokens: List<SalesToken>?) {
            // A token matches when its configurableSKU equals the current product SKU. Without a
            // product or SKU every token is skipped. Several matching tokens call handleSalesToken
            // again, which sets the same text and listener each time.
            salesTokens?.forEach { token ->
                val currentProduct = fragment.viewModel.currentProduct ?: return@forEach
                val sku = currentProduct.sku ?: return@forEach
                if (sku == token.configurableSKU) {
                    fragment.handleSalesToken()
                }
            }
        }

        fun onEnrolledRaffleListChanged(
            fragment: ProductDetailFragment,
            enrolledRaffleList: List<RaffleItem>,
        ) {
            val currentProduct = fragment.viewModel.currentProduct
            // A product without a raffle code is compared using the "---" placeholder instead.
            val skuRaffle = currentProduct?.productRaffleOptions?.code ?: "---"
            // Check if this product is in the user's raffle entries
            if (enrolledRaffleList.isNotEmpty()
            ) {
                val isEnrolled = enrolledRaffleList.any { it.code == skuRaffle }
                if (!isEnrolled) return

                val bodyText = UserStore.getProductRaffleEnteredBody()
                val buttonText = UserStore.getProductRaffleEnteredButton()
                fragment.binding?.btnAddToCardPopUp?.apply {
                    visibility = View.VISIBLE
                    text = buttonText
                }

                fragment.binding?.subtotal?.apply {
                    visibility = View.VISIBLE
                    text = bodyText
                }
                fragment.binding?.subtotalLine?.apply {
                    visibility = View.VISIBLE
                }
            }
        }

        fun onRaffleEnrollmentChanged(fragment: ProductDetailFragment, enrolled: Boolean?) {
            // `enrolled` must be non-null. initView always passes `it == true`, so a null LiveData
            // value arrives as false. The raffle UI is recomputed, the activity reloads online
            // products, and sales tokens are requested only when the user is not enrolled.
            fragment.viewModel.currentProduct?.let { product ->
                product.productRaffleOptions?.let {
                    fragment.handleProductRaffleOption(it, enrolled!!)
                }
            }
            (fragment.activity as BaseMainActivity).loadOnlineProducts(true)
            if (!enrolled!!) {
                fragment.viewModel.getSalesToken()
            }
        }

        fun onBundleTotalChanged(fragment: ProductDetailFragment, estimatedPrice: String?) {
            // Example: an estimate of "129.00" shows "Bundle total: $129.00" and sends "$129.00"
            // to the adapter. A null estimate blanks both texts but keeps the subtotal view
            // visible.
            if (estimatedPrice != null) {
                fragment.binding?.subtotal?.visibility = View.VISIBLE
                fragment.binding?.subtotal?.text = "Bundle total: $$estimatedPrice"
                fragment.baseProductPageAdapter?.updateEstimatedBundlePrice("$$estimatedPrice")
            } else {
                fragment.binding?.subtotal?.visibility = View.VISIBLE
                fragment.binding?.subtotal?.text = ""
                fragment.baseProductPageAdapter?.updateEstimatedBundlePrice("")
            }
            // Hide the subtotal when related products are rendered
            if (fragment.viewModel.currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED) {
                fragment.binding?.subtotal?.visibility = View.GONE
            }
        }

        fun onSubtotalChanged(fragment: ProductDetailFragment, estimatedPrice: String?) {
            // Needs a live view because of `!!`. The estimate text is shown unchanged, and null
            // shows empty text.
            fragment.binding!!.subtotal.visibility = View.VISIBLE
            fragment.binding!!.subtotal.text = estimatedPrice
            // Hide the subtotal when related products are rendered
            if (fragment.viewModel.currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED) {
                fragment.binding?.subtotal?.visibility = View.GONE
            }
        }

        fun onRelatedProductsLoaded(
            fragment: ProductDetailFragment,
            products: List<ProductItem>?,
        ) {

            // Recommendations replace the product's relatedProducts. The adapter then rebuilds its
            // sections from the updated model.
            fragment.viewModel.currentProduct?.let { product ->
                product.relatedProducts = products
            }
            if (fragment.viewModel.currentProduct != null) {
                fragment.baseProductPageAdapter?.updateProductModel(fragment.viewModel.currentProduct)
            }
        }

        fun onRelatedProductsRendered(
            fragment: ProductDetailFragment,
            products: List<ProductItem>?,
        ) {
            val type = fragment.viewModel.currentProduct?.relatedRender?.renderType
            val hidden = fragment.binding?.btnAddToCardPopUp
            // When a bundle render has its action button hidden, the related section is not
            // populated.
            val isHideBundle =
                (type == BundleRenderType.BUNDLE && hidden != null && hidden.visibility == View.GONE)
            if (products.isNullOrEmpty() || isHideBundle) {
                return
            }
            // Each product is wrapped with no selected size. The view model list becomes the
            // source for addToCart's queue and for subtotal estimates.
            val mappedProducts = ArrayList<RelatedProductMV>(products.size)
            for (product in products) {
                mappedProducts.add(RelatedProductMV(product, null))
            }
            fragment.viewModel.setRelatedProductsMVS(mappedProducts)
            fragment.baseProductPageAdapter?.setRelatedProductsForProduct(
                mappedProducts,
                fragment.viewModel.currentProduct
            )

        }

        fun onFastCartClicked(fragment: ProductDetailFragment, clickView: View?) {
            val activity = fragment.activity as BaseMainActivity
            UtilFunction.hideSoftKeyboard(activity)
            // A fast cart status of 1 means the cart is recovered first. When the presenter
            // reports the recovered total, showRecoveryCartTotal calls addToCart.
            if (UserStore.getFastCartStatus() == 1) {
                fragment.cartPresenter?.recoveryCart()
                return
            }
            fragment.addToCart()
        }

        fun onReviewsLoaded(fragment: ProductDetailFragment, reviewsModelView: ReviewsModelView) {
            // Error results and results that arrive before a product is loaded are dropped.
            // Otherwise the reviews are attached to the product, customer photos are taken from
            // the review list, and the adapter is refreshed.
            if (reviewsModelView.errorView) {
                return
            }
            if (fragment.viewModel.currentProduct == null) {
                return
            }
            val product = ProductForReview(
                fragment.viewModel.currentProduct?.sku ?: "",
                fragment.viewModel.currentProduct?.name ?: "",
                fragment.viewModel.currentProduct?.imageMedium ?: ""
            )
            fragment.viewModel.currentProduct!!.reviewsModelView =
                ReviewsModelView(reviewsModelView, product)
            fragment.viewModel.currentProduct!!.setCustomerPhotos(reviewsModelView.reviewsList)
            fragment.baseProductPageAdapter!!.updateProductModel(fragment.viewModel.currentProduct)
        }

        fun onRefreshRequested(fragment: ProductDetailFragment) {
            fragment.startRefreshPage()
        }

        fun onRaffleCheckClicked(fragment: ProductDetailFragment, clickView: View?) {
            fragment.checkUserAndSelectRequestProduct()
        }

        fun onRaffleOnlineClicked(
            fragment: ProductDetailFragment,
            type: Ref.ObjectRef<*>,
            clickView: View?,
        ) {
            (fragment.requireActivity() as BaseActivity).navigation
                .openRaffleOnlineConfirmation(
                    fragment.activity as BaseMainActivity,
                    type.element as String,
                )
        }

        // Default click target for the action button while handleProductRaffleOption decides the
        // raffle state.
        fun onRaffleOptionNoOp(clickView: View?) {
        }
    }

    /**
     * Branches are tried in this order: bundle, gift card, virtual product, then sized product.
     * Every branch picks the fast cart or the normal cart from isFastCheckout, and every add uses
     * quantity 1.
     */
    private fun addToCart() {
        if (viewModel.isBundle) {
            binding?.rvProductPage?.let { addToCartBundle(it) }
        } else if (viewModel.currentProduct != null && viewModel.currentProduct!!.sku != null) {
            if (viewModel.currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
                val giftCardDescription = viewModel.giftCardDescription
                // With no description yet, the amount dialog opens instead.
                if (giftCardDescription == null) {
                    updateProductSize()
                    return
                }
                // When validate() returns true, the description and model are pushed to the
                // adapter and nothing is added.
                if (giftCardDescription.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
                    baseProductPageAdapter!!.updateProductModel(viewModel.currentProduct)
                    return
                }
                if (viewModel.selectedSize == null) {
                    // With no committed amount, the pending dialog choice is used. Its label loses
                    // the "$", so "$50" is sent as "50". The pending choice is then cleared so it
                    // is not reused.
                    if (viewModel.selectedSizeVariant != null) {
                        if (viewModel.isFastCheckout) {
                            if (cartPresenter != null) {
                                cartPresenter!!.addGiftCardToFastCart(
                                    viewModel.currentProduct!!.sku, 1, viewModel.selectedSizeVariant!!
                                        .sizeLabel!!.replace("$", ""), giftCardDescription
                                )
                            }
                        } else {
                            if (cartPresenter != null) {
                                cartPresenter!!.addGiftCardToCart(
                                    viewModel.currentProduct!!.sku, 1, viewModel.selectedSizeVariant!!
                                        .sizeLabel!!.replace("$", ""), giftCardDescription
                                )
                            }
                        }
                        viewModel.onSetSelectedSizeVariant(null)
                        return
                    }
                    // No amount at all: the amount dialog opens, and its OK handler performs the
                    // add.
                    updateProductSize()
                    return
                }
                // A committed amount is sent the same way, with "$" removed from its label, and is
                // kept afterwards.
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) {
                        cartPresenter!!.addGiftCardToFastCart(
                            viewModel.currentProduct!!.sku, 1, viewModel.selectedSize!!
                                .sizeLabel!!.replace("$", ""), giftCardDescription
                        )
                    }
                } else {
                    if (cartPresenter != null) {
                        cartPresenter!!.addGiftCardToCart(
                            viewModel.currentProduct!!.sku, 1, viewModel.selectedSize!!
                                .sizeLabel!!.replace("$", ""), giftCardDescription
                        )
                    }
                }
            } else if (viewModel.currentProduct?.isVirtualProduct == true) {
                // Virtual products have no size, so a null size id is sent.
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) {
                        cartPresenter!!.addItemToFastCart(
                            viewModel.currentProduct,
                            1,
                            null,
                            productConfig.sizeOptionId
                        )
                    }
                } else {
                    if (cartPresenter != null) {
                        cartPresenter!!.addItemToCart(
                            viewModel.currentProduct,
                            1,
                            null,
                            productConfig.sizeOptionId
                        )
                    }
                }
            } else {
                // The queue and the main-added flag are reset before every sized add. This stops a
                // previous attempt's related items from being added after this one.
                viewModel.onSetRelatedProductForAddingToCart(listOf())
                viewModel.onSetMainProductAdded(false)
                if (viewModel.currentProduct?.productViewType == ProductViewType.RELATED) {
                    // Only related items with both a product and a chosen size are queued. They
                    // are added one per success callback, in checkAndAddToCartRelatedBundle.
                    val list = viewModel.relatedProductMVS.value?.filter {
                        it.selectedSize != null && it.productItem != null
                    }
                    viewModel.onSetRelatedProductForAddingToCart(list ?: listOf())
                } else {
                    viewModel.onSetRelatedProductForAddingToCart(listOf())
                }
                // The committed size wins over a pending variant. A pending variant is cleared
                // after use. With neither, the size dialog opens.
                if (viewModel.selectedSize != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToFastCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSize!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    } else {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSize!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    }
                } else if (viewModel.selectedSizeVariant != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToFastCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSizeVariant!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    } else {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSizeVariant!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    }
                    viewModel.onSetSelectedSizeVariant(null)
                } else {
                    updateProductSize()
                }
            }
        }
    }

    private fun addToCartBundle(view: RecyclerView) {
        // A bundle is added only when every section is selected and at least one option is chosen.
        // Otherwise the list scrolls to the first unselected section and the error goes through
        // showError.
        if (baseProductPageAdapter == null || !baseProductPageAdapter!!.itAllSelected() || !baseProductPageAdapter!!.atleastOneOptionSelected()) {
            baseProductPageAdapter?.let {
                view.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            }
            showError("Please specify product option(s).")
        } else {
            if (viewModel.isFastCheckout) {
                if (cartPresenter != null) {
                    // Both calls use the adapter's collected option parameters together with the
                    // SKU stored on the view model.
                    cartPresenter!!.addBundleItemToFastCart(
                        viewModel.sku, 1,
                        baseProductPageAdapter!!.addToCartParam
                    )
                }
            } else {
                if (cartPresenter != null) {
                    cartPresenter!!.addBundleItemToCart(
                        viewModel.sku,
                        1,
                        baseProductPageAdapter!!.addToCartParam
                    )
                }
            }
        }
    }

    private fun addToCartFromStore(items: StoreLocatorItems?) {
        if (items != null) {
            UserStore.setLastSelectedShippingMethodCode(items.storeCode)
            addToCart()
        }
    }

    // Adds the next queued related product to the cart; once none are left after the main
    // product, the success view is shown.
    private fun checkAndAddToCartRelatedBundle(skipBundleMessage: Boolean) {
        // Called after each successful add (skipBundleMessage false) and after each error (true).
        // Example: after the main item succeeds with queue [A, B], A is added and the queue
        // becomes [B]. A's callback adds B and leaves []. The next callback finds the queue empty
        // and shows the success message.
        val relatedProductForAddingToCart = viewModel.relatedProductForAddingToCart
        val relatedAdded: Boolean
        if (viewModel.mainProductAdded && relatedProductForAddingToCart.isNotEmpty()) {
            val relatedProduct = relatedProductForAddingToCart.firstOrNull()
            relatedAdded = true
            // An entry without a product or size id is still removed from the queue, just without
            // an add call.
            if (relatedProduct?.productItem != null && relatedProduct.selectedSize?.sizeId != null) {
                cartPresenter?.addItemToCart(
                    relatedProduct.productItem,
                    1,
                    relatedProduct.selectedSize!!.sizeId,
                    productConfig.sizeOptionId
                )
            }
            viewModel.onSetRelatedProductForAddingToCart(relatedProductForAddingToCart.drop(1))
        } else {
            relatedAdded = false
        }
        // Success is shown only once the main item is confirmed and nothing was left to add. The
        // flag is reset so the message is not shown twice.
        if (viewModel.mainProductAdded && !relatedAdded) {
            viewModel.onSetMainProductAdded(false)
            showSuccessfulAddProduct()
            return
        }
        // Bundles never set mainProductAdded, so their success message comes from here. The error
        // path passes true to suppress it.
        if (viewModel.isBundle && !skipBundleMessage) {
            showSuccessfulAddProduct()
        }
    }

    private fun handleProductRaffleOption(raffleOptions: ProductRaffleOptions, isProductLotID: Boolean) {
        // canJoinNow becomes true once the raffle start time is in the past. For example, a start
        // one hour ago gives a negative difference. A start date that fails to parse leaves it
        // false.
        var canJoinNow = false
        try {
            // Parses offsets such as "+0000" because of the Z pattern. Locale.US fixes how the
            // text is read.
            val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US)
            val data: DateTime = fmt.parseDateTime(raffleOptions.startDate)
            val diffBetweenCurrentAndEnd = data.millis - DateTime.now().millis
            if (diffBetweenCurrentAndEnd < 0) {
                canJoinNow = true
            }
        }catch (t:Exception){
            //catch to make sure app not crash if issue there
        }

        // An in-stock product counts as available. Otherwise availability comes from
        // hasRaffleSizeInStock, with null treated as false.
        var productAvailable = true
        if (viewModel.currentProduct?.inStock != true){
            productAvailable = viewModel.currentProduct?.hasRaffleSizeInStock?: false
        }

        // Before the start time, every state sets the same flags: only the release timer is shown.
        if (!canJoinNow) {
            when (raffleOptions.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = true
                    viewModel.currentProduct?.showWaitingBottomMessage = false
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_STOP -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = true
                    viewModel.currentProduct?.showWaitingBottomMessage = false
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = true
                    viewModel.currentProduct?.showWaitingBottomMessage = false
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = true
                    viewModel.currentProduct?.showWaitingBottomMessage = false
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = true
                    viewModel.currentProduct?.showWaitingBottomMessage = false
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
            }
        } else {
            when (raffleOptions.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                // While running: a user who is not entered sees sizes and the request button, and
                // an entered user sees the waiting message and the joined button. The out-of-stock
                // message follows productAvailable.
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    viewModel.currentProduct?.showSizeSection = !isProductLotID
                    viewModel.currentProduct?.showButtonRequestPurchase = !isProductLotID
                    viewModel.currentProduct?.showReleaseTimer = false
                    viewModel.currentProduct?.showWaitingBottomMessage = isProductLotID
                    viewModel.currentProduct?.showOutOfStockMessage = !productAvailable
                    viewModel.currentProduct?.showButtonJoined = isProductLotID
                    viewModel.currentProduct?.showButtonClosed = false
                }
                // Stopped: only the waiting message remains, and only for an entered user.
                OnlineRaffleState.STATE_STOP -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = false
                    viewModel.currentProduct?.showWaitingBottomMessage = isProductLotID
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = false
                    viewModel.currentProduct?.showButtonClosed = false
                }
                // Paused, finished and unknown share one rule: an entered user sees waiting plus
                // joined, anyone else sees the closed button.
                OnlineRaffleState.STATE_PAUSE -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = false
                    viewModel.currentProduct?.showWaitingBottomMessage = isProductLotID
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = isProductLotID
                    viewModel.currentProduct?.showButtonClosed = !isProductLotID
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = false
                    viewModel.currentProduct?.showWaitingBottomMessage = isProductLotID
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = isProductLotID
                    viewModel.currentProduct?.showButtonClosed = !isProductLotID
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    viewModel.currentProduct?.showSizeSection = false
                    viewModel.currentProduct?.showButtonRequestPurchase = false
                    viewModel.currentProduct?.showReleaseTimer = false
                    viewModel.currentProduct?.showWaitingBottomMessage = isProductLotID
                    viewModel.currentProduct?.showOutOfStockMessage = false
                    viewModel.currentProduct?.showButtonJoined = isProductLotID
                    viewModel.currentProduct?.showButtonClosed = !isProductLotID
                }
            }
        }

        //header part button
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // The button is reset to hidden, with a no-op click and the accent tint. The flag checks
        // below then decide the final state.
        binding?.btnAddToCardPopUp?.setOnClickListener { onRaffleOptionNoOp(it) }
        binding?.btnAddToCardPopUp?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)

        // An out-of-stock product never shows the request, joined or closed buttons, whatever the
        // raffle state.
        if (viewModel.currentProduct?.inStock == false) {
            viewModel.currentProduct?.showButtonRequestPurchase = false
            viewModel.currentProduct?.showButtonJoined = false
            viewModel.currentProduct?.showButtonClosed = false
        }

        if (viewModel.currentProduct?.showWaitingBottomMessage == true) {
            // The draw-confirm template gets {product_name} and {new_line} replaced. It is wrapped
            // in an ObjectRef because onRaffleOnlineClicked takes that type. This block sets only
            // the click action, not the visibility.
            val confirmText = kotlin.jvm.internal.Ref.ObjectRef<String>().apply {
                element = UserStore.getProductDrawConfirmBody()
                element = element.replace(
                    "{product_name}",
                    viewModel.currentProduct?.name ?: ""
                )
                element = element.replace(
                    "{new_line}",
                    "\n"
                )
            }
            binding?.btnAddToCardPopUp?.setOnClickListener {
                onRaffleOnlineClicked(this, confirmText, it)
            }
        }

        // The blocks below run in order and can overwrite each other's text. When both joined and
        // closed are set, the closed label wins.
        if (viewModel.currentProduct?.showButtonRequestPurchase == true) {
            val title = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.setOnClickListener { onRaffleCheckClicked(this, it) }
        }

        if (viewModel.currentProduct?.showButtonJoined == true) {
            val title = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            // Joined and closed use the gray tint. They keep whatever click listener an earlier
            // block set.
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }


        if (viewModel.currentProduct?.showButtonClosed == true) {
            val title = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)

        }


        // The adapter reads the show* flags from the product model, so it must be refreshed after
        // they change.
        baseProductPageAdapter?.updateProductModel(viewModel.currentProduct)
    }

    private fun handleSalesToken() {
        // Acts only when the request-purchase button is showing. It then becomes a link to the
        // cart with the stored token label.
        if (viewModel.currentProduct?.showButtonRequestPurchase == true) {
            val textNotice = UserStore.getProductBtnAddTokenTitle()
            binding?.btnAddToCardPopUp?.apply {
                visibility = View.VISIBLE
                text = textNotice
            }
            binding?.btnAddToCardPopUp?.setOnClickListener {
                (requireActivity() as BaseActivity).navigation.openCartMainFragment(
                    activity as BaseMainActivity
                )
            }
        }
    }

    private fun initBundle(selectedArgItem: ProductItem) {
        // Payment is ready only for an in-stock bundle with at least one section. A non-bundle
        // product also ends up not ready here until showProductDetail's size logic runs.
        val isReadyForBundle = viewModel.isBundle && selectedArgItem.bundleSections?.isNotEmpty() == true && selectedArgItem.inStock
        if (isReadyForBundle) {
            viewModel.onSetPaymentReady(true)
            updatePaymentButton()
        } else {
            viewModel.onSetPaymentReady(false)
            updatePaymentButton()
        }
    }

    private fun handleSelectRelatedSize(selectSize: SelectSizeMV) {
        // Update ViewModel state for the related product
        val updatedList = mutableListOf<RelatedProductMV>()
        // SKUs are compared case-insensitively. An entry with a null SKU never matches a non-null
        // SKU. Matching entries are copied with the new size, so a new list is published instead
        // of changing the old entries.
        viewModel.relatedProductMVS.value?.forEach {
            if (it.productItem?.sku.equals(selectSize.sku, true)) {
                updatedList.add(it.copy(selectedSize = selectSize.selectedSize))
            } else {
                updatedList.add(it)
            }
        }
        viewModel.setRelatedProductsMVS(updatedList)

        baseProductPageAdapter?.updateRelatedSizes(updatedList)

        // Trigger the related subtotal pre-estimation
        actionPreEstimateRelatedSubtotal()
    }

    private fun initBaseProductPageAdapter(recyclerProduct: RecyclerView?) {
        if (recyclerProduct == null) return
        // Returns without building an adapter when the host is not a BaseActivity.
        val activity = activity as? BaseActivity ?: return
        val listProductLabels = activity.productLabels

        baseProductPageAdapter = BaseProductPageAdapter(
            productPageListener, context, releaseTimerListener,
            activity.htmlTextViewListener, activity.cmsPageListener, uiConfig,
            listProductLabels
        )
        val layoutManager = LinearLayoutManagerWrapContent(
            recyclerProduct, LinearLayoutManager.VERTICAL, false
        )
        val itemAnimator = recyclerProduct.itemAnimator
        // Turning off change animations means updateProductModel refreshes do not cross-fade the
        // rows.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        recyclerProduct.layoutManager = layoutManager
        recyclerProduct.adapter = baseProductPageAdapter
    }

        private fun showProductDetailRaffleClick(
            raffleId: String,
            it: View
        ) {
            (requireActivity() as BaseActivity).navigation.openRaffleNew(
                (activity as BaseMainActivity),
                raffleId, true, (activity as BaseActivity).remoteConfig,
                "product"
            )
        }

        private fun showProductDetailCmsClick(
            it: ProductItem
        ) {
            (requireActivity() as BaseActivity).navigation.openCMSPage(
                (activity as BaseMainActivity),
                it.detectedDeeplink.orEmpty(), uiConfig?.appInternalName ?: "", "product"
            )
        }

        private fun showSuccessfulAddProductCartClick(
            it: View
        ) {
            (requireActivity() as BaseActivity).navigation.openCartMainFragment(
                (activity as BaseMainActivity)
            )
        }

        fun onToolbarMenuItemClick(item: MenuItem): Boolean {
            return toolbarItemClick(item)
        }

        /**
         * Every menu item, including unknown ones, reports the click as handled.
         */
        private fun toolbarItemClick(
            item: MenuItem
        ) = when (item.itemId) {
            R.id.action_share -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                shareProductDetail()
                true
            }

            R.id.action_wishlist -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                // With no product nothing happens. A logged-out user is sent to login, and a
                // logged-in user toggles the wish-list state using isInWishList.
                viewModel.currentProduct?.let {
                    if (UserStore.checkUser()) {
                        if (viewModel.currentProduct?.isInWishList == true) {
                            productPageListener.actionDeleteProductFromWishList(viewModel.currentProduct)
                        } else {
                            productPageListener.actionAddProductToWishList(viewModel.currentProduct)
                        }

                    } else {
                        productPageListener.actionOpenLoginActivity()
                    }
                }
                true
            }

            else -> {
                true
            }
        }

        private fun selectSizeClick(di: DialogInterface, which: Int) {
                // The index lines up with sizeForChoose because the dialog list was built from it
                // in the same order. The choice stays pending until OK.
                viewModel.onSetSelectedSizeId(which)
                viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
        }

        private fun selectSizeOkClick(di: DialogInterface, which: Int) {
            // Needs a loaded product. The gift-card branch matches addToCart: no description only
            // closes the dialog, and a pending amount is added with its "$" removed.
            if (viewModel.currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                val giftCardDescription: GiftCardDescriptionMV? = viewModel.giftCardDescription
                if (giftCardDescription == null) {
                    selectSizeDialog!!.dismiss()
                    return
                }
                if (giftCardDescription.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
                    baseProductPageAdapter!!.updateProductModel(viewModel.currentProduct)
                } else if (viewModel.selectedSizeVariant != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) cartPresenter!!.addGiftCardToFastCart(
                            viewModel.currentProduct!!.sku,
                            1,
                            viewModel.selectedSizeVariant!!.sizeLabel!!.replace(
                                "$",
                                "", false
                            ),
                            giftCardDescription,
                        )
                    } else {
                        if (cartPresenter != null) cartPresenter!!.addGiftCardToCart(
                            viewModel.currentProduct!!.sku,
                            1,
                            viewModel.selectedSizeVariant!!.sizeLabel!!.replace(
                                "$",
                                "", false
                            ),
                            giftCardDescription,
                        )
                    }
                    viewModel.onSetSelectedSizeVariant(null)
                }
            } else if (viewModel.selectedSizeVariant != null) {
                // For sized products the pending variant is committed to the adapter and the view
                // model before the add, then cleared.
                baseProductPageAdapter!!.updateSelectedSize(viewModel.selectedSizeVariant)
                viewModel.onSetSelectedSize(viewModel.selectedSizeVariant)
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) cartPresenter!!.addItemToFastCart(
                        viewModel.currentProduct,
                        1,
                        viewModel.selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    if (cartPresenter != null) cartPresenter!!.addItemToCart(
                        viewModel.currentProduct,
                        1,
                        viewModel.selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
                viewModel.onSetSelectedSizeVariant(null)
            }
            selectSizeDialog!!.dismiss()
        }

        private fun selectSizeCancelClick(
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // Cancel drops the pending choice and keeps the committed size.
            viewModel.onSetSelectedSizeVariant(null)
            dialogInterface.dismiss()
        }

        private fun startGooglePayCheckoutResult(
            it: GooglePayReadinessResult
        ) {
            isReadyToGooglePayFlow(it is GooglePayReadinessResult.ReadyToPay)
        }

        private fun startRefreshPageClick(it: View) {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
            if (UserStore.getFastCartStatus() == 1){
                cartPresenter?.recoveryCart()
            }else{
                addToCart()
            }
        }

        private fun updatePaymentButton() {
            // Nothing changes until paymentReady is true. Google Pay is enabled at full opacity
            // when ready. Otherwise, if add-to-cart is ready, it is shown disabled at half
            // opacity.
            if (viewModel.paymentReady) {
                if (viewModel.addToCardReady) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                }
                if (viewModel.googlePayReady) {
                    binding?.googlePaymentButton?.root?.isEnabled = true
                    binding?.googlePaymentButton?.root?.alpha = 1f
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                } else if (viewModel.addToCardReady) {
                    if (binding?.googlePaymentButton?.root?.isEnabled == true) {
                        binding?.googlePaymentButton?.root?.isEnabled = false
                        binding?.googlePaymentButton?.root?.alpha = 0.5f
                    }
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                }
                // These hide checks run after the show logic, so drawing, online and RELATED pages
                // without a related render never show Google Pay.
                if (viewModel.currentProduct?.productViewType === ProductViewType.DRAWING ||
                    viewModel.currentProduct?.productViewType === ProductViewType.ONLINE
                ) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
                if (viewModel.currentProduct?.productViewType === ProductViewType.RELATED
                    &&
                    viewModel.currentProduct?.relatedRender?.renderType !== BundleRenderType.RELATED
                ) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }

        private fun updateProductSize() {
            // Opens only when no size dialog is showing. The title asks for an amount on gift
            // cards and for a size otherwise. selectedSizeId marks the checked row. Needs a loaded
            // product.
            if (selectSizeDialog == null || !selectSizeDialog!!.isShowing) {
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(getActivity() as BaseMainActivity, R.style.AppCompatAlertDialogStyle)
                if (viewModel.currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                    builder.setTitle(getString(R.string.product_need_select_amount))
                } else {
                    builder.setTitle(getString(R.string.product_need_select_size))
                }
                builder.setCancelable(true)
                val arrayAdapter = ArrayAdapter<Any?>(
                    getActivity() as BaseMainActivity,
                    android.R.layout.select_dialog_singlechoice
                )
                // Each entry shows the second component of the size
                for ((_, sizeValue) in viewModel.sizeForChoose) {
                    arrayAdapter.add(sizeValue)
                }
                builder.setSingleChoiceItems(arrayAdapter, viewModel.selectedSizeId,
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeClick(
                            dialog,
                            which
                        )
                    })
                builder.setPositiveButton(
                    "Ok",
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeOkClick(
                            dialog,
                            which
                        )
                    })
                builder.setNegativeButton(
                    "Cancel",
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeCancelClick(
                            dialog,
                            which
                        )
                    })
                selectSizeDialog = builder.create()
                selectSizeDialog!!.show()
            }
        }

    private fun updateProductSizeForOnlineProducts() {
        // Same list as the general dialog, but OK starts an online raffle request instead of a
        // cart add.
        if (selectSizeDialog != null && selectSizeDialog?.isShowing == true) {
            return
        }
        val builder = MaterialAlertDialogBuilder(
            activity as BaseMainActivity,
            R.style.AppCompatAlertDialogStyle
        )
        builder.setTitle(getString(R.string.product_need_select_size))
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            activity as BaseMainActivity,
            android.R.layout.select_dialog_singlechoice
        )
        viewModel.sizeForChoose.forEach { size ->
            arrayAdapter.add(size.component2())
        }
        builder.setSingleChoiceItems(arrayAdapter, viewModel.selectedSizeId, ::onOnlineSizeSelected)
        builder.setPositiveButton("Ok", ::onOnlineSizeOkClicked)
        builder.setNegativeButton("Cancel", ::onOnlineSizeCancelClicked)
        selectSizeDialog = builder.create()
        selectSizeDialog?.show()
    }

    /**
     * MainCartView callback with no action on this page.
     */
    override fun actionEstimateDelivery() {
    }

    fun actionPreEstimateRelatedSubtotal() {
        // Sends the main product, the committed size and the related entries. The result comes
        // back through preEstimatedSubtotal to onSubtotalChanged.
        val relatedProducts = viewModel.relatedProductMVS.value
        viewModel.preEstimateSubtotal(viewModel.currentProduct, viewModel.selectedSize, relatedProducts)
    }

    private fun loadCMSBLocks() {
        val cmsBlocks = (activity as BaseActivity).remoteConfig?.data?.cmsBlocks
        // Uses the first enabled block for each of the two screen ids. A missing remote config
        // loads nothing. The results arrive through blockTopListItem and blockSunbitListItem.
        cmsBlocks?.firstOrNull { it.screenId == "product_details" && it.isEnabled == true }?.blockId?.let { viewModel.loadTopCmsBlock(it) }
        cmsBlocks?.firstOrNull { it.screenId == "sunbit_product" && it.isEnabled == true }?.blockId?.let { viewModel.loadSunbitCmsBlock(it) }
    }

    // Google Pay is not offered for drawing and online raffle products.
    private fun isReadyToGooglePayFlow(readyToPay: Boolean) {
        val type = viewModel.currentProduct?.productViewType
        // Add-to-cart is always marked ready here. startGooglePayCheckout first calls this with
        // false, so the button appears with Google Pay disabled until the readiness answer
        // arrives.
        viewModel.onSetAddToCardReady(true)
        viewModel.onSetGooglePayReady(readyToPay && type != ProductViewType.DRAWING && type != ProductViewType.ONLINE)
        updatePaymentButton()
    }

    private fun registerOnlineProduct() {
        // A committed size is used directly. Otherwise the online size dialog opens, and its OK
        // calls requestOnlineProduct.
        viewModel.selectedSize?.let { requestOnlineProduct(it) } ?: updateProductSizeForOnlineProducts()
    }

    // Registers the push token for the online raffle, then shows the confirmation screen.
    private fun requestOnlineProduct(selectedSize: ProductSize) {
        val product = viewModel.currentProduct ?: return
        // The push token is fetched asynchronously. The registration uses the raffle code, size
        // label, user id, token and product. The SKU is the size's SKU, falling back to the
        // product's SKU. A failed token fetch goes to showError.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModel.registerOnlineProduct(
                    product.productRaffleOptions?.code ?: "", selectedSize.sizeLabel ?: "",
                    (activity as BaseMainActivity).uid ?: "", task.result!!, product, selectedSize.sku ?: product.sku ?: ""
                )
                val message = UserStore.getProductDrawConfirmBody().replace("{product_name}", product.name).replace("{new_line}", "\n")
                (activity as BaseActivity).navigation.openRaffleOnlineConfirmation(activity as BaseMainActivity, message)
            } else {
                showError("Your entry could not be sent. Please try again.")
            }
        }
    }

    fun checkUserAndSelectRequestProduct() {
        // A logged-out user gets a pending flag. After login the "act_check_pend_online_req" bus
        // event lets checkPendingOnlineRequest start the request again.
        if (UserStore.checkUser()) {
            registerOnlineProduct()
        } else {
            viewModel.onSetPendingOnlineRequest(true)
            val navigation = (requireActivity() as BaseActivity).navigation
            navigation.openLoginActivity(
                activity as BaseMainActivity,
                Constant.Main.SIGN_IN_ONLINE_PRODUCT_REQUEST,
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

    fun getToolbar(): SSToolbar? {
        // Returns null once the view has been destroyed.
        if (binding == null) return null
        return binding?.sstoolbar
    }

    fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    override fun hideLoading() {
        // The refresh spinner is stopped and swipe is re-enabled, because showLoading disables it.
        binding?.progressBar?.visibility = View.GONE
        if (binding?.swipe?.isRefreshing == true) {
            binding?.swipe?.isRefreshing = false
        }
        binding?.swipe?.isEnabled = true
    }

    fun initView() {
        // Steps run in this order: payment status, adapter, presenter, then the product load and
        // observers. The observers route results to the companion handlers.
        val isBraintreeReady = (activity as BaseMainActivity).braintreeStatus
        viewModel.onSetIsBraintreeReady(isBraintreeReady)

        initBaseProductPageAdapter(binding!!.rvProductPage)
        try {
            // Construction failures are swallowed, which leaves cartPresenter null.
            cartPresenter = CartPresenter(this, activity as BaseMainActivity)
        } catch (e: GeneralSecurityException) {
        } catch (e: IOException) {
        }

        // The key matches ARG_SKU. A missing SKU loads with an empty string and records no viewed
        // product.
        val sku = requireArguments().getString("arg_sku")
        viewModel.onSetSku(sku)

        binding?.btnAddToCardPopUp?.text = "ADD TO CART"
        viewModel.loadMagentoProductDetail(sku ?: "", false)

        binding?.swipe?.setOnRefreshListener { onRefreshRequested(this) }

        observe(viewModel.reviewsLIveData) { it?.let { reviews -> onReviewsLoaded(this, reviews) } }
        binding?.btnAddToCardPopUp?.setOnClickListener { onFastCartClicked(this, it) }
        observe(viewModel.relatedProductLiveData) { onRelatedProductsRendered(this, it) }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.recommendProductsLiveData) { onRelatedProductsLoaded(this, it as List<ProductItem>?) }
        observe(viewModel.preEstimatedSubtotal) { onSubtotalChanged(this, it) }
        observe(viewModel.bundleOptionsSubtotal) { onBundleTotalChanged(this, it) }
        // A null value becomes false before it reaches the handler, which requires a non-null
        // value.
        observe(viewModel.onlineProductRegistered) { onRaffleEnrollmentChanged(this, it == true) }
        observe(viewModel.raffleEnrolledList) { onEnrolledRaffleListChanged(this, it.orEmpty()) }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.salesTokenLiveData) { onSalesTokensLoaded(this, it as List<SalesToken>?) }
        // The product counts as wished when any short-list entry has its SKU. This updates both
        // the model flag and the toolbar icon.
        observe(viewModel.wishListShortLiveData) { list ->
            @Suppress("UNCHECKED_CAST")
            val inList = (list as? List<WishListShort>)?.any { it.sku == viewModel.currentProduct?.sku } == true
            viewModel.currentProduct?.inWishList = inList
            showWishListStatus(inList, binding?.sstoolbar)
        }
        observe(viewModel.notifyProduct) { list ->
            viewModel.currentProduct?.inNotifyStatus = list.orEmpty().any { it.sku == viewModel.currentProduct?.sku }
            baseProductPageAdapter?.updateProductModel(viewModel.currentProduct)
        }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.blockTopListItem) {
            viewModel.currentProduct?.cmsTopItem = it as? List<CMSBlockListItem>
            baseProductPageAdapter?.updateProductModel(viewModel.currentProduct)
        }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.blockSunbitListItem) {
            viewModel.currentProduct?.cmsSunbitItem = it as? List<CMSBlockListItem>
            baseProductPageAdapter?.updateProductModel(viewModel.currentProduct)
        }
        observe(viewModel.needRecoveryCart) { viewModel.recoveryCart() }
        // Switches to fast checkout and stores fast cart status 1, then adds the item.
        // showCartTotal later opens checkout with Google Pay preselected and turns fast checkout
        // off.
        observe(viewModel.readyToGooglePay) {
            viewModel.onSetIsFastCheckout(true)
            UserStore.setFastCartStatus(1)
            addToCart()
        }
        observe(viewModel.isLoading()) { if (it == true) showLoading() else hideLoading() }
        observe(viewModel.productItemLiveData) { it?.let(::showProductDetail) }
        // A wish-list change reloads the short list, and the observer above then updates the icon.
        observe(viewModel.updatedWishlistProduct) { viewModel.loadSavedWishListShort() }

        if (sku != null) {
            (activity as BaseMainActivity).addViewedProduct(sku)
        }
    }

    private fun onOnlineSizeSelected(dialog: DialogInterface?, which: Int) {
        // Online and pickup dialogs record their choice the same way the general dialog does.
        viewModel.onSetSelectedSizeId(which)
        viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
    }

    private fun onOnlineSizeOkClicked(dialog: DialogInterface?, which: Int) {
        // Only a pending choice starts a request. Either way the choice is cleared and the dialog
        // closed.
        if (viewModel.selectedSizeVariant != null) {
            requestOnlineProduct(viewModel.selectedSizeVariant!!)
        }
        viewModel.onSetSelectedSizeVariant(null)
        selectSizeDialog!!.dismiss()
    }

    private fun onOnlineSizeCancelClicked(dialog: DialogInterface, which: Int) {
        viewModel.onSetSelectedSizeVariant(null)
        dialog.dismiss()
    }

    private fun onPickUpSizeSelected(dialog: DialogInterface?, which: Int) {
        viewModel.onSetSelectedSizeId(which)
        viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
    }

    private fun onPickUpSizeOkClicked(dialog: DialogInterface?, which: Int) {
        // Commits the pending size, then opens the pickup inventory for it. Pressing OK with no
        // choice just closes the dialog.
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

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentProductDetailBinding.inflate(inflater, group, false)
        val root = binding!!.root
        // Registered here and unregistered in onDestroyView, so bus events are handled only while
        // a view exists.
        RxBus.get().register(productDetailObserver)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed with the view. initView creates a new one if the view is
        // created again.
        RxBus.get().unregister(productDetailObserver)
        cartPresenter?.destroy()
        binding = null
    }

    override fun onPause() {
        // Leaving the page clears the loading state and any refresh spinner.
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
        // initView needs the binding created in onCreateView, which is why it runs here.
        initView()
        setFragmentResultListener(pickupCheckoutDialogAddToCardKey) { _, _ -> }
        setFragmentResultListener(pickupCheckoutDialogGooglePayKey) { _, _ -> }
        setFragmentResultListener(selectBundleSizeKey) { _, _ -> }
        setFragmentResultListener(resultFullScreenSliderKey) { _, _ -> }
        onApplyWindowsInsets(view)
    }

     fun shareProductDetail() {
        // Nothing is shared without a product. The SKU is URI-encoded, so "AB 12/3" becomes
        // "AB%2012%2F3".
        viewModel.currentProduct ?: return
        analyticsHelper?.shareProduct(viewModel.currentProduct?.sku)

        val encodedSku = Uri.encode(viewModel.currentProduct!!.sku)
        val currentSku = Uri.encode(viewModel.currentProduct!!.sku)
        // The link and subject depend on the internal application name. Any name other than the
        // three listed gives empty link text and an empty subject.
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

    fun openLogin() {
        (requireActivity() as BaseActivity).navigation.openLoginActivity(activity as BaseMainActivity,
            40,
            LoginType.TYPE_LOGIN_MAIN,
            (activity as BaseActivity).remoteConfig
        )
    }

    fun openPickUpInventory(productSize : ProductSize?){

        // Every product size is sent as an (id, SKU) pair, with empty strings for missing values.
        val paramPickUpInventory = arrayListOf<ParamPickUpInventory?>()
        viewModel.currentProduct?.size?.forEach {
            val id = it.sizeId ?: ""
            val sku = it.sku ?: ""
            paramPickUpInventory.add(ParamPickUpInventory(id, sku))
        }
        var sizeId = 0
        var sizeLabel = ""
        // The chosen size id is parsed to Int: "123" gives 123, while a non-numeric or missing id
        // gives 0 and an empty label.
        if (productSize?.sizeId != null) {
            sizeId = productSize.sizeId?.toIntOrNull() ?: 0
            sizeLabel = productSize.sizeLabel ?: ""
        }

        (activity as BaseMainActivity).analyticsHelper.setCurrentScreen("PickUp. Product. SelectStore", "", false, null)

        (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(Constant.Main.SOURCE_PRODUCT,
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
        binding!!.sstoolbar.setupOptionMenu(
            getToolbarMenuResId(),
            toolbarClickListener
        )
        val wishList = viewModel.currentProduct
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
        // Only an explicit false blocks checkout. A null paymentAllowed is treated as allowed.
        if (cartTotal.paymentAllowed != null && !cartTotal.paymentAllowed!!) {
            showErrorDisableChekout()
            return
        }
        // Only the fast-checkout flow acts on a total: it resets the flag and opens checkout with
        // Google Pay preselected.
        if (viewModel.isFastCheckout) {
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
            Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
        )
    }



    override fun showError(message: String) {
        // Only this exact server-unavailable message, ignoring case, goes to a snackbar. Every
        // other message appears inline at the top of the list.
        if (message.equals("Server is currently not available. Please try again later.", ignoreCase = true)) {
            val mainVew  = binding?.mainView ?: return
            Snackbar.make(mainVew, message, Snackbar.LENGTH_LONG).show()
        } else {
            baseProductPageAdapter?.setErrorMessageForProduct(message, viewModel.currentProduct)
            binding?.rvProductPage?.scrollToPosition(0)
        }
        // Runs after every error with skipBundleMessage true. The queue still moves on to the next
        // related item, and no bundle success is shown.
        checkAndAddToCartRelatedBundle(true)
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Needs a live view. Swipe-to-refresh stays disabled until hideLoading.
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding?.swipe?.isEnabled = false
    }

    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {

    }


    override fun showProductAddingState(productAddState: ProductAddState) {
        viewModel.onSetProductAddState(productAddState)
    }

    fun showProductDetail(productDetail: ProductItem) {
        val product = productDetail
        // Stored first, because the helpers called below read viewModel.currentProduct.
        viewModel.onSetCurrentProduct(product)
        binding?.subtotalLine?.visibility = View.GONE

        // The screen view is sent once per view model. Example: brand "acme", name "Runner", SKU
        // "R1" and app name "X" give "ACME Runner R1 - X".
        if (!viewModel.analyticsScreenNameSended) {
            val name1 = product.let {
                "${product.brand.orEmpty().uppercase(Locale.ROOT)} ${product?.name.orEmpty()} ${product?.sku.orEmpty()}"
            }
            val name = "$name1 - ${UserStore.getInternalApplicationName()}"

            // the first data layer item of the current product carries the Matomo data
            val dataLayerItem = viewModel.currentProduct?.dataLayer?.items?.getOrNull(0)
            val matomoProduct = dataLayerItem?.matomoProduct
            // Data-layer values are used when present. Each falls back to the product's own
            // fields.
            if (dataLayerItem != null && matomoProduct != null) {
                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                    matomoProduct.name ?: name,
                    matomoProduct.name ?: name,
                    true,
                    matomoProduct.url ?: product.urlPath
                )
                viewModel.currentProduct?.dataLayer?.let { _ ->
                    (activity as BaseMainActivity).analyticsHelper.trackMatomoProductView(
                        matomoProduct.url ?: product.urlPath,
                        matomoProduct.name ?: name,
                        dataLayerItem.itemId ?: product.sku.orEmpty(),
                        dataLayerItem.itemName ?: product._name,
                        matomoProduct.category ?: product.lastCategory.orEmpty(),
                        dataLayerItem.price ?: product.price
                    )
                }
            } else {
                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                    name, name, true,
                    product.urlPath
                )
            }
            viewModel.onSetAnalyticsScreenNameSended(true)
        }

        // A typeId of "bundle", ignoring case, marks the product as a bundle. initBundle then sets
        // payment readiness from that.
        viewModel.onSetIsBundle(product.typeId.equals("bundle", ignoreCase = true))
        initBundle(product)

        (activity as BaseMainActivity).analyticsHelper.eventViewItem(
            product,
            "Product.Details",
            product.sku,
            product.name,
            product.lastCategory,
            "1".toLong(),
            product.price,
            "USD",
            product.brand,
            product.gender,
        )

        if (product.productViewType == ProductViewType.GIFT_CARD) {
            val model = GiftCardDescriptionMV()
            // When both user names are empty the joined string is a single space, and the sender
            // name is left unset. The email is always copied.
            val senderName = "${UserStore.getUserFirstName()} ${UserStore.getUserLastName()}"
            if (!senderName.equals(" ", true)) model.senderName = senderName
            model.senderEmail = UserStore.getUserEmail()
            baseProductPageAdapter!!.updateGiftCardInfo(model)
            viewModel.onSetGiftCardDescription(model)
        }

        baseProductPageAdapter!!.updateProductModel(product)

        // Only the first matching case runs. Online products load their requests and never start
        // Google Pay here. Other products start it when they have a price or minimum price.
        when {
            product.productViewType == ProductViewType.ONLINE -> {
                viewModel.loadOnlineProductRequests(product.size.orEmpty(), product.sku.orEmpty())
                analyticsHelper.eventOnlineProductOpened(product)
            }

            product.price != null || product.minPrice != null -> {
                startGooglePayCheckout()
            }
        }


        if (product.productViewType == ProductViewType.DRAWING) {
            viewModel.loadRaffleEnrollData()
        }

        if (!viewModel.isBundle && product.size != null) {
            var sizeListToChoose = listOf<ProductSize>()
            // dismiss a size dialog that is still showing
            selectSizeDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    selectSizeDialog = null
                }
            }

            viewModel.onSetSizeForChoose(emptyList())

            // Only sizes with stock can be chosen, and a null qty counts as 0. For example, S qty
            // 0, M qty 2 and L qty null give [M].
            product.size?.let { sourceSizeList ->
                sizeListToChoose = sourceSizeList.filter { (it.qty ?: 0) > 0 }
            }

            viewModel.onSetSizeForChoose(sizeListToChoose)
            // The one-size flag is set when any size label equals "One Size", ignoring case.
            viewModel.onSetIsOneSize(product.size?.any { it.sizeLabel.equals("One Size", true) } ?: false)
            var productInStock = sizeListToChoose.isNotEmpty()
            if (viewModel.isBundle && !product.inStock) {
                productInStock = false
            }

            // A non-empty release time always disables payment. Otherwise an in-stock or virtual
            // product enables it.
            if (product.releaseTime.isNullOrEmpty().not() && !product.releaseTime.equals(
                    "",
                    true,
                )
            ) {
                viewModel.onSetPaymentReady(false)
                updatePaymentButton()
            } else if (productInStock) {
                viewModel.onSetPaymentReady(true)
                updatePaymentButton()
            } else if (product.isVirtualProduct) {
                viewModel.onSetPaymentReady(true)
                updatePaymentButton()
            } else {
                if (product.inStock.not()) viewModel.onSetPaymentReady(false)
                else viewModel.onSetPaymentReady(false)
                updatePaymentButton()
            }
        }

        with(product.isInWishList) {
            showWishListStatus(this, binding!!.sstoolbar)
        }

        // Reviews load only for the two internal app names checked here.
        if (uiConfig?.appInternalName == "Seldetra" || uiConfig?.appInternalName == "Karmaloop")
            viewModel.getUserReviews(product?.sku.orEmpty())

        if (product.productViewType == ProductViewType.RELATED) {
            viewModel.loadProductRelatedLinks(product.sku.orEmpty())
        }

        if (product.productViewType == ProductViewType.RAFFLE_INTERNAL) {
            // Internal raffles with a deeplink turn the button into an ACTION_VIEW link.
            if (!product.detectedDeeplink.isNullOrBlank()) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"
                binding?.btnAddToCardPopUp?.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.detectedDeeplink.orEmpty())))
                }
            }
        }

        if (product.productViewType == ProductViewType.DRAWING) {
            // Applies only to the "enter_drawing" step. The button label comes from the step, with
            // "OPEN DRAWING" as the fallback.
            if (product.currentValidDrawingStep != null && product.currentValidDrawingStep?.btnAction == "enter_drawing") {
                val raffleCode = product.productRaffleOptions?.code
                // Uses the enrolled list as it is at this moment. onEnrolledRaffleListChanged
                // updates the button when the list changes later.
                val isEnteredOnDrawing =
                    viewModel.raffleEnrolledList.value.orEmpty().any { item -> item.code == raffleCode }
                val deeplink = product.detectedDeeplink

                if (!raffleCode.isNullOrBlank() || !deeplink.isNullOrBlank()) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text =
                        product.currentValidDrawingStep?.btnLabel ?: "OPEN DRAWING"

                    if (isEnteredOnDrawing == true) {
                        val raffleEnteredBody = UserStore.getProductRaffleEnteredBody()
                        val btnEnter = UserStore.getProductRaffleEnteredButton()
                        binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                        binding?.btnAddToCardPopUp?.text = btnEnter

                        binding?.subtotal?.visibility = View.VISIBLE
                        binding?.subtotal?.text = raffleEnteredBody
                        binding?.subtotalLine?.visibility = View.VISIBLE
                    }

                    // The raffle code wins over the deeplink. With a code, a click enters the
                    // raffle through the view model.
                    if (raffleCode.isNullOrBlank().not()) {
                        binding?.btnAddToCardPopUp?.setOnClickListener {
                            viewModel.enterRaffle(raffleCode.orEmpty())
                        }
                    } else if (deeplink.isNullOrBlank().not()) {
                        binding?.btnAddToCardPopUp?.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink.orEmpty())))
                        }
                    }
                }
            }
        }


        viewModel.loadSavedWishListShort()

        if (uiConfig?.appInternalName == "Seldetra") {
            // When the stored recommendation type matches, related products are cleared and loaded
            // from recommendations. They arrive through onRelatedProductsLoaded.
            if (UserStore.getProductSelectedRecommendationType() == "searchspring") {
                product.relatedProducts = emptyList()
                viewModel.loadRecommendProduct(product.sku.orEmpty())
            }
        }

        viewModel.loadNotifyProducts(null)

        loadCMSBLocks()
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        // Called after a cart recovery, so the add that was waiting for it runs now.
        addToCart()
    }

    override fun showSuccesfullAddToMineCart(product: ProductItem?) {
        // A returned item with a quantity adds one to the stored cart count and asks the toolbar
        // to refresh.
        if (product?.qty != null) {
            UserStore.setCartTotalItem(UserStore.getCartTotalItem() + 1)
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }
        if (viewModel.selectedSize != null) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                product,
                viewModel.currentProduct,
                product?.sku,
                viewModel.currentProduct?.name,
                viewModel.currentProduct?.brand,
                1L,
                "USD",
                viewModel.currentProduct?.price,
                viewModel.currentProduct?.color,
                viewModel.selectedSize?.sizeLabel,
                viewModel.currentProduct?.lastCategory,
                viewModel.currentProduct?.gender
            )
            // The main item is confirmed only when the returned SKU matches the chosen size's SKU,
            // ignoring case. Callbacks for related items therefore never set the flag.
            if (product?.sku.equals(viewModel.selectedSize?.sku, ignoreCase = true)) {
                viewModel.onSetMainProductAdded(true)
            }
        } else if (viewModel.selectedSizeVariant != null) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                product,
                viewModel.currentProduct,
                product?.sku,
                viewModel.currentProduct?.name,
                viewModel.currentProduct?.brand,
                1L,
                "USD",
                viewModel.currentProduct?.price,
                viewModel.currentProduct?.color,
                viewModel.selectedSizeVariant?.sizeLabel,
                viewModel.currentProduct?.lastCategory,
                viewModel.currentProduct?.gender
            )
            if (product?.sku.equals(viewModel.selectedSizeVariant?.sku, ignoreCase = true)) {
                viewModel.onSetMainProductAdded(true)
            }
        } else if (viewModel.currentProduct?.isVirtualProduct == true) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                product,
                viewModel.currentProduct,
                product?.sku,
                viewModel.currentProduct?.name,
                viewModel.currentProduct?.brand,
                1L,
                "USD",
                viewModel.currentProduct?.price,
                viewModel.currentProduct?.color,
                "",
                viewModel.currentProduct?.lastCategory,
                viewModel.currentProduct?.gender
            )
            // Virtual products have no size SKU to compare, so any success confirms them.
            viewModel.onSetMainProductAdded(true)
        }

        // Moves the related-item queue forward, or shows the success message.
        checkAndAddToCartRelatedBundle(false)
    }

    fun showSuccessfulAddProduct() {
        // Clears any inline error, posts a cart-total update, then shows a clickable snackbar that
        // opens the cart. Needs a live view.
        baseProductPageAdapter!!.setErrorMessageForProduct(null, viewModel.currentProduct)
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        val snackBar: Snackbar = Snackbar.make(
            binding!!.mainView,
            "Item Added to Cart - Proceed to Checkout",
            Snackbar.LENGTH_SHORT
        )
        val snackBarView: View = snackBar.view

        // Keep the snackbar clear of the system bars
        ViewCompat.getRootWindowInsets(binding!!.mainView)?.let { insets ->
            val margins: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The snackbar's top and bottom margins are set from the system bar insets so it stays
            // clear of those bars.
            snackBarView.layoutParams = (snackBarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margins.top
                bottomMargin = margins.bottom
            }
        }
        snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
        snackBarView.isClickable = true
        snackBarView.setOnClickListener {
            (activity as BaseActivity).navigation.openCartMainFragment(activity as BaseActivity)
        }
        val textView: TextView =
            snackBarView.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        snackBar.show()
    }

    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar("Successfully subscribed to the notifications!")
        // Records the product as notified using its SKU and the current time string, so the
        // adapter can show the notified state.
        viewModel.currentProduct?.sku?.let { sku ->
            viewModel.loadNotifyProducts(
                NotifyProduct(
                    sku,
                    DateTime.now().toString()
                )
            )
        }
    }

    fun showSuccessfullAddNewReview() {
        (activity as BaseActivity).showSuccessfullySnackBar("Thank you for your review!")
    }

    fun showWishListStatus(isWishList: Boolean, toolbar: SSToolbar?) {
        // A missing toolbar is ignored. The red and white icons come from uiConfig.
        toolbar ?: return
        toolbar.changeWishListButton(
            isWishList,
            R.id.action_wishlist,
            uiConfig.wishListIconRed,
            uiConfig.wishListIconWhite
        )
    }

    fun startGooglePayCheckout() {
        // The button appears right away with Google Pay disabled. Without Braintree, the activity
        // fetches payment methods, and the "payments_clients_ready" event calls this method again.
        isReadyToGooglePayFlow(false)
        if (!viewModel.isBraintreeReady()) {
            (activity as BaseMainActivity).fetchPaymentMethods()
            return
        }
        // Related products without a related bundle render skip the Google Pay readiness check
        if (viewModel.currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED ||
            viewModel.currentProduct?.productViewType != ProductViewType.RELATED
        ) {
            (activity as BaseMainActivity).googlePayClient.isReadyToPay(
                activity as BaseMainActivity
            ) { readinessResult ->
                isReadyToGooglePayFlow(readinessResult is GooglePayReadinessResult.ReadyToPay)
            }
        } else {
            // Add-to-cart is already marked ready by the first call, so only the button refresh is
            // needed.
            viewModel.onSetAddToCardReady(true)
            updatePaymentButton()
        }
    }

    override fun startRefreshPage() {
        // Clears every payment flag and every size, gift-card and related-add state, and restores
        // the default button. The adapter is rebuilt and the product is reloaded with the refresh
        // flag set.
        binding?.apply {
            subtotal.isVisible = false
            btnAddToCardPopUp?.isVisible = false
            googlePaymentButton?.root?.isVisible = false
            viewModel.onSetGooglePayReady(false)
            viewModel.onSetAddToCardReady(false)
            viewModel.onSetPaymentReady(false)

            viewModel.onSetIsBundle(false)
            viewModel.onSetIsOneSize(false)
            viewModel.onSetSizeForChoose(listOf())
            viewModel.onSetSelectedSize(null)
            viewModel.onSetSelectedSizeVariant(null)
            viewModel.onSetGiftCardDescription(null)
            viewModel.onSetMainProductAdded(false)
            btnAddToCardPopUp?.text = "ADD TO CART"
            btnAddToCardPopUp?.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorAccent
            )
            // After a refresh the button adds through the view model, using the committed size's
            // SKU or else the pending variant's SKU, and shows loading first. showProductDetail
            // may replace this listener for raffle products.
            btnAddToCardPopUp?.setOnClickListener {
                showLoading()
                viewModel.addToMineCart(
                    false,
                    viewModel.selectedSize?.sku ?: viewModel.selectedSizeVariant?.sku
                )

            }

            initBaseProductPageAdapter(rvProductPage)
            viewModel.sku
                ?.let { viewModel.loadMagentoProductDetail(it, true) }
        }
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    fun updateProductSizeForPickUp() {
        // Not opened while another size dialog is showing. OK commits the choice and opens the
        // pickup inventory.
        if (selectSizeDialog?.isShowing == true) return
        val selectSizeBuilder = MaterialAlertDialogBuilder(
            activity as BaseMainActivity,
            R.style.AppCompatAlertDialogStyle
        )
        selectSizeBuilder.setMessage(getString(R.string.product_need_select_size))
        selectSizeBuilder.setCancelable(true)
        val buttonPickupAdapter = ArrayAdapter<String>(
            activity as BaseMainActivity,
            android.R.layout.select_dialog_singlechoice
        )
        viewModel.sizeForChoose.forEach { (_, sizeName) -> buttonPickupAdapter.add(sizeName) }
        // Picking a size holds it as the pending variant until OK or Cancel.
        selectSizeBuilder.setSingleChoiceItems(
            buttonPickupAdapter,
            viewModel.selectedSizeId,
            ::onPickUpSizeSelected
        )
        selectSizeBuilder.setPositiveButton("Ok", ::onPickUpSizeOkClicked)
        selectSizeBuilder.setNegativeButton("Cancel", ::onPickUpSizeCancelClicked)
        selectSizeDialog = selectSizeBuilder.create()
        selectSizeDialog?.show()
    }

  // Receives bus events that affect the product detail page.
  inner class ProductDetailObserver {

    @Subscribe(
      tags = [Tag(value = "act_check_pend_online_req")],
      thread = EventThread.MAIN_THREAD
    )
    fun checkPendingOnlineRequest(event: RxEvent.EventCheckPendingOnlineRequest?) {
      // A failed or missing login result clears the pending request. A successful one clears it
      // and runs the request flow again, now as a logged-in user.
      if (event == null || !event.success) {
        viewModel.onSetPendingOnlineRequest(false)
      } else if (viewModel.getPendingOnlineRequest()) {
        viewModel.onSetPendingOnlineRequest(false)
        checkUserAndSelectRequestProduct()
      }
    }

    @Subscribe(
      tags = [Tag(value = "action_select_store_for_buy_now")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
      // The size from the event is committed before the pickup checkout dialog opens. Its results
      // use the two instance-scoped keys.
      val selectedSize = eventSelectStoreForAddToCart.selectedSize
      viewModel.onSetSelectedSize(selectedSize)
      baseProductPageAdapter!!.updateSelectedSize(selectedSize)

      (requireActivity() as BaseActivity).navigation.openProductPickupCheckoutDialog(
        activity as BaseMainActivity,
        eventSelectStoreForAddToCart.storeLocatorItems,
        viewModel.currentProduct,
        selectedSize,
        pickupCheckoutDialogAddToCardKey,
        pickupCheckoutDialogGooglePayKey
      )
    }

    @Subscribe(tags = [Tag(value = "action_update_product_detail")], thread = EventThread.MAIN_THREAD)
    fun needToRefreshProductDetail(detail: EventRefreshProductDetail?) {
      startRefreshPage()
    }

    @Subscribe(
      tags = [Tag(value = "act_upd_image_slr")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
      // Only an update whose sliderId matches the current SKU, ignoring case, moves this page's
      // slider.
      if (viewModel.currentProduct != null && viewModel.currentProduct!!.sku != null && viewModel
          .currentProduct!!.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)
      ) {
        baseProductPageAdapter!!.updateProductSlider(
          eventSliderUpdate.itemPositionInSlider,
          eventSliderUpdate.videoPostionMs,
          eventSliderUpdate.sliderPositionInList
        )
      }
    }

    @Subscribe(
      tags = [Tag(value = "action_review_submitted")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
      showSuccessfullAddNewReview()
    }

    @Subscribe(
      tags = [Tag(value = "payments_clients_ready")], thread = EventThread.MAIN_THREAD
    )
    fun paymentIsReady(event: RxEvent.EventPaymentClientReady?) {
      // A null event counts as not ready. The Google Pay check restarts under the same price and
      // non-online rule that showProductDetail uses.
      val ready = event?.isReady ?: false
      viewModel.onSetIsBraintreeReady(ready)

      val product = viewModel.currentProduct ?: return
      if (product.productViewType != ProductViewType.ONLINE && ready && (product.price != null || product.minPrice != null)) {
        startGooglePayCheckout()
      }
    }
  }

}
