/*
 * Renders the cart screen as a single scrolling column, fed by Compose State holders and callbacks
 * passed in by the caller. Calling the instance reads each State during composition, so the layout
 * recomposes whenever loading, totals, products, wishlist, shipping or CMS data change. Nothing
 * renders until a cart total exists; after that it shows either an empty-cart view or the full
 * cart, from CMS banners through products, rewards, shipping, promo code, totals and payment
 * buttons. The shipping and promo-code rows only set caller-owned MutableState flags to true,
 * leaving the caller to show the popups.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.CheckoutUIDivider
import com.seldetra.core.android.checkout.CheckoutUIPromoCode
import com.seldetra.core.android.checkout.CheckoutUIRewardsMessages
import com.seldetra.core.android.cms.CMSPageInterface
import cmslist.CMSBlockList
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.product.repo.model.WishListShort
import components.AppText

/**
 * Content shown inside the cart page's pull-to-refresh box.
 */
class CartPageContent(
    private val isLoadingDelegate: State<Boolean?>,
    private val isRefreshingLocalDelegate: MutableState<Boolean>,
    private val isCartEmpty: Boolean,
    private val onPressEmptyCart: () -> Unit,
    private val textColor: Color,
    private val isKL: Boolean,
    private val onOpenLearnMoreRewards: () -> Unit,
    private val textInStock: String?,
    private val textOutStock: String?,
    private val onOpenProduct: (CartProductItem) -> Unit,
    private val onProductMinusQty: (CartProductItem) -> Unit,
    private val onProductPlusQty: (CartProductItem) -> Unit,
    private val onRemoveProductItem: (CartProductItem) -> Unit,
    private val onAddToWishlist: (CartProductItem) -> Unit,
    private val onRemoveFromWishlist: (CartProductItem) -> Unit,
    private val isCustomer: Boolean,
    private val isDalvomex: Boolean,
    private val viewModel: CartViewModelNew,
    private val onOpenGooglePay: () -> Unit,
    private val onOpenPaypal: () -> Unit,
    private val onOpenAffirm: () -> Unit,
    private val cartTotalDelegate: State<CartTotal?>,
    private val cmsTopItemsDelegate: State<List<CMSBlockListItem>?>,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val cmsPageInterface: CMSPageInterface,
    private val productItemsDelegate: State<List<CartProductItem>?>,
    private val wishListDelegate: State<List<WishListShort>?>,
    private val selectedShippingMethodItemDelegate: State<ShippingMethodItem?>,
    private val sunbitItemsDelegate: State<List<CMSBlockListItem>?>,
    private val showShippingMethodPopupDelegate: MutableState<Boolean>,
    private val showEnterPromoCodePopupDelegate: MutableState<Boolean>
) {
    // Lets the owner call the instance like a composable function; the layout comes only from the
    // constructor's states and callbacks.
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // This value keys the effect below, so the effect relaunches on each loading change, e.g.
        // true to false, but not on unrelated recompositions.
        val isLoading = isLoadingDelegate.value
        // Stop the local refresh indicator once loading has finished
        LaunchedEffect(isLoading) {
            // A null loading value does not equal false, so the refresh indicator stays on until
            // loading reports an explicit false.
            if (isLoadingDelegate.value == false && isRefreshingLocalDelegate.value) {
                isRefreshingLocalDelegate.value = false
            }
        }
        // The whole page scrolls as one unit, and the remembered scroll state keeps its position
        // across recompositions.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Both branches require a non-null total, so a blank page shows until the first total
            // arrives. isCartEmpty is a fixed constructor value, not State, so changing it takes a
            // new instance.
            if (isCartEmpty && cartTotalDelegate.value != null) {
                CartEmptyState(Modifier.fillMaxWidth().padding(vertical = 150.dp), onPressEmptyCart)
            }
            if (cartTotalDelegate.value != null && !isCartEmpty) {
                // Top CMS blocks appear only when the list is non-null and non-empty.
                cmsTopItemsDelegate.value?.takeIf { it.isNotEmpty() }?.let { items ->
                    CMSBlockList(Modifier.fillMaxWidth(), items, clickableHtmlTextViewListener, cmsPageInterface)
                }
                AppText(
                    Modifier.fillMaxWidth().padding(top = 5.dp),
                    "Shopping Cart".uppercase(),
                    27.sp,
                    textColor,
                    TextAlign.Center
                )
                // The KL rewards banner goes above the product list, and only when the total
                // carries rewardsEarn data.
                if (cartTotalDelegate.value?.rewardsEarn != null && isKL) {
                    CartRewardsEarnKL(
                        Modifier.padding(horizontal = 12.dp),
                        cartTotalDelegate.value?.rewardsEarn,
                        cartTotalDelegate.value?.magentoUser,
                        onOpenLearnMoreRewards
                    )
                }
                // The in-stock and out-of-stock texts are force-unwrapped, so both must be
                // non-null whenever a non-empty cart with a total is shown. The store-pickup flag
                // is false when no shipping method is selected. A null loading value counts as not
                // loading.
                CartUIProducts(
                    productItemsDelegate.value,
                    wishListDelegate.value,
                    selectedShippingMethodItemDelegate.value?.isStorePickupMethod() == true,
                    textInStock!!,
                    textOutStock!!,
                    selectedShippingMethodItemDelegate.value,
                    onOpenProduct,
                    onProductMinusQty,
                    onProductPlusQty,
                    onRemoveProductItem,
                    onAddToWishlist,
                    onRemoveFromWishlist,
                    isLoadingDelegate.value == true,
                    isCustomer
                )
                CheckoutUIDivider()
                // Dalvomex never shows rewards messages, and KL already showed its banner above.
                if (cartTotalDelegate.value?.rewardsEarn != null && !isDalvomex && !isKL) {
                    CheckoutUIRewardsMessages(
                        Modifier,
                        cartTotalDelegate.value?.rewardsEarn,
                        cartTotalDelegate.value?.magentoUser
                    )
                }
                // Sunbit CMS blocks follow the same non-null, non-empty rule as the top blocks.
                sunbitItemsDelegate.value?.takeIf { it.isNotEmpty() }?.let { items ->
                    CMSBlockList(Modifier.fillMaxWidth(), items, clickableHtmlTextViewListener, cmsPageInterface)
                }
                CheckoutUIDivider()
                // The shipping-method row is left out when the view model reports that the cart
                // holds only virtual products.
                if (!viewModel.isVirtualProductOnly) {
                    // Tapping only sets the popup flag to true; nothing in this class sets it back
                    // to false.
                    CartUIShippingMethod(
                        Modifier,
                        selectedShippingMethodItemDelegate.value,
                        { showShippingMethodPopupDelegate.value = true }
                    )
                }
                CheckoutUIDivider()
                // Like the shipping row, tapping only raises the caller's promo-code popup flag.
                // The current total, possibly null, is passed through for display.
                CheckoutUIPromoCode(
                    Modifier,
                    { showEnterPromoCodePopupDelegate.value = true },
                    cartTotalDelegate.value
                )
                CheckoutUIDivider()
                // The order total is drawn only while a total exists, which the outer condition
                // already guarantees.
                cartTotalDelegate.value?.let { total ->
                    BaseOrderTotalViewCompose(total, Modifier.fillMaxWidth())
                }
                // Button visibility comes straight from the view model's flags. A null loading
                // value passes false, so the buttons are not shown as loading before the first
                // load state arrives.
                CheckoutButtonsWidget(
                    showPaymentButtonsGroup = viewModel.showPaymentButtonsGroup,
                    showGooglePayButton = viewModel.showGooglePayButton,
                    showPaypalButton = viewModel.showPaypalButton,
                    showAffirmButton = viewModel.showAffirmButton,
                    isLoading = isLoadingDelegate.value == true,
                    onOpenGooglePay = { onOpenGooglePay() },
                    onOpenPaypal = { onOpenPaypal() },
                    onOpenAffirm = { onOpenAffirm() }
                )
            }
        }
    }
}
