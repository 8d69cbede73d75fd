/*
 * Builds the cart screen in Compose. CartPage turns the view model's LiveData and StateFlow values
 * into Compose state, passes them with the callbacks to CartPageContent, and runs the returned
 * content inside a pull-to-refresh box between a classic toolbar and the checkout and sign-in
 * buttons. Two local flags, also passed to that content, control the shipping-method sheet and the
 * promo-code dialog, and each of those clears its own flag when it closes. The other composables
 * draw parts of the page: swipeable cart lines with a per-line menu, the shipping label, the empty
 * state, rewards text, order totals, wallet buttons and bundle option lines.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.tooltip.PromptDialog
import app.shipping.compose.ShippingMethodBottomSheet
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.MagentoOptionDTO
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import components.BodyText
import components.HeadingText

/** The cart tab: toolbar, pull-to-refresh page body, and the shipping-method and promo-code sheets. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartPage(
    viewModel: CartViewModelNew,
    selectedProductAction: (CartProductItem) -> Unit,
    htmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    onFinishAction: () -> Unit,
    onLoginAction: () -> Unit,
    onMinusQtyAction: (CartProductItem) -> Unit,
    onAddQtyAction: (CartProductItem) -> Unit,
    uiConfig: UIConfig,
    onDeleteItemAction: (CartProductItem) -> Unit,
    onAddPickupStoreAction: () -> Unit,
    onPickUpInfoAction: () -> Unit,
    onGooglePayCheckoutAction: () -> Unit,
    onAffirmCheckoutAction: () -> Unit,
    onCheckoutAction: () -> Unit,
    onAddWishListAction: (CartProductItem) -> Unit,
    onRemoveWishListAction: (CartProductItem) -> Unit,
    onErrorMessage: (String) -> Unit,
    onSetToolbar: (SSToolbar) -> Unit,
    onApplyPromo: (String) -> Unit,
    onApplyReward: () -> Unit,
    onRefresh: () -> Unit,
    onPaypalCheckoutAction: () -> Unit,
    onContinueShoppingAction: () -> Unit,
) {
    // The loading LiveData is observed with no initial value, so it reads null until its first
    // emission.
    val loading = viewModel.isLoading().observeAsState()
    // The safe cast turns null or any non-Boolean value into null, so only an explicit true counts
    // as loading.
    val isLoading = remember { derivedStateOf { loading.value as? Boolean } }
    // Set to true when the user pulls to refresh; this function never sets it back to false, and
    // the flag is handed to CartPageContent.
    val isRefreshing = remember { mutableStateOf(false) }
    val cartTotal = viewModel.cartTotal.observeAsState()
    val cmsTop = viewModel.cmsBlockTopListItems.observeAsState()
    val cmsSunbit = viewModel.cmsBlockSunbitListItems.observeAsState()
    // Because of type erasure, the as? only checks at run time that the value is a List, not what
    // its elements are.
    @Suppress("UNCHECKED_CAST")
    val cmsTopItems = remember { derivedStateOf { cmsTop.value as? List<CMSBlockListItem> } }
    @Suppress("UNCHECKED_CAST")
    val cmsSunbitItems = remember { derivedStateOf { cmsSunbit.value as? List<CMSBlockListItem> } }
    // Product lines, the selected method and the available methods are observed here and passed on
    // to the content and to the shipping sheet.
    val productItems = viewModel.productItems.observeAsState()
    // Collected as a StateFlow rather than observed as LiveData; collectAsState needs no initial
    // value for a StateFlow.
    val wishList = viewModel.wishListShortLiveData.collectAsState()
    val selectedShippingMethod = viewModel.selectedShippingMethodItem.observeAsState()
    val availableShippingMethods = viewModel.availableShippingMethod.observeAsState()
    // Both popup flags start false and are passed to CartPageContent; the sheet and dialog below
    // show while a flag is true.
    val showShippingMethodPopup = remember { mutableStateOf(false) }
    val showEnterPromoCodePopup = remember { mutableStateOf(false) }
    val dark = isSystemInDarkTheme()
    // The arguments are positional, so their order must match the CartPageContent signature. The
    // two app-name comparisons become Boolean flags, and the UserStore values are read again on
    // every recomposition. The result is a lambda that is invoked below inside the refresh box's
    // scope.
    val content = CartPageContent(
        isLoading, isRefreshing, viewModel.showEmptyCart, onContinueShoppingAction,
        if (dark) Color.White else Color.Black, uiConfig.appInternalName == "Karmaloop", onApplyReward,
        UserStore.getInfoPickupMessageInstock(), UserStore.getInfoPickupMessageOutstock(),
        selectedProductAction, onMinusQtyAction, onAddQtyAction, onDeleteItemAction, onAddWishListAction, onRemoveWishListAction,
        UserStore.checkUser(), uiConfig.appInternalName == "Dalvomex", viewModel,
        onGooglePayCheckoutAction, onPaypalCheckoutAction, onAffirmCheckoutAction, cartTotal, cmsTopItems,
        htmlTextViewListener, cmsPageInterface, productItems, wishList, selectedShippingMethod, cmsSunbitItems,
        showShippingMethodPopup, showEnterPromoCodePopup
    )
    Column(Modifier.fillMaxSize()) {
        // The factory runs only when the view is created, so onSetToolbar receives each toolbar
        // instance once.
        AndroidView(factory = { SSToolbar(it).also(onSetToolbar) }, modifier = Modifier.fillMaxWidth())
        // weight(1f) gives the refresh box all the height left between the toolbar and the buttons
        // below it.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = { isRefreshing.value = true; onRefresh() },
            modifier = Modifier.weight(1f)
        ) { content(this) }
        if (viewModel.showCheckoutButton && !viewModel.showEmptyCart) {
            // Stays enabled while isLoading is null or false; only an explicit true disables it.
            Button(onClick = onCheckoutAction, enabled = isLoading.value != true,
                modifier = Modifier.fillMaxWidth().padding(12.dp)) { Text("CHECKOUT") }
        }
        // Guests see the sign-in link only while the cart has lines.
        if (!UserStore.checkUser() && !viewModel.showEmptyCart) {
            TextButton(onClick = onLoginAction, modifier = Modifier.fillMaxWidth()) { Text("SIGN IN") }
        }
    }
    // Composed outside the Column, so the sheet overlays the page. Dismissing it closes it, and
    // choosing a method closes it before the choice is passed to the view model.
    if (showShippingMethodPopup.value) {
        ShippingMethodBottomSheet(
            availableShippingMethods.value, null, selectedShippingMethod.value,
            { showShippingMethodPopup.value = false },
            { showShippingMethodPopup.value = false; viewModel.onSetSelectedShippingMethod(it) },
            onPickUpInfoAction
        )
    }
    // A null result closes the dialog without applying anything; any non-null code, even an empty
    // one, goes to onApplyPromo.
    if (showEnterPromoCodePopup.value) {
        PromptDialog(
            title = "Promo code", message = null, buttonText = "APPLY", placeholder = "Enter a Coupon Code", supportingText = null,
            onDismissRequest = { showEnterPromoCodePopup.value = false },
            onResult = { code -> showEnterPromoCodePopup.value = false; code?.let(onApplyPromo) }
        )
    }
}

/** The cart lines: swipe a line left to remove it; its menu moves it to or from the wish list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartUIProducts(
    productItems: List<CartProductItem>?,
    wishList: List<WishListShort>?,
    isStorePickup: Boolean,
    textInStock: String,
    textOutStock: String,
    shippingMethodItem: ShippingMethodItem?,
    onOpenProduct: (CartProductItem) -> Unit,
    onProductMinusQty: (CartProductItem) -> Unit,
    onProductPlusQty: (CartProductItem) -> Unit,
    onRemoveProductItem: (CartProductItem) -> Unit,
    onAddToWishlist: (CartProductItem) -> Unit,
    onRemoveFromWishlist: (CartProductItem) -> Unit,
    isLoading: Boolean,
    isCustomer: Boolean,
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Keying by sku ties each line's swipe state and menu flag to that product rather than to its
    // position, so removing one line does not hand its state to the next.
    productItems.orEmpty().forEach { item -> key(item.sku) {
        // rememberUpdatedState lets the effect and the menu call the latest callbacks without
        // restarting when the lambdas change.
        val onRemove = rememberUpdatedState { onRemoveProductItem(item) }
        val onMinus = rememberUpdatedState { onProductMinusQty(item) }
        val onPlus = rememberUpdatedState { onProductPlusQty(item) }
        val showSheet = remember { mutableStateOf(false) }
        val state = rememberSwipeToDismissBoxState()
        // Runs each time the swipe state settles; reaching EndToStart, a right-to-left swipe,
        // removes the line.
        LaunchedEffect(state.currentValue) {
            if (state.currentValue == SwipeToDismissBoxValue.EndToStart) onRemove.value()
        }
        // Only the end-to-start swipe is enabled, and a red row shows behind the line while it is
        // swiped.
        SwipeToDismissBox(
            state, { Row(Modifier.fillMaxSize().background(Color.Red)) {} }, enableDismissFromStartToEnd = false
        ) {
            // The helper returns content that is invoked with the box's scope. A null qty shows as
            // 0 and a null price as "-". Only availableForPickUp == false picks the out-of-stock
            // text, so null counts as in stock.
            CartUIProductSwipeContent(
                item.message, isLoading, item.productImage, null, item.brandName.orEmpty(), textColor,
                item.productName.orEmpty(), item.sizeValue, item.color.orEmpty(), item.options, item.getPriceText() ?: "-",
                shippingMethodItem, if (item.availableForPickUp == false) textOutStock else textInStock,
                Color.Transparent, Color.Gray, item.qty ?: 0, onRemove, onMinus, textColor, onPlus, Color.Gray, showSheet
            )(this)
        }
        if (showSheet.value) {
            // Membership is checked by sku, so it picks the label and which wish-list callback
            // runs.
            val inWishList = wishList.orEmpty().any { it.sku == item.sku }
            ModalBottomSheet(onDismissRequest = { showSheet.value = false }) {
                TextButton({ showSheet.value = false; onOpenProduct(item) }) { Text("View product") }
                // Only customers get the wish-list action; guests see just View product and
                // Remove.
                if (isCustomer) {
                    TextButton({
                        showSheet.value = false
                        if (inWishList) onRemoveFromWishlist(item) else onAddToWishlist(item)
                    }) { Text(if (inWishList) "Remove from wish list" else "Move to wish list") }
                }
                // The menu's Remove runs the same callback as a swipe.
                TextButton({ showSheet.value = false; onRemove.value() }) { Text("Remove") }
            }
        }
        HorizontalDivider()
    } }
}

/** The chosen shipping method, tapping opens the method picker. */
@Composable
fun CartUIShippingMethod(modifier: Modifier, shippingMethodItem: ShippingMethodItem?, onSelect: () -> Unit) {
    TextButton(onSelect, modifier.fillMaxWidth()) {
        // For a method titled Ground with amount string 5.00 this reads "Shipping: Ground $5.00";
        // with no method it asks the user to estimate shipping.
        Text(shippingMethodItem?.let { "Shipping: ${it.methodTitle} $${it.getAmountString()}" } ?: "Estimate shipping")
    }
}

/** Shown when the cart has no lines. */
@Composable
fun CartEmptyState(modifier: Modifier, onPressEmptyCart: () -> Unit) {
    Column(modifier, horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        HeadingText(text = "YOUR CART IS EMPTY", fontSize = 20.sp)
        OutlinedButton(onPressEmptyCart, Modifier.padding(top = 16.dp)) { Text("CONTINUE SHOPPING") }
    }
}

/** The reward points this order earns. */
@Composable
fun CartRewardsEarn(modifier: Modifier, rewardsEarn: RewardsEarn?, user: MagentoUser?) {
    // With no rewardsEarn nothing is drawn.
    rewardsEarn ?: return
    // For points "120" and amount text "1.20" this reads "Earn 120 points ($1.20) with this
    // order"; null points become an empty string.
    BodyText(modifier, "Earn ${rewardsEarn.points.orEmpty()} points ($${rewardsEarn.amountText}) with this order")
}

/** Karmaloop's rewards banner, with a link to learn more. */
@Composable
fun CartRewardsEarnKL(modifier: Modifier, rewardsEarn: RewardsEarn?, user: MagentoUser?, onOpenLearnMoreRewards: () -> Unit) {
    // The Learn more button shows even when rewardsEarn is null, because only the inner message
    // returns early.
    Column(modifier) {
        CartRewardsEarn(Modifier, rewardsEarn, user)
        TextButton(onOpenLearnMoreRewards) { Text("Learn more") }
    }
}

/** The order total lines (subtotal, discount, shipping, tax, gift cards and store credit when used, total). */
@Composable
fun BaseOrderTotalViewCompose(cartTotal: CartTotal, modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TotalLine("Subtotal", "$${cartTotal.getBaseSubTotalText()}")
        // Shown only for a non-null, nonzero discount. Every "-" is removed from the text and a
        // single "-$" is put in front, so "-5.00" becomes "-$5.00". Gift cards and store credit
        // below follow the same rule.
        if ((cartTotal.getBaseDiscount() ?: 0.0) != 0.0) TotalLine("Discount", "-$${cartTotal.getBaseDiscountText()?.replace("-", "")}")
        TotalLine("Shipping", "$${cartTotal.getBaseShippingAmountText()}")
        TotalLine("Tax", "$${cartTotal.getBaseTaxText()}")
        if ((cartTotal.getGiftCardsValue() ?: 0.0) != 0.0) TotalLine("Gift Cards", "-$${cartTotal.getGiftCardsValueText()?.replace("-", "")}")
        if ((cartTotal.getCustomerBalance() ?: 0.0) != 0.0) TotalLine("Store Credit", "-$${cartTotal.getCustomerBalanceText()?.replace("-", "")}")
        TotalLine("Total", "$${cartTotal.getBaseGrandTotalText()}")
    }
}

/**
 * Puts the label at the left edge and the value at the right edge of one full-width row.
 */
@Composable
private fun TotalLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        BodyText(text = label)
        BodyText(text = value)
    }
}

/** The wallet buttons (Google Pay, PayPal, Affirm) under the totals. */
@Composable
fun CheckoutButtonsWidget(
    showPaymentButtonsGroup: Boolean,
    showGooglePayButton: Boolean,
    showPaypalButton: Boolean,
    showAffirmButton: Boolean,
    isLoading: Boolean,
    onOpenGooglePay: () -> Unit,
    onOpenPaypal: () -> Unit,
    onOpenAffirm: () -> Unit,
) {
    // When the group flag is false, nothing is drawn, whatever the individual button flags say.
    if (!showPaymentButtonsGroup) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Each wallet button is disabled while isLoading is true.
        if (showGooglePayButton) OutlinedButton(onOpenGooglePay, Modifier.fillMaxWidth(), !isLoading) { Text("Google Pay") }
        if (showPaypalButton) OutlinedButton(onOpenPaypal, Modifier.fillMaxWidth(), !isLoading) { Text("PayPal") }
        if (showAffirmButton) OutlinedButton(onOpenAffirm, Modifier.fillMaxWidth(), !isLoading) { Text("Affirm") }
    }
}

/** One option line ("Label: value") of a bundle product. */
@Composable
fun BundleOptionView(option: MagentoOptionDTO, textColor: Color) {
    // Null label or value becomes an empty string, so an option with only a label reads "Color: ".
    BodyText(text = "${option.label.orEmpty()}: ${option.value.orEmpty()}", fontSize = 12.sp, color = textColor)
}
