package com.seldetra.core.android.base_ui.fragment.products

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import gd.m_2
import i.h_2
import org.joda.time.DateTime

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {

    lateinit var analyticsHelper: AnalyticsHelper

    protected var currentProduct: ProductItem? = null
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    private var binding: FragmentProductDetailBinding? = null

    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    private var selectedSizeId: Int = 0

    private var selectSizeDialog: h_2? = null

    private var mSelectedSize: ProductSize? = null

    private var sku: String? = null
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var addToCardReady: Boolean = false
    private var googlePayReady: Boolean = false
    private var braintreeReady: Boolean = false
    /**
     * Set only when the sku that reached the cart matches the chosen size or variant, or when a
     * virtual product was added.
     */
    private var mainProductAdded: Boolean = false
    private var selectedSizeVariant: ProductSize? = null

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

    override fun showSuccesfullAddToMineCart(productItem: ProductItem?) {

        // The cart badge grows by exactly one per successful add whenever qty is present, whatever
        // its value.
        if (productItem?.qty != null) {
            UserStore.setCartTotalItem(UserStore.getCartTotalItem() + 1)

            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }

        // Analytics attribution order: the size picked in mSelectedSize wins, then
        // selectedSizeVariant, then a virtual product with an empty size label. If none applies,
        // no event is sent and mainProductAdded stays as it was.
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

            // The comparison ignores case. Under Kotlin's nullable equals, two null skus also
            // count as a match.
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

        // This runs on every success path, including when no branch above sent an event or set
        // mainProductAdded.
        checkAndAddToCartRelatedBundle(false)
    }

    fun showSuccessfulAddProduct() {
        baseProductPageAdapter!!.setErrorMessageForProduct(null, currentProduct)
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        val snackbar = m_2.b(binding!!.mainView, "Item Added to Cart - Proceed to Checkout", -1)
        val snackbarView = snackbar.b
        // Keep the snackbar clear of the system bars (inset type mask 519)
        ViewCompat.getRootWindowInsets(binding!!.mainView)?.let { windowInsets ->
            val insets = windowInsets.getInsets(519)
            // The cast assumes the snackbar view's parent uses margin layout params.
            val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            params.bottomMargin = insets.bottom
            snackbarView.layoutParams = params
        }
        snackbarView.setBackgroundColor(Color.parseColor("#8eb740"))
        snackbarView.isClickable = true
        snackbarView.setOnClickListener(ProductDetailClickListener(this, 2))
        val actionTextView = snackbarView.findViewById<TextView>(ui.f_2.snackbar_text)
        actionTextView.setTextColor(Color.BLACK)
        snackbar.d()
    }

    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar("Successfully subscribed to the notifications!")
        // A notification record is stored only when the product has a sku. The time is stamped
        // with Joda's ISO-8601 text of the current moment.
        currentProduct?.sku?.let {
            baseProductDetailViewModel.loadNotifyProducts(NotifyProduct(it, DateTime.now().toString()))
        }
    }

    fun showSuccessfullAddNewReview() {
        (activity as BaseActivity).showSuccessfullySnackBar("Thank you for your review!")
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        // Recovering the cart total leads straight into another add-to-cart attempt.
        addToCart()
    }

    fun showWishListStatus(isInWishList: Boolean, toolbar: SSToolbar?) {
        toolbar?.changeWishListButton(isInWishList, R.id.action_wishlist, this.uiConfig.wishListIconRed, this.uiConfig.wishListIconWhite)
    }

    fun startGooglePayCheckout() {
        isReadyToGooglePayFlow(false)
        // Without Braintree ready, payment methods are fetched instead and no Google Pay check
        // happens on this call.
        if (braintreeReady) {
            // A related product outside a RELATED bundle render skips Google Pay and falls back to
            // the add-to-cart button.
            if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED &&
                    currentProduct?.productViewType == ProductViewType.RELATED) {
                addToCardReady = true
                updatePaymentButton()
            } else {
                val cs = (activity as BaseMainActivity).googlePayClient
                cs.isReadyToPay(activity as BaseMainActivity, BaseFragmentCallbacks(this, 1))
            }
        } else {
            (activity as BaseMainActivity).fetchPaymentMethods()
        }
    }

    override fun startRefreshPage() {
        // When the view binding is gone, nothing here runs, including the state reset.
        binding?.apply {
            subtotal.visibility = View.GONE
            btnAddToCardPopUp?.visibility = View.GONE
            googlePaymentButton?.root?.visibility = View.GONE

            // Selection state is cleared before reloading so a previous size choice cannot leak
            // into the refreshed product.
            googlePayReady = false
            mSelectedSize = null
            selectedSizeVariant = null
            mainProductAdded = false

            btnAddToCardPopUp?.text = "ADD TO CART"
            val context = requireContext()
            btnAddToCardPopUp?.backgroundTintList = c6.b_2.b(R.color.colorAccent, context)
            btnAddToCardPopUp?.setOnClickListener(ProductDetailClickListener(this@BaseProductDetailFragment, 5))

            // A fresh adapter is installed before the load, so the incoming detail does not land
            // in stale rows. With a null sku nothing is reloaded.
            initBaseProductPageAdapter(binding!!.rvProductPage)
            sku?.let { magentoProductsPresenter!!.loadMagentoProductDetailBySku(it) }
        }
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    fun updateProductSizeForPickUp() {
        // Returning early keeps a second size dialog from stacking on one that is still showing.
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) {
            return
        }
        val builder = gj.b_2(activity as BaseMainActivity, dialogTheme)
        builder.e(getString(R.string.product_need_select_size))
        builder.a.m = true
        val arrayAdapter = ArrayAdapter<String>(activity as BaseMainActivity, android.R.layout.select_dialog_singlechoice)
        // Labels are added in list order, so a dialog index maps back to the same position in
        // sizeForShoose.
        for (size in sizeForShoose) {
            // The size label is the second destructured component of ProductSize.
            val (_, sizeLabel) = size
            arrayAdapter.add(sizeLabel)
        }

        // selectedSizeId is the index preselected in the single-choice list. 0 means the first
        // size.
        builder.d(arrayAdapter, selectedSizeId, ProductDetailDialogListener(this@BaseProductDetailFragment, 0))
        builder.c("Ok", ProductDetailDialogListener(this@BaseProductDetailFragment, 1))
        builder.b("Cancel", ProductDetailDialogListener(this@BaseProductDetailFragment, 2))

        selectSizeDialog = builder.create()
        selectSizeDialog?.show()
    }

    companion object {
        fun detailForSku(sku: String?): BaseProductDetailFragment {
            // The sku travels in the fragment arguments under "arg_sku". A null sku is accepted as
            // is.
            val bundle = a8.b_2.e("arg_sku", sku)

            val fragment = BaseProductDetailFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
