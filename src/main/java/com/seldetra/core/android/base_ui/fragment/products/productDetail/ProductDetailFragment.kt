/*
 * Shows one product's detail screen as a Compose page inside a Hilt-injected fragment, and turns
 * the page's callbacks into navigation, analytics and dialog calls on the host activity.
 * ProductDetailPage gets the fragment-scoped ProductDetailViewModel plus method references from
 * this class. The toolbar menu listener reads the product the view model currently holds. Results
 * from dialogs opened here come back through fragment result listeners registered in onViewCreated
 * under per-instance request keys. Most callbacks cast the host to BaseActivity or
 * BaseMainActivity, so the fragment must be attached to one of those.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.eldarix.android.Affirm
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import theme.AppTheme

/**
 * Hilt fills the three lateinit fields when the fragment attaches, so they can be read from
 * onViewCreated onward.
 */
@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment() {

    companion object {
        const val TAG = "tag_product_detail"

        /**
         * Argument keys; onViewCreated reads them back with the same defaults that newInstance
         * writes.
         */
        const val ARG_SKU = "arg_sku"
        const val ARG_IS_NEW_RELEASE = "arg_is_new_release"

        @JvmStatic
        fun newInstance(sku: String, isNewRelease: Boolean): ProductDetailFragment {
            val bundle = Bundle()
            bundle.putString(ARG_SKU, "")
            bundle.putBoolean(ARG_IS_NEW_RELEASE, false)
            val fragment = ProductDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Supplies brandParentCategoryId to onOpenBrandPage.
     */
    @Inject
    lateinit var productConfig: ProductConfig

    /**
     * Its appInternalName picks the toolbar menu in productToolbarResId.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Used by shareProductDetail and onNotifyAnalytics.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * viewModels() scopes one instance to this fragment. The Compose page and toolbarClickListener
     * both read it, so share and wishlist act on the product the page is showing.
     */
    private val productDetailViewModel: ProductDetailViewModel by viewModels()

    /**
     * The random UUID suffix gives each fragment instance its own request key, so a result posted
     * for one detail screen does not reach another one that registers the same base key.
     * onSelectRelatedBundleSize passes this key to the size dialog.
     */
    var selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID().toString()
    var pickupCheckoutDialogAddToCardKey =
        "rkey_pickup_checkout_dialog_add_to_card" + UUID.randomUUID().toString()
    var pickupCheckoutDialogGooglePayKey =
        "rkey_pickup_checkout_dialog_google_pay" + UUID.randomUUID().toString()

    /**
     * The fragment-ktx setFragmentResultListener registers on the parent FragmentManager with this
     * fragment as lifecycle owner. Results are therefore delivered only while the fragment is at
     * least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireArguments().getString(ARG_SKU, "")
        requireArguments().getBoolean(ARG_IS_NEW_RELEASE, false)

        // Reads the chosen store and size from the bundle keys that the pickup checkout dialog
        // sends.
        setFragmentResultListener(pickupCheckoutDialogAddToCardKey) { _, bundle ->
            val storeLocatorItems =
                BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
            val size =
                BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        }
        // On this path the fast-cart status is set to 1 before store pickup is enabled on the main
        // activity. The !! means the bundle must carry a store, or the listener throws.
        setFragmentResultListener(pickupCheckoutDialogGooglePayKey) { _, bundle ->
            val storeLocatorItems =
                BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
            val size =
                BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
            UserStore.setFastCartStatus(1)
            (activity as BaseMainActivity).enableStorePickupFromCart(storeLocatorItems!!)
        }
        // Receives the size picked in the dialog opened by onSelectRelatedBundleSize.
        setFragmentResultListener(selectBundleSizeKey) { _, bundle ->
            val selectSizeMV = BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)
        }
    }

    fun onEstimateBundle(
        productItem: ProductItem?,
        bundleProducts: List<BundleProductOption>?
    ) {

    }

    fun onShowPickUpInventory(productItem: ProductItem?) {
    }

    /**
     * The fragment-compose content helper builds the ComposeView and disposes its composition with
     * the fragment's view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView =
        content {
            AppTheme {
                ProductDetailPage(
                    modifier = Modifier,
                    viewModel = productDetailViewModel,
                    onSetupToolbar = { toolbarView ->
                        activity?.let { activity ->
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbarView,
                                this@ProductDetailFragment,
                                true,
                                true,
                            )
                            // activity?.let skips toolbar setup while the fragment is detached.
                            // The back defaults are applied first, then the menu chosen by
                            // productToolbarResId with toolbarClickListener.
                            toolbarView?.setupOptionMenu(productToolbarResId, toolbarClickListener)
                        }
                    },
                    refresh = { refresh(true) },
                    onHideKeyboard = ::onHideKeyboard,
                    onNotifyAnalytics = ::onNotifyAnalytics,
                    onOpenReleaseInfo = ::onOpenReleaseInfo,
                    onSelectSize = ::onSelectProductSize,
                    onDeselectRelatedBundle = ::onDeselectRelatedBundleSize,
                    onSelectRelatedBundle = ::onSelectRelatedBundleSize,
                    onOpenProductDetailBySku = ::onOpenProductDetailBySku,
                    onDeleteFromWishList = ::onDeleteFromWishList,
                    onAddToWishList = ::onAddToWishList,
                    onOpenLogin = ::onOpenLogin,
                    onShowPickUpInventory = ::onShowPickUpInventory,
                    onOpenSizeChart = ::onOpenSizeChart,
                    onShowAffirmModal = ::onShowAffirmModal,
                    onOpenAddReviewDialog = { onOpenAddReviewDialog(it) },
                    onOpenReviewListLarge = ::onOpenReviewListLarge,
                    onOpenBrand = ::onOpenBrandPage,
                    onApplyGiftCardDescription = ::onApplyGiftCardDescription,
                    onOpenCustomerPhoto = ::onOpenCustomerPhoto,
                    onEstimateBundle = ::onEstimateBundle,
                )
            }
        }

    /**
     * The Float price is widened to Double before BigDecimal.valueOf, which uses the double's
     * string form. For example, 19.99f becomes 19.989999771118164 rather than 19.99.
     */
    fun onShowAffirmModal(productItem: ProductItem?, price: Float) {
        Affirm.showProductModal(
            requireActivity(),
            BigDecimal.valueOf(price.toDouble()),
            null
        )
    }

    fun refresh(isLoggedIn: Boolean) {
    }

    fun onApplyGiftCardDescription(product: ProductItem?, description: GiftCardDescriptionMV?) {
    }

    /**
     * Throws if the host is missing or is not a BaseMainActivity.
     */
    fun onHideKeyboard() {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
    }

    /**
     * In this safe-call chain, the arguments, including the non-null activity casts, are evaluated
     * only when activity and navigation are both non-null. A detached fragment therefore does
     * nothing. The same pattern repeats in the navigation callbacks below.
     */
    fun onOpenLogin() {
        (activity as BaseActivity?)?.navigation?.openLoginActivity(
            activity as BaseActivity,
            41,
            LoginType.TYPE_LOGIN_MAIN,
            (activity as BaseActivity).remoteConfig,
        )
    }

    fun onOpenReleaseInfo() {
        (activity as BaseActivity?)?.navigation?.openReleaseInformation(activity as BaseActivity)
    }

    fun onDeselectRelatedBundleSize(currentProduct: ProductItem?, relatedProduct: RelatedProductMV?) {
    }

    /**
     * A null relatedProduct does nothing. Otherwise its productItem must be non-null, and its sku
     * and size seed the dialog. The result returns under selectBundleSizeKey to the listener in
     * onViewCreated.
     */
    fun onSelectRelatedBundleSize(currentProduct: ProductItem?, relatedProduct: RelatedProductMV?) {
        if (relatedProduct != null) {
            val selectSizeMV = SelectSizeMV(relatedProduct.productItem!!.sku, relatedProduct.productItem!!.size, null)
            (activity as BaseActivity?)?.navigation?.openSelectSizeDialog(activity as BaseMainActivity, selectSizeMV, "SIZE", selectBundleSizeKey)
        }
    }

    /**
     * The sku is passed through UtilFunction.encodeSku before opening another detail screen. A
     * null sku is ignored.
     */
    fun onOpenProductDetailBySku(sku: String?) {
        if (sku != null) {
            (activity as BaseActivity?)?.navigation?.openProductDetailBySku(
                activity as BaseMainActivity,
                UtilFunction.encodeSku(sku),
                false
            )
        }
    }

    /**
     * The viewer receives a new ArrayList copy of the product's customer photos, or an empty list
     * when there are none, together with the tapped photo as a separate argument.
     */
    fun onOpenCustomerPhoto(productItem: ProductItem?, customerPhoto: CustomerPhoto?) {
        if (productItem != null && customerPhoto != null) {
            (activity as BaseActivity?)?.navigation?.openCustomerPhotoViewer(
                activity as BaseMainActivity,
                productItem.customerPhotos?.let { ArrayList(it) }
                    ?: arrayListOf(),
                customerPhoto
            )
        }
    }

    fun onSelectProductSize(productItem: ProductItem?, size: ProductSize?) {
    }

    /**
     * brand must be non-null. brandCategoryId is a string parsed with toIntOrNull, so "123" gives
     * 123 while "abc" or null gives null.
     */
    fun onOpenBrandPage(productItem: ProductItem?) {
        if (productItem != null) {
            (activity as BaseActivity?)?.navigation?.openBrandPage(
                activity as BaseMainActivity,
                productItem.brand!!,
                productItem.brandCategoryId?.toIntOrNull(),
                productItem.brandId,
                productConfig.brandParentCategoryId
            )
        }
    }

    /**
     * Reports the share to analytics, then builds the link from the Uri.encode'd sku; for example,
     * "AB 12/3" becomes "AB%2012%2F3". The link and chooser title are picked by the internal
     * application name. Any name outside the four listed gives an empty link and an empty title.
     */
    private fun shareProductDetail(productItem: ProductItem?) {
        productItem?.let { item ->
            analyticsHelper.shareProduct(productItem.sku)
            val urlSku = Uri.encode(item.sku)
            val urlSource = Uri.encode(item.sku)
            val appLink = when (UserStore.getInternalApplicationName()) {
                "Seldetra" -> "https://link.brand-one.example/product?link_type=product&sku=${urlSku}&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=${urlSource}"
                "VNDS" -> "https://brand-two.applink.example/product?link_type=product&sku=${urlSku}&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=${urlSource}"
                "Dalvomex" -> "https://brand-three.applink.example/product?link_type=product&sku=${urlSku}&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=${urlSource}"
                "Karmaloop" -> "https://brand-four.applink.example/product?link_type=product&sku=${urlSku}&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=${urlSource}"
                else -> ""
            }
            val chooserTitle = when (UserStore.getInternalApplicationName()) {
                "Seldetra" -> "BrandOne.example: ${item.name}"
                "VNDS" -> "BrandTwo.example: ${item.name}"
                "Dalvomex" -> "BrandThree.example: ${item.name}"
                "Karmaloop" -> "BrandFour.example: ${item.name}"
                else -> ""
            }
            // ACTION_SEND with text/plain carries the link as EXTRA_TEXT, and createChooser always
            // shows the system picker with the title.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, appLink)
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    chooserTitle
                )
            )
        }
    }

    /**
     * A product with a size chart URL opens that chart. Otherwise the overload without a URL is
     * used, and a null product does nothing.
     */
    fun onOpenSizeChart(productItem: ProductItem?) {
        if (productItem != null) {
            if (productItem.sizeChartUrl != null)
                (activity as BaseActivity?)?.navigation?.openSizeChart(activity as BaseActivity, productItem.sizeChartUrl)
            else
                (activity as BaseActivity?)?.navigation?.openSizeChart(activity as BaseActivity)
        }
    }

    /**
     * Sends the add-to-wishlist analytics event with currency fixed to "USD" and an empty string
     * in the ninth slot. The non-null cast requires a BaseMainActivity host.
     */
    fun onAddToWishList(productItem: ProductItem?) {
        productItem?.let {
            (activity as BaseMainActivity).analyticsHelper?.eventAddToWishList(
                productItem,
                productItem.sku,
                productItem.name,
                productItem.lastCategory,
                productItem.price,
                "USD",
                productItem.brand,
                productItem.color,
                "",
                productItem.gender
            )
        }
    }

    /**
     * Sends the matching removal event, passing _color where the add event passes color. The
     * nullable cast makes this a no-op when the fragment is detached.
     */
    fun onDeleteFromWishList(productItem: ProductItem?) {
        productItem?.let {
            (activity as BaseMainActivity?)?.analyticsHelper?.eventRemoveFromWishList(
                productItem,
                productItem.sku,
                productItem.name,
                productItem.lastCategory,
                productItem.price,
                "USD",
                productItem.brand,
                productItem._color,
                "",
                productItem.gender
            )
        }
    }

    /**
     * A null sku or image becomes "", and name is passed as it is.
     */
    fun onOpenReviewListLarge(productItem: ProductItem?) {
        if (productItem != null) {
            val productForReview = ProductForReview(
                productItem.sku ?: "",
                productItem.name,
                productItem.imageMedium ?: ""
            )
            (activity as BaseActivity?)?.navigation?.openReviewListV2LargeFragment(activity as BaseActivity, productForReview)
        }
    }

    /**
     * Same as onOpenReviewListLarge, except that a null name also becomes "".
     */
    fun onOpenAddReviewDialog(product: ProductItem?) {
        if (product != null) {
            val productForReview = ProductForReview(
                product.sku ?: "",
                product.name ?: "",
                product.imageMedium ?: ""
            )
            (activity as BaseActivity?)?.navigation?.openReviewAddNewFormV2Fragment(activity as BaseActivity, productForReview)
        }
    }

    /**
     * For a non-null product, the static release tracker records name, sku and type, the instance
     * helper records the sku, and then the confirmation step runs.
     */
    fun onNotifyAnalytics(
        productItem: ProductItem?,
        type: String?,
    ) {
        productItem?.let {
            AnalyticsHelper.trackSelrotiaReleaseNotify(
                productItem.name,
                productItem.sku,
                type
            )
            analyticsHelper.eventReleaseTimerNotification(it.sku)
            showSuccessfulSubscribedToNotification()
        }
    }

    private fun showSuccessfulSubscribedToNotification() {
    }

    /**
     * Both actions hide the keyboard first. For the wishlist action, a logged-in user
     * (UserStore.checkUser) toggles on isInWishList: in the list leads to delete, otherwise add. A
     * logged-out user goes to login, and a null product does nothing.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_share -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                shareProductDetail(productDetailViewModel.productItemLiveData.value)
            }
            R.id.action_wishlist -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                productDetailViewModel.productItemLiveData.value?.let { productItem ->
                    if (UserStore.checkUser())
                        if (productItem.isInWishList)
                            onDeleteFromWishList(productItem)
                        else
                            onAddToWishList(productItem)
                    else
                        onOpenLogin()
                }
            }
        }
        // Returns true for every item id, including ids not handled above, so each click counts as
        // consumed.
        return@OnMenuItemClickListener true
    }

    /**
     * Only one internal app name gets the product menu; every other name yields 0.
     */
    private val productToolbarResId: Int
        get() = when (uiConfig.appInternalName) {
            "Seldetra" -> R.menu.menu_product_detail
            else -> 0
        }
}
