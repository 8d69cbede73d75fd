package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.View
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.firebase.messaging.FirebaseMessaging
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import compat.BundleParcelables
import javax.inject.Inject

class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {
    @Inject
    lateinit var uiConfig: UIConfig

    private var cartPresenter: CartPresenter? = null

    private var baseNavigator: BaseNavigator? = null

    var sku: String? = null
    private var binding: FragmentProductDetailBinding? = null

    protected var currentProduct: ProductItem? = null
    private var isFastCheckout = false
    private var googlePayReady = false
    private var addToCardReady = false
    private var productAddState: ProductAddState? = null
    private var mSelectedSize: ProductSize? = null

    private fun onInitViewNotifyProducts(notifyProducts: List<NotifyProduct>) {
        // An empty list clears the notify status.
        val isInNotify = notifyProducts.any { it.sku == currentProduct?.sku }
        currentProduct?.setInNotifyStatus(isInNotify)
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    private fun onInitViewCmsTop(cmsBlockListItems: List<RCCMSBlock>) {
        currentProduct?.setCmsTopItem(cmsBlockListItems)
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    private fun onInitViewCmsSunbit(cmsBlockListItems: List<RCCMSBlock>) {
        currentProduct?.setCmsSunbitItem(cmsBlockListItems)
        currentProduct?.let { baseProductPageAdapter?.updateProductModel(it) }
    }

    private fun onInitViewRecoveryCart(i: Int) {
        getBaseProductDetailViewModel().recoveryCart()
    }

    private fun onInitViewFastCheckout(i: Int) {
        // Fast-checkout state is recorded before addToCart, so it is already set when the add
        // runs.
        isFastCheckout = true
        UserStore.fastCartStatus = 1
        addToCart()
    }

    private fun onInitViewLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    private fun loadCMSBLocks() {
        val remoteConfig = (activity as BaseActivity).remoteConfig
        // The first enabled block per screen wins. A null isEnabled counts as disabled. If no
        // block matches or blockId is null, nothing is loaded.
        val topCMSBlock = remoteConfig?.data?.cmsBlocks?.firstOrNull{
            it.screenId == "product_details" && (it.isEnabled == true)
        }
        val sunbitCMSBlock = remoteConfig?.data?.cmsBlocks?.firstOrNull{
            it.screenId == "sunbit_product" && (it.isEnabled == true)
        }
        topCMSBlock?.blockId?.let {
            getBaseProductDetailViewModel().loadTopCmsBlock(it)
        }
        sunbitCMSBlock?.blockId?.let {
            getBaseProductDetailViewModel().loadSunbitCmsBlock(it)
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
        // addToCardReady is set before the first updatePaymentButton, so the add-to-cart button
        // can show while Google Pay readiness is still being settled.
        addToCardReady = true
        updatePaymentButton()
        if (isReadyToPay) {
            googlePayReady = true
            updatePaymentButton()

            binding?.googlePaymentButton?.root?.setOnClickListener {
                // Taps are ignored while an add is in progress, so one product cannot start two
                // fast checkouts.
                if (productAddState == ProductAddState.IN_PROCESSING) {
                    return@setOnClickListener
                }
                getBaseProductDetailViewModel().checkCartForFastCheckout()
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
        // A missing app internal name is passed as an empty string.
        baseNavigator?.openCMSPage(activity as BaseMainActivity, item.detectedDeeplink, uiConfig?.appInternalName ?: "", "product")
    }

    private fun openProductCmsPage(item: ProductItem, view: View) {
        baseNavigator?.openCMSPage(activity as BaseMainActivity, item.detectedDeeplink, uiConfig?.appInternalName ?: "", "product")
    }

    private fun registerOnlineProduct() {
        // Registering needs a size. Without one, the user is sent to pick a size first.
        mSelectedSize?.let {
            requestOnlineProduct(it)
        } ?: updateProductSizeForOnlineProducts()
    }

    private fun onGooglePayReadinessResult(result: GooglePayReadinessResult) {
        isReadyToGooglePayFlow(result is GooglePayReadinessResult.ReadyToPay)
    }

    private fun openCartFromSuccess(view: View) {
        baseNavigator!!.openCartMainFragment(activity as BaseMainActivity)
    }

    private fun handleFullscreenSliderResult(requestKey: String, result: Bundle) {
        val fullscreenSlider = BundleParcelables.getParcelableArrayList(result, "bkey_fullscreen_slider", ProductSliderItem::class.java)
        fullscreenSlider?.let {
            val selectedSliderPosition = it.getSelectedSliderPosition()
            // Only the adapter receives the copy with the new slider position. currentProduct
            // keeps its old position, so later updateProductModel(currentProduct) calls send that
            // older value.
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
        BundleParcelables.getParcelable(result, "bkey_select_size", SelectSizeMV::class.java)
            ?.let { handleSelectRelatedSize(it) }
    }

    private fun handlePickupFastCheckoutResult(requestKey: String, result: Bundle) {
        val store = BundleParcelables.getParcelable(result, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val selectedSize = BundleParcelables.getParcelable(result, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        // Same fast-checkout marking as the plain fast checkout, but the item is added for the
        // chosen pickup store.
        isFastCheckout = true
        UserStore.fastCartStatus = 1
        addToCartFromStore(store)
    }

    private fun handlePickupCheckoutResult(requestKey: String, result: Bundle) {
        val store = BundleParcelables.getParcelable(result, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val selectedSize = BundleParcelables.getParcelable(result, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        addToCartFromStore(store)
    }

    private fun handleRefreshPage(view: View) {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        // A status of 1 is set only by the fast-checkout paths in this class. In that case the
        // cart is recovered instead of adding the product again.
        if (UserStore.fastCartStatus == 1){
            cartPresenter?.recoveryCart()
        }else {
            addToCart()
        }
    }

    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    // Registers the push token for the online raffle, then shows the confirmation screen.
    private fun requestOnlineProduct(selectedSize: ProductSize?) {
        // Nothing is shown when fetching the push token fails. When it succeeds, currentProduct
        // and UserStore.productDrawConfirmBody must already be set, or the listener throws.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    // The entry uses the selected size's SKU, then the product's SKU, then an
                    // empty string.
                    getBaseProductDetailViewModel()?.registerOnlineProduct(
                        currentProduct?.productRaffleOptions?.code ?: "",
                        selectedSize?.sizeLabel ?: "",
                        (activity as BaseMainActivity).uid ?: "",
                        token!!,
                        currentProduct!!,
                        selectedSize?.sku ?: currentProduct?.sku ?: ""
                    )
                    val confirmBody = UserStore.productDrawConfirmBody!!
                    val productName = currentProduct?.name ?: ""
                    // Placeholders are filled in. For example, "Entered
                    // {product_name}{new_line}Good luck" with name "X" becomes "Entered X", a line
                    // break, then "Good luck".
                    val message = confirmBody
                        .replace("{product_name}", productName)
                        .replace("{new_line}", "\n")
                    baseNavigator?.openRaffleOnlineConfirmation(activity as BaseMainActivity, message)
                }
            }
    }

}
