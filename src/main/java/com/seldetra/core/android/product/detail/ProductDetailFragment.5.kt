package com.seldetra.core.android.product.detail

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

// This excerpt shows part of the ProductDetailFragment class: the raffle, sales-token,
// related-product, bundle and review handling, and the product page adapter setup.
// Members used here and declared elsewhere in the class:
//   private fun addToCart()
//   private val viewModel: ProductDetailViewModel
//   private fun handleProductRaffleOption(options: ProductRaffleOptions, z: Boolean)
//   private fun updatePaymentButton()
//   fun actionPreEstimateRelatedSubtotal()
//   fun checkUserAndSelectRequestProduct()
//   val uiConfig: UIConfig
//   open fun startRefreshPage()
@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {

    protected lateinit var productPageListener: ProductPageListener
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    private lateinit var releaseTimerListener: ReleaseTimerListener


    private var cartPresenter: CartPresenter? = null
    private var binding: FragmentProductDetailBinding? = null

    companion object {

        fun onSalesTokensLoaded(fragment: ProductDetailFragment, salesTokens: List<SalesToken>?) {
            // Runs once per matching token, so duplicate tokens for the same configurable SKU call
            // handleSalesToken repeatedly. Tokens are skipped while there is no current product or
            // it has no SKU.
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
            // The "---" fallback is what gets compared with entry codes when the product or its
            // raffle options are absent.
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
            fragment.viewModel.currentProduct?.let { product ->
                product.productRaffleOptions?.let {
                    fragment.handleProductRaffleOption(it, enrolled!!)
                }
            }
            (fragment.activity as BaseMainActivity).loadOnlineProducts(true)
            // A false result also refreshes the sales tokens, whose result reaches
            // onSalesTokensLoaded.
            if (!enrolled!!) {
                fragment.viewModel.getSalesToken()
            }
        }

        /**
         * "$$estimatedPrice" is a literal dollar sign followed by the value, so "12.50" shows
         * "Bundle total: $12.50".
         */
        fun onBundleTotalChanged(fragment: ProductDetailFragment, estimatedPrice: String?) {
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

            // The fetched list is stored on the product, then the whole product model is pushed to
            // the adapter so the page rebinds with it.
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
            // A bundle whose add-to-cart button is GONE gets no related list.
            val isHideBundle =
                (type == BundleRenderType.BUNDLE && hidden != null && hidden.visibility == View.GONE)
            // Returning early leaves the view model's earlier related list in place.
            if (products.isNullOrEmpty() || isHideBundle) {
                return
            }
            // Every product starts with no selected size.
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
            // A fast cart status of exactly 1 recovers the cart instead of adding the current
            // product.
            if (UserStore.getFastCartStatus() == 1) {
                fragment.cartPresenter?.recoveryCart()
                return
            }
            fragment.addToCart()
        }

        fun onReviewsLoaded(fragment: ProductDetailFragment, reviewsModelView: ReviewsModelView) {
            if (reviewsModelView.errorView) {
                return
            }
            if (fragment.viewModel.currentProduct == null) {
                return
            }
            // Missing SKU, name or image become empty strings so the review model always gets
            // non-null fields.
            val product = ProductForReview(
                fragment.viewModel.currentProduct?.sku ?: "",
                fragment.viewModel.currentProduct?.name ?: "",
                fragment.viewModel.currentProduct?.imageMedium ?: ""
            )
            // Wraps the loaded reviews together with the product identity, and the review list
            // also becomes the customer photos.
            fragment.viewModel.currentProduct!!.reviewsModelView =
                ReviewsModelView(reviewsModelView, product)
            fragment.viewModel.currentProduct!!.customerPhotos = reviewsModelView.reviewsList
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

        fun onRaffleOptionNoOp(clickView: View?) {
        }
    }

    /**
     * Only changes the button when the product shows a request-purchase button; otherwise it is
     * left untouched.
     */
    private fun handleSalesToken() {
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
        // All three must hold; null or empty bundle sections, or an out-of-stock item, mark
        // payment as not ready.
        val isReadyForBundle = viewModel.isBundle() && selectedArgItem.bundleSections?.isNotEmpty() == true && selectedArgItem.inStock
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
        // SKUs match ignoring case; only the matching entry gets the new size, and list order is
        // kept.
        viewModel.relatedProductMVS.value?.forEach {
            if (it.productItem?.sku.equals(selectSize.sku, true)) {
                updatedList.add(it.copy(selectedSize = selectSize.selectedSize))
            } else {
                updatedList.add(it)
            }
        }
        // The view model is updated before the adapter and the subtotal pre-estimation run, so
        // both follow the new selections.
        viewModel.setRelatedProductsMVS(updatedList)

        baseProductPageAdapter?.updateRelatedSizes(updatedList)

        // Trigger the related subtotal pre-estimation
        actionPreEstimateRelatedSubtotal()
    }

    private fun initBaseProductPageAdapter(recyclerProduct: RecyclerView?) {
        if (recyclerProduct == null) return
        // Without a BaseActivity no adapter is built, and calls through baseProductPageAdapter?.
        // do nothing.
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
        // Turning off change animations lets rows refreshed by updateProductModel rebind in place
        // without the default cross-fade.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        recyclerProduct.layoutManager = layoutManager
        recyclerProduct.adapter = baseProductPageAdapter
    }
}
