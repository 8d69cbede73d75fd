package com.seldetra.core.android.product.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.SelectSizeDialog
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment(), MainCartView {
    private var binding: FragmentProductDetailBinding? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private var selectSizeDialog: SelectSizeDialog? = null

    protected var baseProductPageAdapter: BaseProductPageAdapter? = null


    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {

    }


    override fun showProductAddingState(productAddState: ProductAddState) {
        viewModel.onSetProductAddState(productAddState)
    }

    fun showProductDetail(productDetail: ProductItem) {
        val product = productDetail
        viewModel.onSetCurrentProduct(product)
        // The subtotal line starts hidden for every product. Only a drawing the user has already
        // entered shows it again (see below).
        binding?.subtotalLine?.visibility = View.GONE

        // The screen name is reported once per view model and not on every call, because the flag
        // is set right after the report.
        if (!viewModel.analyticsScreenNameSended) {
            val name1 = product.let {
                "${product.brand.orEmpty().uppercase(Locale.ROOT)} ${product?.name.orEmpty()} ${product?.sku.orEmpty()}"
            }
            // For brand "nike", name "Air Max" and sku "AM1", this gives "NIKE Air Max AM1 - "
            // plus the internal app name. Null parts become empty strings, so spaces can double
            // up.
            val name = "$name1 - ${UserStore.getInternalApplicationName()}"

            // the first data layer item of the current product carries the Matomo data
            val dataLayerItem = viewModel.currentProduct?.dataLayer?.items?.getOrNull(0)
            val matomoProduct = dataLayerItem?.matomoProduct
            // Matomo data is used only when both the first item and its Matomo product exist. Each
            // field then falls back to the local product value if it is null.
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

        // isBundle must be set before initBundle and before the size block, because both depend on
        // it.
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
            val senderName = "${UserStore.getUserFirstName()} ${UserStore.getUserLastName()}"
            // With both names empty, the joined string is a single space, so no sender name is
            // set.
            if (!senderName.equals(" ", true)) model.senderName = senderName
            model.senderEmail = UserStore.getUserEmail()
            // The adapter must be assigned before this is called, or the non-null assertion
            // throws.
            baseProductPageAdapter!!.updateGiftCardInfo(model)
            viewModel.onSetGiftCardDescription(model)
        }

        baseProductPageAdapter!!.updateProductModel(product)

        when {
            product.productViewType == ProductViewType.ONLINE -> {
                viewModel.loadOnlineProductRequests(product.size.orEmpty(), product.sku.orEmpty())
                analyticsHelper.eventOnlineProductOpened(product)
            }

            // Online products never reach this branch. Any other product with a price or a minimum
            // price starts Google Pay checkout.
            product.price != null || product.minPrice != null -> {
                startGooglePayCheckout()
            }
        }


        if (product.productViewType == ProductViewType.DRAWING) {
            viewModel.loadRaffleEnrollData()
        }

        // Bundles skip size selection entirely, so their payment readiness is not changed here.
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

            product.size?.let { sourceSizeList ->
                sizeListToChoose = sourceSizeList.filter { (it.qty ?: 0) > 0 }
            }

            viewModel.onSetSizeForChoose(sizeListToChoose)
            viewModel.onSetIsOneSize(product.size?.any { it.sizeLabel.equals("One Size", true) } ?: false)
            var productInStock = sizeListToChoose.isNotEmpty()
            if (viewModel.isBundle && !product.inStock) {
                productInStock = false
            }

            // The order matters here. Any non-empty release time blocks payment, even when sizes
            // are in stock. Next, stock or a virtual product enables payment, and anything else
            // disables it.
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
            // This requires the view binding to exist.
            showWishListStatus(this, binding!!.sstoolbar)
        }

        // Reviews are loaded only for these two app names.
        if (uiConfig?.appInternalName == "Seldetra" || uiConfig?.appInternalName == "Karmaloop")
            viewModel.getUserReviews(product?.sku.orEmpty())

        if (product.productViewType == ProductViewType.RELATED) {
            viewModel.loadProductRelatedLinks(product.sku.orEmpty())
        }

        if (product.productViewType == ProductViewType.RAFFLE_INTERNAL) {
            // Without a deeplink, the internal raffle button is left unchanged.
            if (!product.detectedDeeplink.isNullOrBlank()) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"
                binding?.btnAddToCardPopUp?.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.detectedDeeplink.orEmpty())))
                }
            }
        }

        if (product.productViewType == ProductViewType.DRAWING) {
            if (product.currentValidDrawingStep != null && product.currentValidDrawingStep?.btnAction == "enter_drawing") {
                val raffleCode = product.productRaffleOptions?.code
                val isEnteredOnDrawing =
                    viewModel.raffleEnrolledList.value.orEmpty().any { item -> item.code == raffleCode }
                val deeplink = product.detectedDeeplink

                // The button appears if either a raffle code or a deeplink exists. The raffle code
                // takes precedence for the click action.
                if (!raffleCode.isNullOrBlank() || !deeplink.isNullOrBlank()) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text =
                        product.currentValidDrawingStep?.btnLabel ?: "OPEN DRAWING"

                    // For an entered drawing, the step label is replaced by the stored
                    // entered-button text. The stored body is shown in the subtotal area, whose
                    // line is made visible again.
                    if (isEnteredOnDrawing == true) {
                        val raffleEnteredBody = UserStore.getProductRaffleEnteredBody()
                        val btnEnter = UserStore.getProductRaffleEnteredButton()
                        binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                        binding?.btnAddToCardPopUp?.text = btnEnter

                        binding?.subtotal?.visibility = View.VISIBLE
                        binding?.subtotal?.text = raffleEnteredBody
                        binding?.subtotalLine?.visibility = View.VISIBLE
                    }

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
            if (UserStore.getProductSelectedRecommendationType() == "searchspring") {
                // With searchspring recommendations, the product's own related list is cleared,
                // and the loaded recommendations are used instead.
                product.relatedProducts = emptyList()
                viewModel.loadRecommendProduct(product.sku.orEmpty())
            }
        }

        viewModel.loadNotifyProducts(null)

        loadCMSBLocks()
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        // A recovered cart total always triggers adding to the cart.
        addToCart()
    }

}
