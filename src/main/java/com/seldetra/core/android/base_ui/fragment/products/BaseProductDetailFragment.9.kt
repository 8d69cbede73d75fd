package com.seldetra.core.android.base_ui.fragment.products

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import http.FragmentResults
import javax.inject.Inject

@AndroidEntryPoint
class BaseProductDetailFragment : BaseFragment(), MagentoProductsView, MainCartView, WishListView {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    var analyticsScreenNameSended = false

    var baseNavigator: BaseNavigator? = null
    var selectedSizeVariant: ProductSize? = null
    private var binding: FragmentProductDetailBinding? = null
    var productAddState: ProductAddState? = null
    var mSelectedSize: ProductSize? = null
    var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    @JvmField
    protected var currentProduct: ProductItem? = null
    lateinit var sizeForShoose: ArrayList<ProductSize>
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    var relatedProductForAddingToCart: List<RelatedProductMV>? = null
    var selectSizeDialog: AlertDialog? = null
    var mainProductAdded = false
    var isBundle = false
    var sku: String? = null
    var isFastCheckout = false

    private val selectBundleSizeKey = "selectedBundleSize"
    private val pickupCheckoutDialogAddToCardKey = "pickup_dialog_add_to_cart"
    private val pickupCheckoutDialogGooglePayKey = "pickup_dialog_google_pay"
    private val resultFullScreenSliderKey ="resultFullScreenSlider"
    private val productDetailObserver = ProductDetailObserver()
    var wishListPresenter: WishListPresenter? = null
    var magentoProductsPresenter: MagentoProductsPresenter? = null

    lateinit var releaseTimerListener: ReleaseTimerListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        RxBus.get().register(productDetailObserver)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so the observer lives only as long as the
        // view does.
        RxBus.get().unregister(productDetailObserver)
        // These presenters must have been assigned before the view is torn down; a null one throws
        // here.
        this.magentoProductsPresenter!!.destroy()
        this.cartPresenter!!.destroy()
        this.wishListPresenter!!.destroy()
        // Cleared last because the calls above may still reach the binding; afterwards, code
        // running without a view must use safe calls.
        binding = null
    }

    override fun onPause() {
        this.magentoProductsPresenter!!.pause()
        hideLoading()
        // The binding may already be gone, so the spinner is only stopped when a view exists.
        val swipe: SwipeRefreshLayout? = binding?.swipe
        if (swipe != null) {
            swipe.isRefreshing = false
            swipe.destroyDrawingCache()
            swipe.clearAnimation()
        }
        super.onPause()
    }

    override fun onResume() {
        this.magentoProductsPresenter!!.resume()
        super.onResume()
    }

    @Inject
    lateinit var uiConfig: UIConfig
    override fun setupToolbar() {
        (this.activity as BaseMainActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true,
            true
        )
        binding!!.sstoolbar.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
        // The wishlist icon is only set once a product has loaded; before that the menu keeps its
        // default state.
        currentProduct?.let {
            showWishListStatus(it.isInWishList, binding!!.sstoolbar)
        }
        updateProductCount()
    }

    @Inject
    lateinit var productConfig: ProductConfig
    var isOneSize: Boolean = false

    var selectedSizeId = 0

    fun openPickUpInventory(size: ProductSize?) {
        val listParamPickUpInventory: ArrayList<ParamPickUpInventory> = ArrayList()

        // Null size ids and skus are sent as empty strings so every size still gets an entry.
        currentProduct?.size?.forEach {
            listParamPickUpInventory.add(
                ParamPickUpInventory(
                    sizeId = it.sizeId?:"",
                    sku = it.sku?:""
                )
            )
        }

        var selectedSizeId = 0
        var selectedSizeLabel: String? = ""

        if(size?.sizeId != null) {
            // A sizeId that is not numeric, such as "XL", becomes 0 instead of throwing; "42"
            // becomes 42. This local shadows the selectedSizeId property.
            selectedSizeId = if (size.sizeId?.toIntOrNull() != null) (size.sizeId?.toInt()?: 0) else 0
            selectedSizeLabel = size.sizeLabel
        }
        (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
            "PickUp. Product. SelectStore",
            "",
            false,
            null
        )

        baseNavigator!!.openPickUpInventoryDialog(
            10,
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

    var cartPresenter: CartPresenter? = null

    private val toolbarClickListener = OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.mainMenu_shareProductDetail -> {
                shareProductDetail()
                true
            }
            R.id.mainMenu_milesok -> {
                if (currentProduct != null) {
                    if ((activity as BaseMainActivity).showSnackOrAddToWishList(
                            currentProduct!!,
                            true,
                            true
                        )
                    ) {
                        // The inner false values are discarded, so these wishlist branches always
                        // report the click as handled.
                        addOrDeleteProductToWishList()
                        false
                    } else {
                        false
                    }
                }
                true
            }
            R.id.mainMenu_addProductToWishList -> {
                currentProduct?.let {
                    if ((activity as BaseMainActivity).showSnackOrAddToWishList(it)) {
                        putToWishListProduct()
                        false
                    } else {
                        false
                    }
                }
                true
            }
            R.id.mainMenu_deleteProductFromWishList -> {
                currentProduct?.let {
                    if ((activity as BaseMainActivity).showSnackOrAddToWishList(it)) {
                        removeFromWishListProduct()
                        false
                    } else {
                        false
                    }
                }

                true
            }
            else -> false
        }
    }

    // Builds a store-specific share link and title for the current product
    fun shareProductDetail() {
        if (currentProduct != null) {
            this.analyticsHelper?.shareProduct(currentProduct?.sku)
            // Percent-encoding keeps an odd sku from breaking the query: "A B&C" becomes
            // "A%20B%26C".
            val currentSku = Uri.encode(currentProduct!!.sku)
            val currentSkuContent = Uri.encode(currentProduct!!.sku)
            var body = ""
            var title = ""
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

    override fun showError(error: String) {
        // Only this exact server message, in any letter case, shows a snackbar; any other error is
        // attached to the product and the list scrolls to the top so it can be seen.
        if (error.equals("Server is currently not available. Please try again later.", true)) {
            Snackbar.make(binding!!.mainView, error, Snackbar.LENGTH_LONG).show()
        } else {
            baseProductPageAdapter!!.setErrorMessageForProduct(error, currentProduct)
            binding!!.rvProductPage.scrollToPosition(0)
        }
        // Runs for both kinds of error, so a pending bundle add is always told about the failure.
        checkAndAddToCartRelatedBundle(true)
    }

    override fun showCartTotal(cartTotal: CartTotal) {
        // A null paymentAllowed counts as allowed; only an explicit false blocks checkout.
        if ((cartTotal.paymentAllowed != null) && !(cartTotal.paymentAllowed!!)) {
            showErrorDisableChekout()
            return
        }
        // Fast checkout goes straight to the checkout screen with Google Pay preselected
        if (isFastCheckout) {
            // Cleared before navigating so a later cart total does not open checkout a second
            // time.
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

    override fun openLogin() {
        baseNavigator!!.openLoginActivity(
            this.activity as BaseMainActivity, 40,
            LoginType.TYPE_LOGIN_MAIN,
            (this.activity as BaseActivity).remoteConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views must be set up before the result listeners can touch the adapter.
        initView()
        // The add-to-cart and Google Pay pickup results are handled the same way: the chosen store
        // size becomes the selected variant and is added as a one-size product.
        FragmentResults.setResultListener(this, pickupCheckoutDialogAddToCardKey) { fragmentResult ->
            val parcelable = fragmentResult.getParcelable<Parcelable?>("key")
            if (parcelable is ParamPickUpInventory) {

                // The gift card item is deselected and adapter position 0 is redrawn before the
                // add starts.
                giftCardDescriptionMV?.let { rp->
                    rp.setSelected(false)
                    baseProductPageAdapter?.notifyItemChanged(0)
                }

                // A fresh ProductSize is built from the result, so earlier selections never carry
                // over.
                selectedSizeVariant = ProductSize()
                selectedSizeVariant!!.sizeId = parcelable.sizeId
                selectedSizeVariant!!.sizeLabel = parcelable.sizeLabel
                selectedSizeVariant!!.sku = parcelable.sku

                addProductToCartOneSize(selectedSizeVariant)
            }
        }

        FragmentResults.setResultListener(this,pickupCheckoutDialogGooglePayKey) { fragmentResult ->
            val parcelable = fragmentResult.getParcelable<Parcelable?>("key")
            if (parcelable is ParamPickUpInventory) {

                giftCardDescriptionMV?.let { rp->
                    rp.setSelected(false)
                    baseProductPageAdapter?.notifyItemChanged(0)
                }

                selectedSizeVariant = ProductSize()
                selectedSizeVariant!!.sizeId = parcelable.sizeId
                selectedSizeVariant!!.sizeLabel = parcelable.sizeLabel
                selectedSizeVariant!!.sku = parcelable.sku

                addProductToCartOneSize(selectedSizeVariant)
            }
        }

        FragmentResults.setResultListener(this,selectBundleSizeKey) { fragmentResult ->
            val sizeSelected = fragmentResult.getParcelable<Parcelable?>("res") as ProductSize?
            if (sizeSelected != null) {
                // Only the first selected related product gets the chosen size; the loop stops
                // after adding it. The list must already be set here, or this throws.
                for (relatedProductMV in relatedProductForAddingToCart!!) {
                    if (relatedProductMV.isSelected) {
                        relatedProductMV.setSelected(false)
                        baseProductPageAdapter!!.notifyDataSetChanged()
                        val relatedProduct = relatedProductMV.product
                        // The product is marked as requested before it is added to the cart.
                        relatedProduct!!.ssRequested = true
                        addProductToCart(
                            relatedProduct,
                            null,
                            sizeSelected,
                            ProductAddState()
                        )
                        break
                    }
                }
            } else {
                // No size came back, so the bundle flow carries on through
                // checkAndAddToCartRelatedBundle(false).
                checkAndAddToCartRelatedBundle(false)
            }
        }

        FragmentResults.setResultListener(this, resultFullScreenSliderKey) { result ->
            val isSelected = result.getBoolean("res")
            if (isSelected) {
                baseProductPageAdapter!!.notifyItemChanged(0)
            }
        }

        onApplyWindowsInsets(view)
    }

    fun showErrorDisableChekout() {
        (activity as BaseActivity).showErrorSnackBar(getString(R.string.disable_checkout_text))
    }
}
