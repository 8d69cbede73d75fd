package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class BaseProductDetailFragment :
    Hilt_BaseProductDetailFragment(),
    MagentoProductsView,
    MainCartView,
    WishListView {
    private var binding: FragmentProductDetailBinding? = null

    protected lateinit var productPageListener: ProductPageListener
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var cartPresenter: CartPresenter? = null

    private var isBundle = false

    private var paymentReady = false
    private var sku: String? = null
    private var baseNavigator: BaseNavigator? = null
    protected var currentProduct: ProductItem? = null
    private lateinit var releaseTimerListener: ReleaseTimerListener

    private fun initBaseProductPageAdapter(view: RecyclerView?) {
        // This cast throws unless the host activity is a BaseActivity.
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
        val linearLayoutManager = LinearLayoutManagerWrapContent(view, LinearLayoutManager.VERTICAL, false)
        // The caller must pass a non-null RecyclerView, or this throws.
        val itemAnimator = view!!.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turns off the cross-fade on item change so that repeated updateProductModel and size
            // refreshes redraw in place.
            itemAnimator.supportsChangeAnimations = false
        }
        view.layoutManager = linearLayoutManager
        view.adapter = baseProductPageAdapter
    }

    /**
     * Payment is ready only for a bundle that has at least one section and is in stock. Every
     * other case resets it to false, and both paths refresh the button.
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

    private fun handleSalesToken() {
        // The button is changed only when purchase requests are enabled. Otherwise it keeps its
        // current state.
        if (currentProduct?.showButtonRequestPurchase == true) {
            val textButtonToken = UserStore.getProductBtnAddTokenTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = textButtonToken
            binding?.btnAddToCardPopUp?.setOnClickListener { openCartFromSalesToken(it) }
        }
    }

    /**
     * Rebuilds the list in its original order. Only entries whose sku matches case-insensitively
     * get the new size, and the others are reused as they are.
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
        // The view model and the adapter get the same list before the related subtotal is
        // estimated.
        baseProductDetailViewModel.setRelatedProductsMVS(updatedList)
        baseProductPageAdapter?.updateRelatedSizes(updatedList)
        actionPreEstimateRelatedSubtotal()
    }

    private fun refreshPageFromInit() {
        startRefreshPage()
    }

    private fun onReviewsModelLoaded(reviewsModelView: ReviewsModelView) {
        // A review load that failed, or that arrives with no current product, leaves the page
        // unchanged.
        if (!reviewsModelView.errorView && currentProduct != null) {
            val productForReview = ProductForReview(
                currentProduct!!.sku ?: "",
                currentProduct!!.name ?: "",
                currentProduct!!.imageMedium ?: "",
            )
            val reviews = ReviewsModelView(reviewsModelView, productForReview)
            currentProduct!!.reviewsModelView = reviews
            currentProduct!!.customerPhotos = reviewsModelView.reviewsList
            baseProductPageAdapter!!.updateProductModel(currentProduct)
        }
    }

    private fun onAddToCartClick(view: View) {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        // A fast cart status of 1 recovers the cart instead of adding the item directly.
        if (UserStore.getFastCartStatus() == 1) {
            cartPresenter!!.recoveryCart()
        } else {
            addToCart()
        }
    }

    private fun onRelatedProductsLoaded(products: List<ProductItem>?) {
        val isRelatedBundle =
            currentProduct?.relatedRender?.renderType == BundleRenderType.BUNDLE
        val ctaHidden =
            (binding?.btnAddToCardPopUp?.visibility == View.GONE)

        // A bundle with a hidden popup button keeps its related products unchanged
        if (!isRelatedBundle || !ctaHidden) {
            // A null or empty result keeps any related products already shown.
            if (!products.isNullOrEmpty()) {
                // Each related product starts with no selected size.
                val relatedProducts = products.map { RelatedProductMV(it, null) }
                baseProductDetailViewModel.setRelatedProductsMVS(relatedProducts)
                baseProductPageAdapter?.setRelatedProductsForProduct(relatedProducts, currentProduct)
            }
        }
    }

    private fun onRelatedProductsChanged(products: List<ProductItem>?) {
        currentProduct?.relatedProducts = products
        if (currentProduct != null) {
            baseProductPageAdapter?.updateProductModel(currentProduct)
        }
    }

    private fun onSubtotalChanged(subtotal: String?) {
        // The text is always set first. A RELATED render then hides it, so it is stored but not
        // shown.
        binding!!.subtotal.visibility = View.VISIBLE
        binding!!.subtotal.text = subtotal
        if (currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED) {
            binding?.subtotal?.visibility = View.GONE
        }
    }

    private fun onBundleTotalChanged(estimatedBundleTotal: String?) {
        if (estimatedBundleTotal != null) {
            binding?.subtotal?.visibility = View.VISIBLE
            // The first "$" is a literal and the second starts the template, so a total of 12.50
            // shows "Bundle total: $12.50".
            binding?.subtotal?.text = "Bundle total: $$estimatedBundleTotal"
            baseProductPageAdapter?.updateEstimatedBundlePrice("$$estimatedBundleTotal")
        } else {
            // A null total clears the text but leaves the subtotal view visible.
            binding?.subtotal?.visibility = View.VISIBLE
            binding?.subtotal?.text = ""
            baseProductPageAdapter?.updateEstimatedBundlePrice("")
        }
        // The RELATED check runs last, so it hides the subtotal even after the text was updated.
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

    private fun onRaffleStatusChanged(isRaffleEntered: Boolean) {
        currentProduct?.productRaffleOptions?.let {
            handleProductRaffleOption(
                it,
                isRaffleEntered,
            )
        }
        (activity as BaseMainActivity).loadOnlineProducts(true)
        // A sales token is requested only when the user has not entered the raffle.
        if (!isRaffleEntered) {
            baseProductDetailViewModel.getSalesToken()
        }
    }

    private fun onEnrolledRafflesLoaded(enrolledRaffleList: List<RaffleItem>) {
        // "---" is the fallback code when the product has no raffle options.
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

    private fun onSalesTokensLoaded(salesTokenList: List<SalesToken>?) {
        // handleSalesToken can run once for each matching token. It sets the same visibility, text
        // and listener each time, so repeats have no further effect.
        salesTokenList?.forEach { toke ->
            currentProduct?.let { product ->
                if (product.sku != null && product.sku == toke.configurableSKU) {
                    handleSalesToken()
                }
            }
        }
    }

    private fun onWishListLoaded(wishList: List<WishListShort>?) {
        // A null wish list counts as the product not being in it.
        val hasWishListItem = wishList?.any { it.sku == currentProduct?.sku } == true
        currentProduct?.inWishList = hasWishListItem
        showWishListStatus(hasWishListItem, binding!!.sstoolbar)
    }
}
