package com.seldetra.core.android.base_ui.fragment.products

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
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
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import com.eldarix.android.Affirm
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.utils.UtilFunction
import java.math.BigDecimal
import java.util.UUID
import kotlin.text.toIntOrNull
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.R
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_FINISHED
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_IN_PROCESS
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_PAUSE
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_STOP
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_UNKNOWN
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import kotlin.jvm.internal.Ref
import android.os.Bundle
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.firebase.messaging.FirebaseMessaging
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import androidx.core.os.BundleCompat
import android.content.DialogInterface
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.lifecycle.Observer
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import java.io.IOException
import java.security.GeneralSecurityException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.networks.searchspring.SPOption
import com.hwangjr.rxbus.RxBus
import androidx.fragment.app.setFragmentResultListener
import android.app.Dialog
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.utils.Constant

/**
 * Hilt injects productConfig, analyticsHelper and uiConfig into this fragment; they are lateinit,
 * so reading them before injection throws. The three view interfaces let the presenters created in
 * initView call back into the fragment. Many methods cast the host activity to BaseMainActivity or
 * BaseActivity, so the fragment only works inside such an activity.
 */
@AndroidEntryPoint
open class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView,
    WishListView {

    companion object {
        /**
         * The key detailForSku writes the SKU under. initView reads the same text as a literal
         * rather than through this constant, so both must change together.
         */
        const val ARG_SKU: String = "arg_sku"

        const val TAG = "tag_product_detail"

        /**
         * Puts the SKU into the arguments bundle. A null SKU is stored as is, and initView later
         * passes it unchanged to the product request.
         */
        fun detailForSku(sku: String?): BaseProductDetailFragment {
            return BaseProductDetailFragment().apply {
                arguments = bundleOf(ARG_SKU to sku)
            }
        }

        /**
         * Handles taps on the toolbar menu. Share hides the keyboard and builds the share intent.
         * The wishlist item goes through productPageListener, so the analytics event and presenter
         * call match those of the adapter's own wishlist buttons; a guest user is sent to login
         * instead, and nothing happens before a product has loaded. The method returns true for
         * every item, including unknown ids, so each click is reported as handled.
         */
        private fun onToolbarMenuItemSelected(fragment: BaseProductDetailFragment, item: MenuItem): Boolean {
            val id = item.itemId
            when (id) {
                R.id.action_share -> {
                    UtilFunction.hideSoftKeyboard(fragment.activity as BaseActivity)
                    fragment.shareProductDetail()
                    return true
                }
                R.id.action_wishlist -> {
                    UtilFunction.hideSoftKeyboard(fragment.activity as BaseActivity)
                    fragment.currentProduct?.let { product ->
                        if (UserStore.checkUser()) {
                            // isInWishList decides the direction of the toggle: a product already
                            // in the list is removed, otherwise it is added.
                            if (product.isInWishList) {
                                fragment.productPageListener.actionDeleteProductFromWishList(
                                    fragment.currentProduct
                                )
                            } else {
                                fragment.productPageListener.actionAddProductToWishList(
                                    fragment.currentProduct
                                )
                            }
                        } else {
                            fragment.productPageListener.actionOpenLoginActivity()
                        }
                    }
                    return true
                }
            }
            return true
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The many binding!! calls assume the
     * view exists and throw if they run after onDestroyView.
     */
    private var binding: FragmentProductDetailBinding? = null

    /**
     * Row index the three size dialogs open with as checked. It never changes here, so row 0
     * always looks checked, but selectedSizeVariant is only set by a real tap; pressing OK without
     * tapping a row adds or opens nothing.
     */
    private var selectedSizeId = 0

    /**
     * Set when a guest user asks to enter an online raffle and is sent to login.
     * ProductDetailObserver.checkPendingOnlineRequest picks the request up again once login
     * reports success, and clears the flag in every other case.
     */
    private var pendingOnlineRequest: Boolean = false

    /**
     * Makes showProductDetail send the screen-view analytics only once per fragment instance, even
     * though every refresh calls showProductDetail again.
     */
    private var analyticsScreenNameSended = false

    @Inject
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to the fragment through viewModels(), so it outlives the view. Its LiveData values
     * survive view recreation, and initView registers new observers against them each time the
     * view is built.
     */
    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels()

    /**
     * Callbacks from the release timer view inside the adapter. Both notify variants record the
     * same analytics and then show the subscription success, which also adds the product SKU to
     * the notify list.
     */
    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun actionRefreshPage() {
            productPageListener.actionRefreshPage()
        }

        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        override fun actionNotifyAnalytics() {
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

        // Same as the variant without arguments, except the email or phone the user entered is
        // passed to the tracking call instead of null.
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

    /**
     * The presenters are created in initView. They stay null when construction throws
     * GeneralSecurityException or IOException, which is why every use goes through a safe call.
     */
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var wishListPresenter: WishListPresenter? = null

    private var cartPresenter: CartPresenter? = null

    /**
     * Last state reported through showProductAddingState. The Google Pay button ignores taps while
     * it is IN_PROCESSING, so a second tap cannot start another cart check during an add.
     */
    private var productAddState: ProductAddState? = null

    /**
     * Size picked in a size dialog but not yet committed. addToCart and the dialog OK handlers use
     * it once and then set it back to null; mSelectedSize takes priority whenever both are set.
     */
    private var selectedSizeVariant: ProductSize? = null

    /**
     * Product last delivered to showProductDetail. Most LiveData handlers change fields on this
     * object in place and then hand it to the adapter again, so it is the single model the page
     * renders from.
     */
    protected var currentProduct: ProductItem? = null

    /**
     * Actions raised by rows of BaseProductPageAdapter. Most of them need the host to be
     * BaseMainActivity and, where baseNavigator!! is used, assume initView has already run.
     */
    protected var productPageListener: ProductPageListener = object : ProductPageListener {
        override fun actionOpenFullScreenSlider(
            productSliderItemMV: MutableList<ProductSliderItem>,
            selectedSliderPosition: Int
        ) {
            // Only the slider items are handed to the full-screen viewer, together with
            // resultFullScreenSliderKey; the viewer reports its final position under that key to
            // handleFullscreenSliderResult.
            currentProduct?.copy(selectedSliderPosition = selectedSliderPosition)
                ?.productSliderItems?.let { productSliderItems ->
                    (requireActivity() as BaseActivity).navigation.openProductFullScreenSlider(
                        requireActivity() as BaseActivity,
                        productSliderItems,
                        resultFullScreenSliderKey
                    )
                }
        }

        // A null size is ignored. The chosen size becomes mSelectedSize, which addToCart uses
        // before it falls back to any dialog. RELATED products need a new subtotal because the
        // main item's size is part of it. currentProduct!! means this must only be called after a
        // product has loaded.
        override fun actionSelectProductSize(size: ProductSize?) {
            size?.let {
                mSelectedSize = size
                baseProductPageAdapter?.updateSelectedSize(mSelectedSize)

                when (currentProduct!!.productViewType) {
                    ProductViewType.RELATED -> actionPreEstimateRelatedSubtotal()
                    else -> {
                    }
                }

            }
        }

        // The Float price is widened to Double before it becomes a BigDecimal, so the binary value
        // of the float carries over, and a price such as 59.99f reaches the modal with extra
        // trailing digits.
        override fun actionShowAffirmModal(price: Float) {
            Affirm.showProductModal(
                activity as BaseMainActivity,
                BigDecimal.valueOf(price.toDouble()),
                null
            )
        }

        // Records the add-to-wishlist analytics event first, with currency USD and an empty string
        // in one slot, then asks the presenter to add the product by its numeric id as a string.
        // The answer comes back in confirmAddedProductToWishList.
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

        // The reverse of the add action: the presenter call goes first and the analytics event
        // second. The answer comes back in confirmDeleteProductFromWishListByProductId.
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

        // Does nothing before the adapter exists; otherwise it smooth-scrolls the list to the
        // index the adapter reports for its review section.
        override fun actionScrollToReviewPage() {
            if (baseProductPageAdapter == null) return

            binding?.rvProductPage?.smoothScrollToPosition(
                baseProductPageAdapter!!.reviewSectionPosition
            )
        }

        // Needs a loaded product with an id. A null SKU or image becomes an empty string, while
        // the name is passed as it is.
        override fun actionOpenReviewListLarge() {
            if (currentProduct == null || currentProduct?.id == null) return

            val product = ProductForReview(
                currentProduct?.sku.orEmpty(),
                currentProduct!!.name,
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
                currentProduct!!.name,
                currentProduct?.imageMedium.orEmpty(),
            )

            baseNavigator!!.openReviewAddNewFormV2Fragment(
                activity as BaseMainActivity,
                product
            )
        }

        // Returns early without a product. brand must be non-null or the !! throws. A
        // brandCategoryId that is not an integer string becomes null, e.g. "12" gives 12 and "abc"
        // gives null.
        override fun actionOpenBrandPage() {
            if (currentProduct == null) return

            baseNavigator!!.openBrandPage(
                activity as BaseMainActivity,
                currentProduct!!.brand!!,
                currentProduct?.brandCategoryId?.toIntOrNull(),
                currentProduct!!.brandId,
                productConfig.brandParentCategoryId,
                currentProduct!!.urlPath
            )

        }

        // Opens the viewer on the tapped photo with a copy of all the product's customer photos;
        // with no product or no photos the list is empty. A null photo does nothing.
        override fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {
            photo?.let {
                baseNavigator?.openCustomerPhotoViewer(
                    activity as BaseMainActivity,
                    ArrayList(currentProduct?.customerPhotos.orEmpty()),
                    photo,
                )
            }
        }

        // Uses the product's own chart URL when it has one and the default chart when it does not.
        // When there is no product at all, the elvis branch opens the default chart.
        override fun actionOpenSizeChart() {
            currentProduct?.let {
                if (it.sizeChartUrl == null) {
                    baseNavigator!!.openSizeChart(activity as BaseMainActivity)
                } else {
                    baseNavigator!!.openSizeChart(
                        activity as BaseMainActivity,
                        currentProduct!!.sizeChartUrl!!
                    )
                }
            }?:let {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity)
            }
        }


        // The SKU is encoded with UtilFunction.encodeSku before navigation; a null SKU does
        // nothing.
        override fun actionOpenProductDetailBySku(sku: String?) {
            sku?.let {
                baseNavigator?.openProductDetailBySku(
                    activity as BaseMainActivity,
                    UtilFunction.encodeSku(it)
                )
            }
        }

        // Opens a size dialog for one related product. The choice returns as a SelectSizeMV under
        // selectBundleSizeKey and reaches handleSelectSizeResult. productItem must be non-null or
        // the !! throws.
        override fun actionSelectRelatedBundleSize(relatedBundleSizeMV: RelatedProductMV?) {

            relatedBundleSizeMV?.let { mVItem ->
                baseNavigator!!.openSelectSizeDialog(
                    activity as BaseMainActivity,
                    SelectSizeMV(mVItem.productItem!!.sku, mVItem.productItem!!.size, null),
                    "SIZE", selectBundleSizeKey
                )
            }
        }

        // Builds the same SelectSizeMV the dialog would start with and applies it directly through
        // handleSelectRelatedSize, which also estimates the related subtotal again.
        override fun actionDeselectRelatedBundleSize(relatedBundleSizeMV: RelatedProductMV?) {
            relatedBundleSizeMV?.let { mVItem ->
                handleSelectRelatedSize(
                    SelectSizeMV(mVItem.productItem!!.sku, mVItem.productItem!!.size, null)
                )
            }
        }

        override fun actionEnableDisableSwipeRefresh(isEnable: Boolean) {
            this@BaseProductDetailFragment.enableDisableSwipeRefresh(isEnable)
        }


        // A non-bundle product with no committed size first gets the pickup size dialog, whose OK
        // opens inventory. A bundle, or a product that already has a size, goes straight to
        // inventory, and a bundle may pass a null size.
        override fun actionShowPickkUpInventory() {
            if (mSelectedSize == null && !isBundle) {
                updateProductSizeForPickUp()
            } else {
                this@BaseProductDetailFragment.openPickUpInventory(mSelectedSize)
            }
        }

        // Uses PRODUCT_DETAIL_REQUEST_CODE for the login result, unlike the online raffle path,
        // which uses SIGN_IN_ONLINE_PRODUCT_REQUEST.
        override fun actionOpenLoginActivity() {
            (activity as BaseMainActivity).navigation?.openLoginActivity(
                (activity as BaseMainActivity),
                Constant.Main.PRODUCT_DETAIL_REQUEST_CODE,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
        }

        // Keeps the latest gift card form; null leaves the earlier one. addToCart and the size
        // dialog read it with !!, so it must have been applied before a gift card is added.
        override fun actionApplyGiftCardDescription(mv: GiftCardDescriptionMV?) {
            mv?.let {
                giftCardDescriptionMV = it
            }
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        // Asks the view model for a bundle subtotal; the result comes back through
        // bundleOptionsSubtotal to onBundleTotalChanged. A null option list does nothing.
        override fun actionEstimateBundle(bundle: List<BundleProductOption>?) {
            bundle?.let {
                baseProductDetailViewModel.preEstimateSubtotalBundle(bundle)
            }
        }
    }




    /**
     * Rebuilt by initBaseProductPageAdapter on every refresh, so state held only in the adapter,
     * such as the shown selected size, is lost then.
     */
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    /**
     * addToCardReady, paymentReady and googlePayReady are combined in updatePaymentButton:
     * paymentReady gates everything, addToCardReady shows the add button and a dimmed Google Pay
     * button, and googlePayReady makes Google Pay fully enabled.
     */
    private var addToCardReady = false
    private var baseNavigator: BaseNavigator? = null
    /**
     * Copied from the activity in initView and updated by paymentIsReady. While it is false,
     * startGooglePayCheckout asks the activity to fetch payment methods instead of checking
     * readiness.
     */
    private var braintreeReady = false
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var googlePayReady = false
    /**
     * Set when typeId equals "bundle" ignoring case, e.g. "Bundle" also matches. No code here sets
     * it back, not even startRefreshPage.
     */
    private var isBundle = false
    /**
     * True while an add belongs to the Google Pay path; it sends adds to the fast cart.
     * showCartTotal sets it back after it opens checkout.
     */
    private var isFastCheckout = false
    private var isOneSize = false
    /**
     * Committed size, used before selectedSizeVariant by addToCart, by add-to-cart analytics and
     * by pickup. startRefreshPage clears it.
     */
    private var mSelectedSize: ProductSize? = null

    /**
     * Becomes true once the cart callback confirms the main item. checkAndAddToCartRelatedBundle
     * then adds queued related items and, when none remain, shows the success snackbar and clears
     * it.
     */
    private var mainProductAdded: Boolean = false

    private var paymentReady = false

    /**
     * Queue of related products with a chosen size that are added after the main item. addToCart
     * fills it for RELATED products; checkAndAddToCartRelatedBundle takes one item off the front
     * per callback and sets it to null after the last one.
     */
    private var relatedProductForAddingToCart: MutableList<RelatedProductMV>? = null

    /**
     * Shared by all three size dialogs, so only one shows at a time; each builder returns early
     * while the current one is showing.
     */
    private var selectSizeDialog: AlertDialog? = null

    /**
     * Read from the arg_sku argument in initView. startRefreshPage reloads by it, and
     * addToCartBundle sends it as the bundle SKU.
     */
    private var sku: String? = null

    /**
     * Each result key gets a random UUID suffix, so every fragment instance listens on its own key
     * and two detail pages in the back stack do not receive each other's results.
     */
    val selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID()

    private val pickupCheckoutDialogAddToCardKey =
        "rkey_pickup_checkout_dialog_add_to_card" + UUID.randomUUID()

    private val pickupCheckoutDialogGooglePayKey =
        "rkey_pickup_checkout_dialog_google_pay" + UUID.randomUUID()

    val resultFullScreenSliderKey = "rkey_select_slider_key_filter" + UUID.randomUUID()

    /**
     * Only sizes with qty above zero, rebuilt by showProductDetail for non-bundle products. The
     * size dialogs list these labels, and a tapped row index is used directly as an index into
     * this list.
     */
    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()

    /**
     * Registered with RxBus in onCreateView and unregistered in onDestroyView, so events only
     * arrive while the view exists.
     */
    private val productDetailObserver = ProductDetailObserver()

    /**
     * Open, so a subclass can replace the menu handling; setupToolbar attaches whatever value it
     * has.
     */
    protected open val toolbarClickListener = Toolbar.OnMenuItemClickListener { onToolbarMenuItemSelected(this, it) }

    private val inFavorite: Boolean
        get() = if (isBundle){
            currentProduct?.isInWishListBundle?:false
        }else{
            currentProduct?.isInWishList?:false
        }


    private fun actionAddAndDeleteProductFromWishlist(isInWishList:Boolean){
        if (isBundle){
            productPageListener.actionAddProductToWishListBundle(isInWishList)
        }else{
            currentProduct?.let {
                if (isInWishList) {
                    wishListPresenter?.deleteProductFromWishListByProductId(it.id.toString())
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

    /**
     * Adds the current product once, with quantity 1. Bundles go to addToCartBundle. Gift cards
     * and sized products take the size from mSelectedSize first, then selectedSizeVariant, which
     * is used once; with neither, the size dialog opens and nothing is added here. Virtual
     * products are added with no size. isFastCheckout chooses the fast cart or the normal cart.
     * Nothing happens without a product or its SKU.
     */
    private fun addToCart() {
        val quantity = 1
        if (isBundle) {
            addToCartBundle(binding!!.rvProductPage)
            return
        }

        if (currentProduct != null && currentProduct?.sku != null) {
            if (currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                // When validate() returns true, the form is pushed back to the adapter and the
                // method returns without adding; the cart calls below only run when it returns
                // false.
                if (giftCardDescriptionMV!!.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                    baseProductPageAdapter!!.updateProductModel(currentProduct)
                    return
                }
                if (mSelectedSize != null) {
                    // The dollar sign is stripped from the size label to give the amount, e.g.
                    // "$50" becomes "50"; the label must be non-null or the !! throws.
                    if (isFastCheckout) {
                        cartPresenter?.addGiftCardToFastCart(
                            currentProduct!!.sku,
                            quantity,
                            mSelectedSize!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    } else {
                        cartPresenter?.addGiftCardToCart(
                            currentProduct!!.sku,
                            quantity,
                            mSelectedSize!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    }
                } else if (selectedSizeVariant != null) {
                    if (isFastCheckout) {
                        cartPresenter?.addGiftCardToFastCart(
                            currentProduct!!.sku,
                            quantity,
                            selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    } else {
                        cartPresenter?.addGiftCardToCart(
                            currentProduct!!.sku,
                            quantity,
                            selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    }
                    selectedSizeVariant = null
                } else {
                    updateProductSize()
                    return
                }
                return
            }

            // Virtual products have no size, so the size id argument is null.
            if (currentProduct?.isVirtualProduct == true) {
                if (isFastCheckout) {
                    cartPresenter?.addItemToFastCart(
                        currentProduct,
                        quantity,
                        null,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter?.addItemToCart(
                        currentProduct,
                        quantity,
                        null,
                        productConfig!!.sizeOptionId
                    )
                }
                return
            }

            // The queue is reset before each add. For RELATED products it collects every related
            // item that has both a chosen size and a product; those are added only after the main
            // item succeeds.
            relatedProductForAddingToCart = ArrayList()
            mainProductAdded = false

            if (currentProduct!!.productViewType === ProductViewType.RELATED) {
                baseProductDetailViewModel.relatedProductMVS.value?.let { items ->
                    if (items.isNotEmpty()) {
                        items.forEach {
                            if (it.selectedSize != null && it.productItem != null && relatedProductForAddingToCart != null) {
                                relatedProductForAddingToCart!!.add(it)
                            }
                        }
                    }
                }
            }

            if (mSelectedSize != null) {
                if (isFastCheckout) {
                    cartPresenter?.addItemToFastCart(
                        currentProduct,
                        quantity,
                        mSelectedSize!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter?.addItemToCart(
                        currentProduct,
                        quantity,
                        mSelectedSize!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
            } else if (selectedSizeVariant != null) {
                if (isFastCheckout) {
                    cartPresenter?.addItemToFastCart(
                        currentProduct,
                        quantity,
                        selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter?.addItemToCart(
                        currentProduct,
                        quantity,
                        selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
                selectedSizeVariant = null
            } else {
                updateProductSize()
                return
            }
        }
    }

    /**
     * Adds a bundle only when the adapter reports every section chosen and at least one option
     * selected, sending the adapter's prepared parameters. Otherwise it scrolls to the first
     * unselected section and shows an error through showError, which also runs the related queue
     * step.
     */
    private fun addToCartBundle(rvProductPage: RecyclerView) {
        val quantity = 1
        if (baseProductPageAdapter != null && baseProductPageAdapter!!.itAllSelected() && baseProductPageAdapter!!.atleastOneOptionSelected()) {
            if (isFastCheckout) {
                cartPresenter?.addBundleItemToFastCart(
                    sku,
                    quantity,
                    baseProductPageAdapter!!.addToCartParam
                )
            } else {
                cartPresenter?.addBundleItemToCart(
                    sku,
                    quantity,
                    baseProductPageAdapter!!.addToCartParam
                )
            }
        } else {
            if (baseProductPageAdapter != null) {
                rvProductPage.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            }
            showError("Please specify product option(s).")
        }
    }

    /**
     * Stores the store code as the last selected shipping method before adding, so the cart
     * request is made for that store. A null store does nothing.
     */
    private fun addToCartFromStore(storeLocatorItems: StoreLocatorItems?) {
        storeLocatorItems?.let {
            UserStore.setLastSelectedShippingMethodCode(it.storeCode)
            addToCart()
        }
    }

    /**
     * Runs after each cart success (false) and each error (true). With the main item added and
     * items queued, it adds the first queued item and drops it. Example, queue [A, B]: the first
     * success adds A and leaves [B]; the next adds B and leaves null; the third finds nothing
     * pending, clears mainProductAdded and shows the success snackbar. Related items always go to
     * the normal cart, even in fast checkout.
     */
    private fun checkAndAddToCartRelatedBundle(isRelatedBundle: Boolean) {
        var isAnyRequestsInProgress = false
        if (mainProductAdded && relatedProductForAddingToCart != null && relatedProductForAddingToCart!!.isNotEmpty()) {
            val firstRelatedProduct = relatedProductForAddingToCart!!.getOrNull(0)
            isAnyRequestsInProgress = true
            if (firstRelatedProduct != null && cartPresenter != null) {
                cartPresenter?.addItemToCart(
                    firstRelatedProduct.productItem,
                    1,
                    firstRelatedProduct.selectedSize!!.sizeId,
                    productConfig?.sizeOptionId
                )
            }
            relatedProductForAddingToCart = if (relatedProductForAddingToCart!!.size == 1) {
                null
            } else {
                relatedProductForAddingToCart!!.subList(1, relatedProductForAddingToCart!!.size)
            }
        }

        if (mainProductAdded && !isAnyRequestsInProgress) {
            mainProductAdded = false
            showSuccessfulAddProduct()
        } else if (isBundle && !isRelatedBundle) {
            showSuccessfulAddProduct()
        }
    }

    private val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    // Applies the raffle state to the product model and configures the product action button.
    private fun handleProductRaffleOption(raffleOption: ProductRaffleOptions, isRaffleJoin: Boolean) {
        // isRaffleDisable is true once the start date has passed, that is, start minus now is
        // negative. Example: start 10:00:00 and now 10:05:00 gives −300000 ms, so true. Any parse
        // failure, including a missing date, yields false, and the raffle is then treated as not
        // started.
        val isRaffleDisable: Boolean = try {
            val startDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US).parseDateTime(raffleOption.startDate).millis -
                    DateTime.now().millis

            startDate < 0L
        } catch (e: java.lang.Exception) {
            false
        }

        val isProductInStock = currentProduct?.inStock ?: false || currentProduct?.hasRaffleSizeInStock ?: false
        // Before the start, every state shows only the release timer and hides sizes, buttons and
        // messages.
        if (!isRaffleDisable) {
            when (raffleOption.state ?: STATE_UNKNOWN) {
                STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
            }
        } else {
            // After the start, the flags depend on the state and on whether the user has joined.
            // In progress, a user who has not joined sees sizes and the request button, and one
            // who has joined sees the waiting message and joined button. Stop shows only the
            // waiting message for joined users. Pause, finished and unknown show joined or closed.
            when (raffleOption.state ?: STATE_UNKNOWN) {
                STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = !isRaffleJoin
                    currentProduct?.showButtonRequestPurchase = !isRaffleJoin
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = !isProductInStock
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = false
                }

                STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }

                STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }

                STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }
            }
        }

        // The popup button starts hidden with the accent tint. The blocks below show it again for
        // whichever flag applies, each setting its own text, tint and click.
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // Reset the click action before it is set again below
        binding?.btnAddToCardPopUp?.setOnClickListener { }
        binding?.btnAddToCardPopUp?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)

        // A product that is not in stock loses all three button flags, so the button stays hidden,
        // though the waiting message click below may still be set.
        if (currentProduct?.inStock != true) {
            currentProduct?.showButtonRequestPurchase = false
            currentProduct?.showButtonJoined = false
            currentProduct?.showButtonClosed = false
        }

        // Placeholders in the stored template are replaced; e.g. "Entered
        // {product_name}{new_line}Good luck" with name Runner becomes two lines, "Entered Runner"
        // and "Good luck".
        if (currentProduct?.showWaitingBottomMessage == true) {
            var message = UserStore.getProductDrawConfirmBody()
            message = message.replace("{product_name}", currentProduct?.name ?: "")
            message = message.replace("{new_line}", "\n")
            binding?.btnAddToCardPopUp?.setOnClickListener {
                baseNavigator?.openRaffleOnlineConfirmation(activity as BaseMainActivity, message)
            }
        }

        if (currentProduct?.showButtonRequestPurchase == true) {
            val buttonTitle = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = buttonTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                checkUserAndSelectRequestProduct()
            }
        }

        if (currentProduct?.showButtonJoined == true) {
            val waitingMessage = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = waitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }

        if (currentProduct?.showButtonClosed == true) {
            val drawPausedMessage = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = drawPausedMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }

        baseProductPageAdapter?.updateProductModel(currentProduct)
    }

    /**
     * Creates a new adapter on each call and wires in the page listener, the release timer
     * listener and listeners from the activity. Change animations are turned off so the frequent
     * updateProductModel refreshes do not cross-fade rows. view must be non-null and the activity
     * a BaseActivity.
     */
    private fun initBaseProductPageAdapter(view: RecyclerView?) {
        val baseActivity = activity as BaseActivity
        val productLabels = baseActivity.productLabels
        baseProductPageAdapter =
            BaseProductPageAdapter(
                productPageListener,
                context,
                releaseTimerListener,
                baseActivity.htmlTextViewListener,
                baseActivity.cmsPageListener,
                uiConfig,
                productLabels,
            )
        val linearLayoutManager = LinearLayoutManagerWrapContent(view!!, LinearLayoutManager.VERTICAL, false)
        val itemAnimator = view!!.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        view.layoutManager = linearLayoutManager
        view.adapter = baseProductPageAdapter
    }

    /**
     * paymentReady becomes true only for an in-stock bundle with at least one section. Every other
     * case, non-bundles included, sets it false here; showProductDetail may then set it true again
     * for products with sizes.
     */
    private fun initBundle(product: ProductItem) {
        if (isBundle) {
            val bundleSections = product.bundleSections
            if (!bundleSections.isNullOrEmpty() && product.inStock) {
                paymentReady = true
                updatePaymentButton()
                return
            }
        }
        paymentReady = false
        updatePaymentButton()
    }

    /**
     * Only when the raffle flags already show the request button does a matching sales token
     * change its text and make it open the cart.
     */
    private fun handleSalesToken() {
        if (currentProduct?.showButtonRequestPurchase == true) {
            val textButtonToken = UserStore.getProductBtnAddTokenTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = textButtonToken
            binding?.btnAddToCardPopUp?.setOnClickListener { openCartFromSalesToken(it) }
        }
    }

    /**
     * Rebuilds the related list and replaces the entry whose SKU matches ignoring case with a copy
     * carrying the chosen size; the others stay as they are. The new list is stored in the view
     * model and adapter, then the subtotal is estimated again. Entries whose SKU is null match a
     * selection whose SKU is also null.
     */
    private fun handleSelectRelatedSize(selectSizeMV: SelectSizeMV) {
        val updatedList = mutableListOf<RelatedProductMV>()
        for (relatedProduct in baseProductDetailViewModel.relatedProductMVS.value.orEmpty()) {
            if (relatedProduct.productItem?.sku.equals(selectSizeMV.sku, ignoreCase = true)) {
                val updated = relatedProduct.copy(relatedProduct.productItem, selectSizeMV.selectedSize)
                updatedList.add(updated)
            } else {
                updatedList.add(relatedProduct)
            }
        }
        baseProductDetailViewModel.setRelatedProductsMVS(updatedList)
        baseProductPageAdapter?.updateRelatedSizes(updatedList)
        actionPreEstimateRelatedSubtotal()
    }

    private fun refreshPageFromInit() {
        startRefreshPage()
    }

    /**
     * Ignored when the model flags an error view or no product is loaded. Otherwise the reviews
     * are wrapped with the product's SKU, name and image, customer photos are taken from the
     * review list, and the page is redrawn.
     */
    private fun onReviewsModelLoaded(reviewsModelView: ReviewsModelView) {
        if (!reviewsModelView.errorView && currentProduct != null) {
            val productForReview = ProductForReview(
                currentProduct!!.sku ?: "",
                currentProduct!!.name ?: "",
                currentProduct!!.imageMedium ?: "",
            )
            val reviews = ReviewsModelView(reviewsModelView, productForReview)
            currentProduct!!.reviewsModelView = reviews
            currentProduct!!.setCustomerPhotos(reviewsModelView.reviewsList)
            baseProductPageAdapter!!.updateProductModel(currentProduct)
        }
    }

    /**
     * When the stored fast cart status is 1, the cart is recovered first, and
     * showRecoveryCartTotal then calls addToCart; otherwise the add runs at once.
     */
    private fun onAddToCartClick(view: View) {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        if (UserStore.getFastCartStatus() == 1) {
            cartPresenter?.recoveryCart()
        } else {
            addToCart()
        }
    }

    /**
     * Wraps each loaded product with no size selected. A null or empty list leaves the stored
     * related list and the adapter as they were.
     */
    private fun onRelatedProductsLoaded(products: List<ProductItem>?) {
        val isRelatedBundle =
            currentProduct?.relatedRender?.renderType == BundleRenderType.BUNDLE
        val ctaHidden =
            (binding?.btnAddToCardPopUp?.visibility == View.GONE)

        // A bundle with a hidden popup button keeps its related products unchanged
        if (!isRelatedBundle || !ctaHidden) {
            if (!products.isNullOrEmpty()) {
                val relatedProducts = products.map { RelatedProductMV(it, null) }
                baseProductDetailViewModel.setRelatedProductsMVS(relatedProducts)
                baseProductPageAdapter?.setRelatedProductsForProduct(relatedProducts, currentProduct)
            }
        }
    }

    /**
     * Recommended products replace the product's relatedProducts, and the page is redrawn only
     * when a product is loaded.
     */
    private fun onRelatedProductsChanged(products: List<ProductItem>?) {
        currentProduct?.relatedProducts = products
        if (currentProduct != null) {
            baseProductPageAdapter?.updateProductModel(currentProduct)
        }
    }

    /**
     * Shows the estimated subtotal, but hides it again when the related render type is RELATED, so
     * that layout never shows it.
     */
    private fun onSubtotalChanged(subtotal: String?) {
        binding!!.subtotal.visibility = View.VISIBLE
        binding!!.subtotal.text = subtotal
        if (currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED) {
            binding?.subtotal?.visibility = View.GONE
        }
    }

    /**
     * Kotlin's "$$x" prints a dollar sign followed by the value: "120.00" shows "Bundle total:
     * $120.00". A null total shows an empty but visible line and clears the adapter's price.
     * RELATED render hides the line either way.
     */
    private fun onBundleTotalChanged(estimatedBundleTotal: String?) {
        if (estimatedBundleTotal != null) {
            binding?.subtotal?.visibility = View.VISIBLE
            binding?.subtotal?.text = "Bundle total: $$estimatedBundleTotal"
            baseProductPageAdapter?.updateEstimatedBundlePrice("$$estimatedBundleTotal")
        } else {
            binding?.subtotal?.visibility = View.VISIBLE
            binding?.subtotal?.text = ""
            baseProductPageAdapter?.updateEstimatedBundlePrice("")
        }
        if (currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED) {
            binding?.subtotal?.visibility = View.GONE
        }
    }

    private fun openCartFromSalesToken(view: View) {
        baseNavigator?.openCartMainFragment(activity as BaseMainActivity)
    }

    private fun openRaffleConfirmation(
        productRaffleEnteredBody: Ref.ObjectRef<String>,
        view: View,
    ) {
        baseNavigator?.openRaffleOnlineConfirmation(
            activity as BaseMainActivity,
            productRaffleEnteredBody.element,
        )
    }

    private fun onRaffleOptionNoOp(view: View) = Unit

    private fun checkUserFromRaffleClick(
        view: View,
    ) {
        checkUserAndSelectRequestProduct()
    }

    /**
     * Called with the registration result, where null counts as false. It applies the raffle flags
     * again with the joined state, reloads the activity's online products and, when not entered,
     * fetches sales tokens, which may turn the button into a cart link through
     * onSalesTokensLoaded.
     */
    private fun onRaffleStatusChanged(isRaffleEntered: Boolean) {
        currentProduct?.productRaffleOptions?.let {
            handleProductRaffleOption(
                it,
                isRaffleEntered,
            )
        }
        (activity as BaseMainActivity).loadOnlineProducts(true)
        if (!isRaffleEntered) {
            baseProductDetailViewModel.getSalesToken()
        }
    }

    /**
     * Matches the product's raffle code against the enrolled list; "---" is the fallback when the
     * product has none. A match switches the button and subtotal to the stored entered texts; only
     * text and visibility change, while the click action stays as it was.
     */
    private fun onEnrolledRafflesLoaded(enrolledRaffleList: List<RaffleItem>) {
        val sku = currentProduct?.productRaffleOptions?.code ?: "---"
        if (enrolledRaffleList.isNotEmpty()) {
            if (enrolledRaffleList.any { it.code == sku }) {
                val productRaffleEnteredBody = UserStore.getProductRaffleEnteredBody()
                val productRaffleEnteredButton = UserStore.getProductRaffleEnteredButton()
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = productRaffleEnteredButton
                binding?.subtotal?.visibility = View.VISIBLE
                binding?.subtotal?.text = productRaffleEnteredBody
                binding?.subtotalLine?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each token whose configurable SKU equals the product's SKU calls handleSalesToken; several
     * matches apply the same settings again.
     */
    private fun onSalesTokensLoaded(salesTokenList: List<SalesToken>?) {
        salesTokenList?.forEach { toke ->
            currentProduct?.let { product ->
                if (product.sku != null && product.sku == toke.configurableSKU) {
                    handleSalesToken()
                }
            }
        }
    }

    /**
     * True only when an entry's SKU equals the product's; a null list gives false. The flag is
     * stored on the product and drawn on the toolbar icon.
     */
    private fun onWishListLoaded(wishList: List<WishListShort>?) {
        val hasWishListItem = wishList?.any { it.sku == currentProduct?.sku } == true
        currentProduct?.inWishList = hasWishListItem
        showWishListStatus(hasWishListItem, binding!!.sstoolbar)
    }

    /**
     * Marks whether the product's SKU is in the notify list and redraws, so the release timer can
     * show the subscribed state.
     */
    private fun onInitViewNotifyProducts(notifyProducts: List<NotifyProduct>) {
        val isInNotify = notifyProducts.any { it.sku == currentProduct?.sku }
        currentProduct?.inNotifyStatus = isInNotify
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    /**
     * Stores the CMS block items loaded for the top block on the product and redraws the page.
     */
    private fun onInitViewCmsTop(cmsBlockListItems: List<CMSBlockListItem>) {
        currentProduct?.cmsTopItem = cmsBlockListItems
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    /**
     * Stores the CMS block items loaded for the second block on the product and redraws the page.
     */
    private fun onInitViewCmsSunbit(cmsBlockListItems: List<CMSBlockListItem>) {
        currentProduct?.cmsSunbitItem = cmsBlockListItems
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    /**
     * The emitted value is ignored; any emission starts cart recovery in the view model.
     */
    private fun onInitViewRecoveryCart(i: Int) {
        baseProductDetailViewModel.recoveryCart()
    }

    /**
     * Called for each readyToGooglePay emission, whose value is ignored. It marks fast checkout,
     * stores status 1 and adds, so the next showCartTotal opens checkout with Google Pay
     * preselected.
     */
    private fun onInitViewFastCheckout(i: Int) {
        isFastCheckout = true
        UserStore.setFastCartStatus(1)
        addToCart()
    }

    /**
     * Null loading values arrive here as false and hide the loader.
     */
    private fun onInitViewLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    /**
     * For each of two screen ids, takes the first enabled block in the remote config and asks the
     * view model to load it by block id. Missing config, no match or a null block id loads
     * nothing.
     */
    private fun loadCMSBLocks() {
        val remoteConfig = (activity as BaseActivity).remoteConfig
        val topCMSBlock = remoteConfig?.data?.cmsBlocks?.firstOrNull{
            it.screenId == "product_details" && (it.isEnabled == true)
        }
        val sunbitCMSBlock = remoteConfig?.data?.cmsBlocks?.firstOrNull{
            it.screenId == "sunbit_product" && (it.isEnabled == true)
        }
        topCMSBlock?.blockId?.let {
            baseProductDetailViewModel.loadTopCmsBlock(it)
        }
        sunbitCMSBlock?.blockId?.let {
            baseProductDetailViewModel.loadSunbitCmsBlock(it)
        }
    }

    // Google Pay is not offered for drawing and online raffle products.
    private fun isReadyToGooglePayFlow(readyToPay: Boolean) {
        var isReadyToPay = readyToPay
        if (currentProduct?.productViewType == ProductViewType.DRAWING) {
            googlePayReady = false
            isReadyToPay = false
        }else if (currentProduct?.productViewType == ProductViewType.ONLINE) {
            googlePayReady = false
            isReadyToPay = false
        }
        // The add button is marked ready on every call, even when Google Pay is not ready. The
        // Google Pay click runs the cart check unless an add is in progress.
        addToCardReady = true
        updatePaymentButton()
        if (isReadyToPay) {
            googlePayReady = true
            updatePaymentButton()

            binding?.googlePaymentButton?.root?.setOnClickListener {
                if (productAddState == ProductAddState.IN_PROCESSING) {
                    return@setOnClickListener
                }
                baseProductDetailViewModel.checkCartForFastCheckout()
            }
        } else {
            googlePayReady = false
            updatePaymentButton()
        }
    }

    private fun openRaffleDetail(sku: String, view: View) {
        baseNavigator?.openRaffleNew(
            activity as BaseMainActivity,
            sku,
            true,
            (activity as BaseActivity).remoteConfig,
            "product"
        )
    }

    private fun openDetailCmsPage(item: ProductItem, view: View) {
        baseNavigator?.openCMSPage(activity as BaseMainActivity, item.detectedDeeplink.orEmpty(), uiConfig?.appInternalName ?: "", "product")
    }

    private fun openProductCmsPage(item: ProductItem, view: View) {
        baseNavigator?.openCMSPage(activity as BaseMainActivity, item.detectedDeeplink.orEmpty(), uiConfig?.appInternalName ?: "", "product")
    }

    /**
     * With a committed size the request is sent at once; otherwise the online size dialog opens,
     * and its OK sends the picked size.
     */
    private fun registerOnlineProduct() {
        mSelectedSize?.let {
            requestOnlineProduct(it)
        } ?: updateProductSizeForOnlineProducts()
    }

    /**
     * Only a ReadyToPay result counts as ready; every other result type makes the flow go ahead
     * without Google Pay.
     */
    private fun onGooglePayReadinessResult(result: GooglePayReadinessResult) {
        isReadyToGooglePayFlow(result is GooglePayReadinessResult.ReadyToPay)
    }

    private fun openCartFromSuccess(view: View) {
        baseNavigator!!.openCartMainFragment(activity as BaseMainActivity)
    }

    /**
     * Reads the slider items back and redraws the product at the position the viewer ended on.
     * Only a copy gets the new position; currentProduct keeps its old one.
     */
    private fun handleFullscreenSliderResult(requestKey: String, result: Bundle) {
        val fullscreenSlider = BundleCompat.getParcelableArrayList(result, "bkey_fullscreen_slider", ProductSliderItem::class.java)
        fullscreenSlider?.let {
            val selectedSliderPosition = it.getSelectedSliderPosition()
            currentProduct?.let { productItem ->
                baseProductPageAdapter
                    ?.updateProductModel(
                        productItem.copy(
                            selectedSliderPosition = selectedSliderPosition
                        )
                    )
            }
        }
    }

    private fun handleSelectSizeResult(requestKey: String, result: Bundle) {
        BundleCompat.getParcelable(result, "bkey_select_size", SelectSizeMV::class.java)
            ?.let { handleSelectRelatedSize(it) }
    }

    /**
     * Marks fast checkout and stores status 1, then adds for the chosen store. addToCart uses
     * mSelectedSize, which needToAddToCartWithStore set before this dialog opened.
     */
    private fun handlePickupFastCheckoutResult(requestKey: String, result: Bundle) {
        val store = BundleCompat.getParcelable(result, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val selectedSize = BundleCompat.getParcelable(result, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        isFastCheckout = true
        UserStore.setFastCartStatus(1)
        addToCartFromStore(store)
    }

    /**
     * Same as the fast variant but keeps the current checkout mode, so a normal add is made for
     * the chosen store.
     */
    private fun handlePickupCheckoutResult(requestKey: String, result: Bundle) {
        val store = BundleCompat.getParcelable(result, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val selectedSize = BundleCompat.getParcelable(result, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        addToCartFromStore(store)
    }

    /**
     * Click action set by startRefreshPage; it behaves the same as onAddToCartClick, recovering
     * the fast cart first when its stored status is 1.
     */
    private fun handleRefreshPage(view: View) {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        if (UserStore.getFastCartStatus() == 1){
            cartPresenter?.recoveryCart()
        }else {
            addToCart()
        }
    }

    // Registers the push token for the online raffle, then shows the confirmation screen.
    private fun requestOnlineProduct(selectedSize: ProductSize?) {
        // An error is shown when fetching the push token fails. When it succeeds, currentProduct
        // and UserStore.productDrawConfirmBody must already be set, or the listener throws.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sends the raffle code, size label, the activity's uid, the push token and
                    // the product. The SKU prefers the size's own SKU, then the product's, then an
                    // empty string. The confirmation opens right after the request is handed to
                    // the view model, without waiting for its result.
                    val token = task.result
                    baseProductDetailViewModel?.registerOnlineProduct(
                        currentProduct?.productRaffleOptions?.code ?: "",
                        selectedSize?.sizeLabel ?: "",
                        (activity as BaseMainActivity).uid ?: "",
                        token!!,
                        currentProduct!!,
                        selectedSize?.sku ?: currentProduct?.sku ?: ""
                    )
                    val confirmBody = UserStore.getProductDrawConfirmBody()!!
                    val productName = currentProduct?.name ?: ""
                    val message = confirmBody
                        .replace("{product_name}", productName)
                        .replace("{new_line}", "\n")
                    baseNavigator?.openRaffleOnlineConfirmation(activity as BaseMainActivity, message)
                } else {
                    showError("Your entry could not be sent. Please try again.")
                }
            }
    }

    /**
     * Does nothing while paymentReady is false, so it never hides a button itself; hiding is done
     * by startRefreshPage and the raffle handler. Example: paymentReady and addToCardReady true
     * with googlePayReady false shows the add button and a disabled Google Pay button at half
     * alpha. DRAWING and ONLINE always hide Google Pay; RELATED hides it unless the render type is
     * RELATED.
     */
    private fun updatePaymentButton() {
        if (paymentReady) {
            if (addToCardReady) {
                binding?.apply {
                    btnAddToCardPopUp.visibility = View.VISIBLE
                }
            }
            if (googlePayReady) {
                binding?.apply {
                    googlePaymentButton.root.let {
                        it.isEnabled = true
                        it.alpha = 1f
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                if (addToCardReady) {
                    binding?.googlePaymentButton?.root?.let {
                        if (it.isEnabled) {
                            binding?.googlePaymentButton?.root?.isEnabled = false
                            binding?.googlePaymentButton?.root?.alpha = 0.5f
                        }
                    }
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                }
            }
            if (currentProduct?.productViewType == ProductViewType.DRAWING
                || currentProduct?.productViewType == ProductViewType.ONLINE
            ) {
                binding?.googlePaymentButton?.root?.visibility = View.GONE
            }
            if (currentProduct?.productViewType == ProductViewType.RELATED) {
                if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Size dialog for adding to cart; gift cards get the amount title. OK with a picked row adds a
     * gift card by its amount when validate() returns false, or for other products commits the
     * pick as mSelectedSize and adds with its size id. Cancel clears the pick.
     */
    private fun updateProductSize() {
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        if (currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
            builder.setTitle(getString(R.string.product_need_select_amount))
        } else {
            builder.setTitle(getString(R.string.product_need_select_size))
        }
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        // Only the in-stock sizes are listed, so a tapped row index maps straight back into
        // sizeForShoose. With no stock the dialog shows only its title and buttons.
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                if (currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
                    if (giftCardDescriptionMV!!.validate()) {
                        baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                        baseProductPageAdapter!!.updateProductModel(
                            currentProduct
                        )
                    } else if (selectedSizeVariant != null) {
                        if (isFastCheckout) {
                            cartPresenter?.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace(
                                    "$",
                                    ""
                                ),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter?.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace(
                                    "$",
                                    ""
                                ),
                                giftCardDescriptionMV
                            )
                        }
                        selectedSizeVariant = null
                    }
                } else {
                    if (selectedSizeVariant != null) {
                        baseProductPageAdapter!!.updateSelectedSize(selectedSizeVariant)
                        mSelectedSize = selectedSizeVariant
                        if (isFastCheckout) {
                            cartPresenter?.addItemToFastCart(
                                currentProduct,
                                1,
                                selectedSizeVariant!!.sizeId,
                                productConfig!!.sizeOptionId
                            )
                        } else {
                            cartPresenter?.addItemToCart(
                                currentProduct,
                                1,
                                selectedSizeVariant!!.sizeId,
                                productConfig!!.sizeOptionId
                            )
                        }
                        selectedSizeVariant = null
                    }
                }
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    /**
     * Works like the add-to-cart dialog, but OK passes the picked size to requestOnlineProduct
     * without making it mSelectedSize.
     */
    private fun updateProductSizeForOnlineProducts() {
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        builder.setTitle(getString(R.string.product_need_select_size))
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant?.let { size ->
                    requestOnlineProduct(
                        size
                    )
                }
                selectedSizeVariant = null
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    /**
     * OK commits the pick as mSelectedSize, shows it in the adapter and opens inventory for it;
     * without a pick it only closes.
     */
    private fun updateProductSizeForPickUp() {
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        builder.setTitle(getString(R.string.product_need_select_size))
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                if (selectedSizeVariant != null) {
                    baseProductPageAdapter!!.updateSelectedSize(selectedSizeVariant)
                    mSelectedSize = selectedSizeVariant
                    val sizeForOpenInventory = mSelectedSize
                    selectedSizeVariant = null
                    openPickUpInventory(sizeForOpenInventory)
                }
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    override fun actionEstimateDelivery() {}

    /**
     * Estimates from the main product, its committed size and the current related list; the result
     * comes back through preEstimatedSubtotal to onSubtotalChanged.
     */
    fun actionPreEstimateRelatedSubtotal() {
        val relatedProducts = baseProductDetailViewModel.relatedProductMVS.value
        baseProductDetailViewModel.preEstimateSubtotal(
            currentProduct,
            mSelectedSize,
            relatedProducts
        )
    }

    /**
     * When the response's item id, converted with toInt(), equals the product id, the SKU is added
     * to the view model's saved list, e.g. 1234 against 1234. The adapter gets the result in every
     * case.
     */
    override fun confirmAddedProductToWishList(result: WishListResponseDTO) {
        if (result.wishListItemId != null && currentProduct?.id != null) {
            val productId = result.wishListItemId?.toInt()
            val productIdCurrent = currentProduct?.id
            if (productId == productIdCurrent) {
                currentProduct?.let {
                    it.sku?.let { sku ->
                        baseProductDetailViewModel?.addToWishList(sku)
                    }
                }
            }
        }
        baseProductPageAdapter!!.confirmAddedProductToWishList(result)
    }

    /**
     * The removal mirror of the add confirmation: on an id match the SKU is removed from the saved
     * list, and the adapter always gets the result.
     */
    override fun confirmDeleteProductFromWishListByProductId(result: WishListResponseDTO) {
        if (result.wishListItemId != null && currentProduct?.id != null) {
            val productId = result.wishListItemId?.toInt()
            val productIdCurrent = currentProduct?.id
            if (productId == productIdCurrent) {
                currentProduct?.let {
                    it.sku?.let { sku ->
                        baseProductDetailViewModel?.removeFromWishList(sku)
                    }
                }
            }
        }
        baseProductPageAdapter!!.confirmDeleteProductFromWishListByProductId(result)
    }

    override fun confirmDeleteProductFromWishListByItemId(result: WishListResponseDTO) {

    }

    override fun confirmCreateGuestCart(guestCartId: String) {

    }

    override fun confirmClearStoreCredit(success: Boolean) {

    }

    override fun confirmClearRewardPoints(success: Boolean) {

    }

    /**
     * Called through productPageListener, so adapter rows can block pull-to-refresh, for example
     * while a horizontal gesture is in progress.
     */
    fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipe?.isEnabled = enable
    }

    /**
     * Turns pull-to-refresh back on, which showLoading turned off.
     */
    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
        if (binding?.swipe?.isRefreshing == true) {
            binding?.swipe?.isRefreshing = false
        }
        binding?.swipe?.isEnabled = true
    }

    /**
     * Open, so a subclass can supply its own menu; setupToolbar inflates whatever this returns.
     */
    open fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    fun getToolbar(): SSToolbar? {
        return binding?.sstoolbar
    }

    /**
     * Must run after the binding is inflated and inside a BaseMainActivity. Order: navigator and
     * payment status from the activity, adapter, presenters, SKU, then the detail request; the
     * observers are registered after the request is sent, and the product arrives through
     * showProductDetail.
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

        // requireArguments throws when the fragment was created without arguments, so it has to be
        // built through detailForSku or given a bundle.
        sku = requireArguments().getString("arg_sku")
        binding?.btnAddToCardPopUp?.text = "ADD TO CART"

        magentoProductsPresenter?.loadMagentoProductDetailBySku(sku)

        binding?.swipe?.setOnRefreshListener(::refreshPageFromInit)
        binding?.btnAddToCardPopUp?.setOnClickListener(::onAddToCartClick)
        // Each view model stream maps to one handler. Null values become false or 0 where a
        // default is given, and the list casts assume each stream holds the stated element type.
        observe(baseProductDetailViewModel.reviewsLIveData) { it?.let(::onReviewsModelLoaded) }
        observe(baseProductDetailViewModel.relatedProductLiveData, ::onRelatedProductsLoaded)
        observe(baseProductDetailViewModel.recommendProductsLiveData) { onRelatedProductsChanged(it as List<ProductItem>?) }
        observe(baseProductDetailViewModel.preEstimatedSubtotal, ::onSubtotalChanged)
        observe(baseProductDetailViewModel.bundleOptionsSubtotal, ::onBundleTotalChanged)
        observe(baseProductDetailViewModel.onlineProductRegistered) { onRaffleStatusChanged(it == true) }
        observe(baseProductDetailViewModel.raffleEnrolledList) { it?.let(::onEnrolledRafflesLoaded) }
        observe(baseProductDetailViewModel.salesTokenLiveData) { onSalesTokensLoaded(it as List<SalesToken>?) }
        observe(baseProductDetailViewModel.wishListShortLiveData) { onWishListLoaded(it as List<WishListShort>?) }
        observe(baseProductDetailViewModel.notifyProduct) { it?.let(::onInitViewNotifyProducts) }
        observe(baseProductDetailViewModel.blockTopListItem) { onInitViewCmsTop(it as List<CMSBlockListItem>) }
        observe(baseProductDetailViewModel.blockSunbitListItem) { onInitViewCmsSunbit(it as List<CMSBlockListItem>) }
        observe(baseProductDetailViewModel.needRecoveryCart) { onInitViewRecoveryCart(it ?: 0) }
        observe(baseProductDetailViewModel.readyToGooglePay) { onInitViewFastCheckout(it ?: 0) }
        observe(baseProductDetailViewModel.isLoading()) { onInitViewLoading(it == true) }
        // Adds the SKU to the activity's viewed products on each view creation.
        sku?.let {
            (getActivity() as BaseMainActivity).addViewedProduct(it)
        }
    }

    override fun loadMerchandize(merchandizing: String) {}

    /**
     * A logged-in user registers at once. A guest is sent to login with the online request code
     * and the pending flag is set, so checkPendingOnlineRequest can continue after login.
     */
    fun checkUserAndSelectRequestProduct() {
        if (UserStore.checkUser()) {
            registerOnlineProduct()
        } else {
            pendingOnlineRequest = true
            baseNavigator?.openLoginActivity(
                activity as BaseMainActivity,
                Constant.Main.SIGN_IN_ONLINE_PRODUCT_REQUEST,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The RxBus registration here is paired with the unregister in onDestroyView; each view
        // lifetime registers the observer once.
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        RxBus.get().register(productDetailObserver)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(productDetailObserver)
        // A presenter that initView could not create is skipped.
        this.magentoProductsPresenter?.destroy()
        this.cartPresenter?.destroy()
        this.wishListPresenter?.destroy()
        // Cleared last, so safe binding calls skip their work after this point and binding!! calls
        // throw.
        binding = null
    }

    /**
     * Pauses the presenter and stops any refresh spinner and animation before the fragment is
     * paused; hideLoading also turns pull-to-refresh back on.
     */
    override fun onPause() {
        this.magentoProductsPresenter?.pause()
        hideLoading()
        val swipe: SwipeRefreshLayout? = binding?.swipe
        if (swipe != null) {
            swipe.isRefreshing = false
            swipe.destroyDrawingCache()
            swipe.clearAnimation()
        }
        super.onPause()
    }

    override fun onResume() {
        this.magentoProductsPresenter?.resume()
        super.onResume()
    }

    /**
     * Sets up the back toolbar, inflates the menu from getToolbarMenuResId with
     * toolbarClickListener, shows the wishlist state when a product is loaded and refreshes the
     * cart count.
     */
    override fun setupToolbar() {
        (this.activity as BaseMainActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true,
            true
        )
        binding!!.sstoolbar.setupOptionMenu(getToolbarMenuResId(), toolbarClickListener)
        currentProduct?.let {
            showWishListStatus(it.isInWishList, binding!!.sstoolbar)
        }
        updateProductCount()
    }

    /**
     * Builds one inventory parameter per product size, with a null id or SKU as an empty string.
     * The selected id is parsed: "42" gives 42, while "XL" or a missing size gives 0 and an empty
     * label. Quantity is fixed at 1, and the screen name is reported first.
     */
    fun openPickUpInventory(size: ProductSize?) {
        val listParamPickUpInventory: ArrayList<ParamPickUpInventory?> = ArrayList()

        currentProduct?.size?.forEach {
            listParamPickUpInventory.add(
                ParamPickUpInventory(
                    id = it.sizeId?:"",
                    sku = it.sku?:""
                )
            )
        }

        var selectedSizeId = 0
        var selectedSizeLabel: String = ""

        if(size?.sizeId != null) {
            selectedSizeId = if (size.sizeId?.toIntOrNull() != null) (size.sizeId?.toInt()?: 0) else 0
            selectedSizeLabel = size.sizeLabel ?: ""
        }
        (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
            "PickUp. Product. SelectStore",
            "",
            false,
            null
        )

        baseNavigator!!.openPickUpInventoryDialog(
            Constant.Main.SOURCE_PRODUCT,
            1,
            activity as BaseMainActivity,
            selectedSizeLabel,
            selectedSizeId,
            listParamPickUpInventory,
            null,
            null,
            ArrayList(currentProduct?.size ?: emptyList())
        )
    }

    override fun setCurrentPage(page: Long) {}

    override fun setTotalCount(count: Long) {}

    // Builds a store-specific share link and title for the current product
    fun shareProductDetail() {
        if (currentProduct != null) {
            this.analyticsHelper?.shareProduct(currentProduct?.sku)
            // Uri.encode escapes reserved characters, e.g. "AB 12/3" becomes "AB%2012%2F3"; the
            // same encoded SKU is used in two query parameters.
            val currentSku = Uri.encode(currentProduct!!.sku)
            val currentSkuContent = Uri.encode(currentProduct!!.sku)
            var body = ""
            var title = ""
            // Only three internal app names have a link and title. Any other name leaves both
            // empty, and the chooser still opens with empty text.
            when (UserStore.getInternalApplicationName()) {
                "Seldetra" -> {
                    body =
                        "https://link.northwind.example/product?link_type=product&sku=" + currentSku + "&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=" + currentSkuContent
                    title = "Northwind.example: " + currentProduct!!.name
                }
                "Dalvomex" -> {
                    body =
                        "https://link.bluepeak.example/product?link_type=product&sku=" + currentSku + "&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=" + currentSkuContent
                    title = "Bluepeak.example: " + currentProduct!!.name
                }
                "Karmaloop" -> {
                    body =
                        "https://link.redfern.example/product?link_type=product&sku=" + currentSku + "&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=" + currentSkuContent
                    title = "Redfern.example: " + currentProduct!!.name
                }
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(shareIntent, title))
        }
    }

    override fun showBrandsList(brandItemList: List<BrandItem>) {}

    /**
     * One server-unavailable message, matched ignoring case, goes to a snackbar. Any other text is
     * shown on the product row by the adapter and the list scrolls to the top. In both cases
     * checkAndAddToCartRelatedBundle(true) follows, so queued related items go on after a failure
     * and the bundle success branch is skipped.
     */
    override fun showError(error: String) {
        if (error.equals("Server is currently not available. Please try again later.", true)) {
            Snackbar.make(binding!!.mainView, error, Snackbar.LENGTH_LONG).show()
        } else {
            baseProductPageAdapter!!.setErrorMessageForProduct(error, currentProduct)
            binding!!.rvProductPage.scrollToPosition(0)
        }
        checkAndAddToCartRelatedBundle(true)
    }

    /**
     * paymentAllowed set to false shows the disabled-checkout snackbar and stops; null counts as
     * allowed.
     */
    override fun showCartTotal(cartTotal: CartTotal) {
        if ((cartTotal.paymentAllowed != null) && !(cartTotal.paymentAllowed!!)) {
            showErrorDisableChekout()
            return
        }
        // Fast checkout goes straight to the checkout screen with Google Pay preselected
        if (isFastCheckout) {
            isFastCheckout = false
            (activity as BaseMainActivity).setIsSubscribedToNewsletter(null)
            (this.requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                this.requireActivity() as BaseActivity,
                cartTotal,
                PreSelectedPaymentType.GOOGLE_PAY
            )
        }
    }

    override fun showConfirmResetCart() {}

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {}

    override fun showDefaultSorting(
        sortKey: String,
        sortDirection: String,
        sortOrderOptions: List<SPOption>
    ) {
    }

    /**
     * Opens login with a literal request code instead of a named constant.
     */
    override fun openLogin() {
        baseNavigator!!.openLoginActivity(
            this.activity as BaseMainActivity, 40,
            LoginType.TYPE_LOGIN_MAIN,
            (this.activity as BaseActivity).remoteConfig
        )
    }

    /**
     * initView runs before the four result listeners are registered; each key carries this
     * instance's UUID suffix.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setFragmentResultListener(pickupCheckoutDialogAddToCardKey, ::handlePickupCheckoutResult)
        setFragmentResultListener(pickupCheckoutDialogGooglePayKey, ::handlePickupFastCheckoutResult)
        setFragmentResultListener(selectBundleSizeKey, ::handleSelectSizeResult)
        setFragmentResultListener(resultFullScreenSliderKey, ::handleFullscreenSliderResult)

        onApplyWindowsInsets(view)
    }

    fun showErrorDisableChekout() {
        (activity as BaseActivity).showErrorSnackBar(getString(R.string.disable_checkout_text))
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
        //Nothing to do
    }

    override fun showLoadedWishList(wishListDTOs: MutableList<WishListDTO>) {
    }

    /**
     * Turns pull-to-refresh off while loading; binding!! throws if this runs after the view is
     * destroyed.
     */
    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding?.swipe?.isEnabled = false
    }

    /**
     * Receives the product from the presenter, on first load and on every refresh. It stores the
     * product, sends screen analytics once, sets the bundle and payment state, draws the page,
     * then starts the dependent loads whose handlers update currentProduct later. Several branches
     * set the popup button, and a later branch overrides an earlier one.
     */
    override fun showProductDetail(productDetail: ProductItem) {
        currentProduct = productDetail
        binding?.subtotalLine?.visibility = View.GONE
        if (!analyticsScreenNameSended) {

            val brand = productDetail.brand?.uppercase() ?: ""
            val name = productDetail.name ?: ""
            val artNumber = productDetail.sku ?: ""
            val suffix = UserStore.getInternalApplicationName()

            // Example: brand "acme", name "Runner", SKU "R-1" and app name "Shop" give "ACME
            // Runner R-1 - Shop"; a missing part becomes an empty string.
            val templateTitle = "$brand $name $artNumber - $suffix"
            // Uses the first data layer item only when it carries tracking product data; its name,
            // URL, id, price and category override the template title and product fields where
            // present.
            val items = productDetail.dataLayer?.items?.getOrNull(0)

            if (items != null && items.matomoProduct != null) {
                val title = items.matomoProduct?.name
                val path = items.matomoProduct?.url
                val category = items.matomoProduct?.category

                val id = items.itemId
                val price = items.price
                val itemName = items.itemName

                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                        title ?: templateTitle,
                        title ?: templateTitle,
                        true,
                        path ?: productDetail.urlPath
                )

                if (currentProduct != null && currentProduct?.dataLayer != null) {
                    (activity as BaseMainActivity).analyticsHelper.trackMatomoProductView(
                            path ?: productDetail.urlPath,
                            title ?: templateTitle,
                            id ?: productDetail.sku ?: "",
                            itemName ?: productDetail._name,
                            category ?: productDetail.lastCategory ?: "",
                            price ?: productDetail.price
                    )
                }

            } else {
                (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                        templateTitle,
                        templateTitle,
                        true,
                        productDetail.urlPath
                )

            }
            analyticsScreenNameSended = true

        }


        if (productDetail.typeId != null && productDetail.typeId.equals("bundle", true)) {
            isBundle = true

        }

        initBundle(productDetail)

        (activity as BaseMainActivity).analyticsHelper.eventViewItem(
                productDetail,
                "Product.Details",
                productDetail.sku,
                productDetail.name,
                productDetail.lastCategory,
                1,
                productDetail.price,
                "USD",
                productDetail.brand,
                productDetail.gender
        )

        // The sender name is pre-filled from the stored first and last names; when both are empty
        // the joined " " is skipped. The stored email is always copied.
        if (productDetail.productViewType == ProductViewType.GIFT_CARD) {
            var giftCardInfo = GiftCardDescriptionMV()

            val senderName = UserStore.getUserFirstName() + " " + UserStore.getUserLastName()
            if (!senderName.equals(" ", true)) {
                giftCardInfo.senderName = senderName
            }
            giftCardInfo.senderEmail = UserStore.getUserEmail()

            baseProductPageAdapter!!.updateGiftCardInfo(giftCardInfo)

        }

        baseProductPageAdapter!!.updateProductModel(productDetail)

        // ONLINE products load their request state instead of Google Pay. Other products with a
        // price or minimum price start the Google Pay check; with neither, the buttons stay as
        // they are.
        if (productDetail.productViewType == ProductViewType.ONLINE) {
            baseProductDetailViewModel?.loadOnlineProductRequests(productDetail.size
                    ?: listOf(), productDetail.sku ?: "")
            analyticsHelper.eventOnlineProductOpened(productDetail)
        } else if (productDetail.price != null || productDetail.minPrice != null) {
            startGooglePayCheckout()
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            baseProductDetailViewModel?.loadRaffleEnrollData()
        }

        // Only for non-bundles with a size list. An open size dialog is closed because its rows
        // index the list that is about to be replaced. Example: S with qty 0, M with qty 3 and L
        // with null qty give sizeForShoose [M], and the product counts as in stock.
        if (!isBundle && productDetail.size != null) {

            val listForSizeDialog = mutableListOf<ProductSize>()

            if (selectSizeDialog != null && selectSizeDialog!!.isShowing) {
                selectSizeDialog?.dismiss()
                selectSizeDialog = null
            }

            var isAnyInStock = false
            sizeForShoose = ArrayList()

            productDetail.size?.forEach { sizeItem ->
                if (sizeItem.qty != null && sizeItem.qty!! > 0) {
                    isAnyInStock = true
                    sizeForShoose.add(sizeItem)
                }
                if (sizeItem.sizeLabel != null && sizeItem.sizeLabel!!.equals("One Size", true)) {
                    isOneSize = true
                }
                listForSizeDialog.add(sizeItem)
            }

            if (isBundle && !productDetail.inStock) {
                isAnyInStock = false
            }

            // Payment becomes ready only when there is no release time and the product is in stock
            // or virtual; any non-empty release time keeps the buttons not ready.
            if (productDetail.releaseTime == null || productDetail.releaseTime.equals("", true)) {
                if (isAnyInStock) {
                    paymentReady = true
                    updatePaymentButton()
                } else if (productDetail.isVirtualProduct) {
                    paymentReady = true
                    updatePaymentButton()
                } else {
                    paymentReady = false
                    updatePaymentButton()
                }

            } else {
                paymentReady = false
                updatePaymentButton()
            }

        }

        showWishListStatus(productDetail.isInWishList, binding!!.sstoolbar)
        // Reviews are loaded only for two internal app names.
        if (uiConfig?.appInternalName == "Seldetra" || uiConfig?.appInternalName == "Karmaloop") {
            baseProductDetailViewModel?.getUserReviews(productDetail.sku ?: "")
        }

        if (productDetail.productViewType == ProductViewType.RELATED) {
            baseProductDetailViewModel?.loadProductRelatedLinks(
                productDetail.sku ?: ""
            )
        }

        // An internal raffle with a deeplink turns the popup button into a link that opens the
        // deeplink with ACTION_VIEW.
        if (productDetail.productViewType == ProductViewType.RAFFLE_INTERNAL && !productDetail.detectedDeeplink.isNullOrBlank()) {

            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE

            binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"

            binding?.btnAddToCardPopUp?.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail.detectedDeeplink)))
            }
        }

        // A drawing whose current step action is "enter_drawing" becomes a link. The enrolled list
        // checked here is whatever the view model holds now; a later load reaches
        // onEnrolledRafflesLoaded instead.
        if (productDetail.productViewType == ProductViewType.DRAWING && productDetail.currentValidDrawingStep?.btnAction == "enter_drawing") {

            val deeplinkCode = productDetail.productRaffleOptions?.code

            val enrolledDrawingsList = (baseProductDetailViewModel?.raffleEnrolledList?.value
                ?: listOf<RaffleItem>())
            var currentInEnrolled = false

            // Whether the user has already entered this drawing
            enrolledDrawingsList?.forEach { raffle ->
                if (raffle.code == deeplinkCode) {
                    currentInEnrolled = true
                    return@forEach
                }
            }
            val detectedDL = productDetail.detectedDeeplink

            if ((deeplinkCode != null && !deeplinkCode.isBlank()) || (detectedDL != null && !detectedDL.isBlank())) {


                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE

                binding?.btnAddToCardPopUp?.text = productDetail.currentValidDrawingStep?.btnLabel
                    ?: "OPEN DRAWING"

                if (currentInEnrolled) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text = UserStore.getProductRaffleEnteredButton()
                    binding?.subtotal?.visibility = View.VISIBLE
                    binding?.subtotal?.text = UserStore.getProductRaffleEnteredBody()
                    binding?.subtotalLine?.visibility = View.VISIBLE
                }

                // The raffle code is opened as the URI when it is set; the detected deeplink is
                // used only when the code is blank or missing.
                if (deeplinkCode != null && !deeplinkCode.isBlank()) {
                    binding?.btnAddToCardPopUp?.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkCode)))
                    }
                } else if (detectedDL != null && !detectedDL.isBlank()) {

                    binding?.btnAddToCardPopUp?.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail.detectedDeeplink)))
                    }
                }
            }
        }

        baseProductDetailViewModel?.loadSavedWishListShort()

        // For one app, when the stored recommendation type selects that source, related products
        // are cleared first and replaced by recommendations through onRelatedProductsChanged.
        if (uiConfig?.appInternalName == "Seldetra" && UserStore.getProductSelectedRecommendationType() == "searchspring") {
            productDetail.relatedProducts = emptyList()
            baseProductDetailViewModel?.loadRecommendProduct(productDetail.sku ?: "")
        }

        // Called with null here, while the notification success path passes a new NotifyProduct;
        // the list arrives at onInitViewNotifyProducts.
        baseProductDetailViewModel?.loadNotifyProducts(null)


        loadCMSBLocks()
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {
        this.productAddState = productAddState
    }


    override fun showNeedToUpgradeDialog(msg: String) {
        (activity as BaseMainActivity).showOpenAppStorePageDialog(
                activity as BaseMainActivity, msg, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
        )
    }


    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: MutableList<MagentoQtyjsonDTO>) {
    }

    override fun showMyFavoriteStore(storeLocatorItems: StoreLocatorItems, fullList: MutableList<StoreLocatorItems>) {
    }

    override fun showProducts(magentoProducts: MagentoProducts) {
    }

    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {
    }

    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {
    }

    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
    }

    override fun showSearchAutocompleteResult(result: NextopiaAutocompleteDTO) {
    }

    /**
     * When the returned item has a qty, the stored cart count goes up by one and the toolbar is
     * told to update. Analytics takes the size label from mSelectedSize, then selectedSizeVariant,
     * else an empty label for a virtual product. mainProductAdded is set when the returned SKU
     * matches the chosen size's SKU ignoring case, or for a virtual product.
     */
    override fun showSuccesfullAddToMineCart(productItem: ProductItem?) {

        if (productItem?.qty != null) {
            UserStore.setCartTotalItem(UserStore.getCartTotalItem() + 1)

            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }

        mSelectedSize?.let {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                    productItem,
                    currentProduct,
                    productItem?.sku,
                    currentProduct?.name,
                    currentProduct?.brand,
                    1,
                    "USD",
                    currentProduct?.price,
                    currentProduct?.color,
                    it.sizeLabel,
                    currentProduct?.lastCategory,
                    currentProduct?.gender
            )

            if (productItem?.sku.equals(mSelectedSize?.sku, true))
                mainProductAdded = true
        } ?: run {
            if (selectedSizeVariant != null) {
                (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                        productItem,
                        currentProduct,
                        productItem?.sku,
                        currentProduct?.name,
                        currentProduct?.brand,
                        1,
                        "USD",
                        currentProduct?.price,
                        currentProduct?.color,
                        selectedSizeVariant?.sizeLabel,
                        currentProduct?.lastCategory,
                        currentProduct?.gender
                )

                if (productItem?.sku.equals(selectedSizeVariant?.sku, true))
                    mainProductAdded = true
            } else {
                currentProduct?.let {
                    if (it.isVirtualProduct) {
                        (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                                productItem,
                                currentProduct,
                                productItem?.sku,
                                currentProduct?.name,
                                currentProduct?.brand,
                                1,
                                "USD",
                                currentProduct?.price,
                                currentProduct?.color,
                                "",
                                currentProduct?.lastCategory,
                                currentProduct?.gender
                        )

                        mainProductAdded = true
                    }
                }
            }
        }

        // The queue step decides whether to add the next related item or show success.
        checkAndAddToCartRelatedBundle(false)
    }

    /**
     * Clears any error on the product row, posts the cart total event and shows a snackbar with a
     * fixed background and black text; tapping it opens the cart.
     */
    fun showSuccessfulAddProduct() {
        baseProductPageAdapter!!.setErrorMessageForProduct(null, currentProduct)
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        val snackbar = Snackbar.make(binding!!.mainView, "Item Added to Cart - Proceed to Checkout", Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        // Keep the snackbar clear of the system bars
        ViewCompat.getRootWindowInsets(binding!!.mainView)?.let { windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            params.bottomMargin = insets.bottom
            snackbarView.layoutParams = params
        }
        snackbarView.setBackgroundColor(Color.parseColor("#8eb740"))
        snackbarView.isClickable = true
        snackbarView.setOnClickListener(::openCartFromSuccess)
        val actionTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        actionTextView.setTextColor(Color.BLACK)
        snackbar.show()
    }

    /**
     * Posts the cart total event, shows the success snackbar and stores a NotifyProduct with the
     * SKU and the current time as a string, which updates the notify state through
     * onInitViewNotifyProducts.
     */
    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar("Successfully subscribed to the notifications!")
        currentProduct?.sku?.let {
            baseProductDetailViewModel.loadNotifyProducts(NotifyProduct(it, DateTime.now().toString()))
        }
    }

    fun showSuccessfullAddNewReview() {
        (activity as BaseActivity).showSuccessfullySnackBar("Thank you for your review!")
    }

    /**
     * Completes the recovery path started by onAddToCartClick or handleRefreshPage by running the
     * pending add.
     */
    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        addToCart()
    }

    /**
     * Open, so a subclass can change how the toolbar icon reflects the wishlist state.
     */
    open fun showWishListStatus(isInWishList: Boolean, toolbar: SSToolbar?) {
        toolbar?.changeWishListButton(isInWishList, R.id.action_wishlist, this.uiConfig.wishListIconRed, this.uiConfig.wishListIconWhite)
    }

    /**
     * Starts with isReadyToGooglePayFlow(false), which marks the add button ready and Google Pay
     * not ready. With the payment client ready, RELATED products whose render type is not RELATED
     * skip the readiness check; others ask the Google Pay client and get the answer in
     * onGooglePayReadinessResult. Otherwise the activity fetches payment methods, and
     * paymentIsReady calls this method again.
     */
    fun startGooglePayCheckout() {
        isReadyToGooglePayFlow(false)
        if (braintreeReady) {
            if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED &&
                    currentProduct?.productViewType == ProductViewType.RELATED) {
                addToCardReady = true
                updatePaymentButton()
            } else {
                val cs = (activity as BaseMainActivity).googlePayClient
                cs.isReadyToPay(activity as BaseMainActivity, ::onGooglePayReadinessResult)
            }
        } else {
            (activity as BaseMainActivity).fetchPaymentMethods()
        }
    }

    /**
     * Resets the page before reloading: hides the subtotal and buttons, clears sizes and Google
     * Pay readiness, restores the default button and click, builds a new adapter and requests the
     * product by SKU. Nothing happens when the view is gone. paymentReady and addToCardReady are
     * left as they are; showProductDetail works paymentReady out again.
     */
    override fun startRefreshPage() {
        binding?.apply {
            subtotal.visibility = View.GONE
            btnAddToCardPopUp?.visibility = View.GONE
            googlePaymentButton?.root?.visibility = View.GONE

            googlePayReady = false
            mSelectedSize = null
            selectedSizeVariant = null
            mainProductAdded = false

            btnAddToCardPopUp?.text = "ADD TO CART"
            val context = requireContext()
            btnAddToCardPopUp?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorAccent)
            btnAddToCardPopUp?.setOnClickListener(this@BaseProductDetailFragment::handleRefreshPage)

            initBaseProductPageAdapter(binding!!.rvProductPage)
            sku?.let { magentoProductsPresenter?.loadMagentoProductDetailBySku(it) }
        }
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    // RxBus subscriber that reacts to product detail related events
    inner class ProductDetailObserver {
        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("act_upd_image_slr")])
        /**
         * Applies the slider position only when the event's slider id equals the product SKU
         * ignoring case, so events for other products are ignored.
         */
        fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
            if (currentProduct != null && currentProduct?.sku != null) {
                if (currentProduct?.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)) {
                    baseProductPageAdapter!!.updateProductSlider(
                            eventSliderUpdate.itemPositionInSlider,
                            eventSliderUpdate.videoPostionMs,
                            eventSliderUpdate.sliderPositionInList)
                }
            }
        }


        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_product_detail")])
        /**
         * Any event on this tag reloads the page, even a null one.
         */
        fun needToRefreshProductDetail(eventRefreshProductDetail: EventRefreshProductDetail?) {
            startRefreshPage()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_select_store_for_buy_now")])
        /**
         * Commits the event's size, then opens the pickup checkout dialog with both result keys;
         * the user's choice returns to handlePickupCheckoutResult or
         * handlePickupFastCheckoutResult.
         */
        fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
            mSelectedSize = eventSelectStoreForAddToCart.selectedSize
            baseProductPageAdapter!!.updateSelectedSize(mSelectedSize)
            if (baseNavigator != null) {
                baseNavigator?.openProductPickupCheckoutDialog(
                        activity as BaseMainActivity,
                        eventSelectStoreForAddToCart.storeLocatorItems,
                        currentProduct,
                        mSelectedSize,
                        pickupCheckoutDialogAddToCardKey,
                        pickupCheckoutDialogGooglePayKey
                )
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_review_submitted")])
        fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
            showSuccessfullAddNewReview()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("payments_clients_ready")])
        /**
         * A null event leaves braintreeReady false. When it is ready, a non-ONLINE product with a
         * price or minimum price runs the Google Pay check again.
         */
        fun paymentIsReady(clientReady: RxEvent.EventPaymentClientReady?) {
            braintreeReady = clientReady?.isReady ?: false
            currentProduct?.let { product ->
                if (product.productViewType != ProductViewType.ONLINE && braintreeReady && (product.price != null || product.minPrice != null)) {
                    startGooglePayCheckout()
                }
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("act_check_pend_online_req")])
        /**
         * After login, a success event resumes the saved online request once and clears the flag
         * first so it cannot run twice; any other or null event only clears it.
         */
        fun checkPendingOnlineRequest(pendingOnlineRequest: RxEvent.EventCheckPendingOnlineRequest?) {
            if (pendingOnlineRequest != null && pendingOnlineRequest.success) {
                if (this@BaseProductDetailFragment.pendingOnlineRequest) {
                    this@BaseProductDetailFragment.pendingOnlineRequest = false
                    checkUserAndSelectRequestProduct()
                }
            } else {
                this@BaseProductDetailFragment.pendingOnlineRequest = false
            }
        }
    }}
