package com.seldetra.core.android.product.detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint
class ProductDetailFragment : Fragment(), MainCartView
{
    companion object {
        /**
         * The SKU, which may be null, is stored under "arg_sku".
         */
        fun detailForSku(sku: String?) = ProductDetailFragment().apply {
            arguments = bundleOf(
                "arg_sku" to sku
            )
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    private var selectSizeDialog: AlertDialog? = null

    private var binding: FragmentProductDetailBinding? = null

    override fun showSuccesfullAddToMineCart(product: ProductItem?) {
        // The cart badge goes up by exactly one whenever qty is present, whatever its value, and
        // the toolbar is told to redraw it.
        if (product?.qty != null) {
            UserStore.setCartTotalItem(UserStore.getCartTotalItem() + 1)
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }
        // Branch order sets precedence: selectedSize wins over selectedSizeVariant, and the
        // virtual-product case applies only when neither is set. Every branch reports quantity 1
        // in USD.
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
            // Kotlin's nullable equals treats two null SKUs as a match, and letter case is
            // ignored, so the main product counts as added in that case too.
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
        } else if (viewModel.currentProduct?.isVirtualProduct() == true) {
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
            // Virtual products have no size SKU to compare, so any successful add marks the main
            // product as added.
            viewModel.onSetMainProductAdded(true)
        }

        // This runs whatever branch matched, including none, so the related bundle is checked
        // after every successful add.
        checkAndAddToCartRelatedBundle(false)
    }

    fun showSuccessfulAddProduct() {
        // The error shown for the current product is cleared before the confirmation appears.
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
            // This assumes the snackbar view has margin layout params. With no root insets, its
            // margins stay unchanged.
            snackBarView.layoutParams = (snackBarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margins.top
                bottomMargin = margins.bottom
            }
        }
        snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
        snackBarView.isClickable = true
        // A tap anywhere on the snackbar opens the cart.
        snackBarView.setOnClickListener {
            (activity as BaseActivity).goToCartFragment()
        }
        val textView: TextView =
            snackBarView.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        snackBar.show()
    }

    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar("Successfully subscribed to the notifications!")
        // The notify list is reloaded only for a known SKU, stamped with the current time.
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
        // A null toolbar makes this a no-op.
        toolbar ?: return
        toolbar.changeWishListButton(
            isWishList,
            R.id.action_wishlist,
            uiConfig.getWishListIconRed(),
            uiConfig.getWishListIconWhite()
        )
    }

    fun startGooglePayCheckout() {
        // Readiness is reset first so the button never shows a stale Google Pay state while the
        // checks below run.
        isReadyToGooglePayFlow(false)
        // Without Braintree, payment methods are fetched and readiness stays false until this
        // method is called again.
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
            // With no Google Pay check, the page is marked ready to add to cart and the button is
            // redrawn straight away.
            viewModel.onSetAddToCardReady(true)
            updatePaymentButton()
        }
    }

    // Every purchase flag and size selection is cleared before the reload, so nothing from the
    // previous product stays visible or selectable.
    override fun startRefreshPage() {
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
            btnAddToCardPopUp?.setOnClickListener {
                (activity as BaseActivity).showWaitingDialog()
                // The size SKU is preferred over the variant SKU, and null is passed when neither
                // is chosen.
                viewModel.addToMineCart(
                    false,
                    viewModel.selectedSize?.sku ?: viewModel.selectedSizeVariant?.sku
                )

            }

            initBaseProductPageAdapter(rvProductPage)
            // The product is reloaded only when a SKU is known; otherwise the page stays in its
            // cleared state.
            viewModel.sku
                ?.let { viewModel.loadMagentoProductDetail(it, true) }
        }
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    fun updateProductSizeForPickUp() {
        // This stops a second size dialog from stacking on one that is already open.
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
        // Item positions follow the sizeForChoose order, which selectedSizeId is matched against
        // as the checked item.
        viewModel.sizeForChoose.forEach { (_, sizeName) -> buttonPickupAdapter.add(sizeName) }
        // Picking a size only dismisses the dialog.
        selectSizeBuilder.setSingleChoiceItems(
            buttonPickupAdapter,
            viewModel.selectedSizeId
        ) { dialog, _ ->
            dialog.dismiss()
        }
        selectSizeBuilder.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }
        selectSizeBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        // The dialog is kept so the isShowing guard above can see it.
        selectSizeDialog = selectSizeBuilder.create()
        selectSizeDialog?.show()
    }
}
