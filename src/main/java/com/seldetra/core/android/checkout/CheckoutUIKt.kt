package com.seldetra.core.android.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.cms.blocks.CmsBlockRenderer
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartProductVariantItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import dialogs.MergeCartDialog
import dialogs.PromptDialog
import dialogs.ShippingMethodDialog
import payment.PaymentMethodDialog
import pickup.StorePickupDialog
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import com.braintreepayments.cardform.utils.CardType
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import components.BaseText
import components.CheckboxWithLinkRow
import app.compose.tooltip.LabeledButton
import components.OrSeparatorRow
import inputs.LabeledTextField
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.seldetra.core.android.cart.BaseOrderTotalViewCompose
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose_yCTC3ag
import kotlin.Unit
import app.common.q0
import app.common.wc_2
import app.common.wd_2
import app.compose.tooltip.q8_2
import app.compose.tooltip.w8_2
import androidx.compose.material3.ColorScheme
import app.sheet.z0_2
import q3.y_2
import s1.c2_2
import s1.m2_2
import s1.x1_2
import app.core3.j
import androidx.compose.runtime.Composer
import com.seldetra.core.android.cart.CartRewardsEarn
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.checkout.SegmentedControl
import ui.LabelTextX
import ui.TextX

@Composable
fun CheckoutPage(
    viewModel: CheckoutViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    onSignIn: () -> Unit,
    onSelectShippingAddress: (AddressBookItem?) -> Unit,
    onSelectBillingAddress: () -> Unit,
    onSelectStoreForPickup: () -> Unit,
    onSelectPaymentMethod: (PaymentMethodItem) -> Unit,
    onPlaceOrder: () -> Unit,
    onBack: () -> Unit,
    onApplyCoupon: (String) -> Unit,
    onSelectShippingMethod: (ShippingMethodItem) -> Unit,
    onSelectPickupMethod: (ShippingMethodItem, StoreLocatorItems) -> Unit,
    onOpenProduct: (CartProductItem) -> Unit,
    onCheckSubscribeToNewsletter: (Boolean) -> Unit,
    onSelectShippingAndBillingSame: () -> Unit,
    onSeeRequirements:() -> Unit,
    uiConfig: UIConfig,
    onShowError: (String) -> Unit,
) {
    // These flags come from the app's internal name. Together they hide the rewards earn messages,
    // and the first alone also hides the reward points card.
    val K_Dalvomex = uiConfig.appInternalName == "Dalvomex"
    val K_Indice = uiConfig.appInternalName == "Karmaloop"
    // A plain call rather than one of the observed LiveData values below, so the guest sign-in
    // block follows whatever it returns when this page recomposes.
    val isLoggedIn = UserStore.checkUser()
    val blockTopListItem by viewModel.blockTopListItem.observeAsState()
    val blockSunbitListItem by viewModel.blockSunbitListItem.observeAsState()
    val shippingAddress by viewModel.shippingAddress.observeAsState()
    val billingAddress by viewModel.billingAddress.observeAsState()
    val selectedShippingMethod by viewModel.selectedShippingMethodItem.observeAsState()
    val selectedPaymentMethod by viewModel.selectedPaymentMethod.observeAsState()
    val selectedCreditCard by viewModel.selectedCreditCard.observeAsState()
    val cartTotal by viewModel.cartTotal.observeAsState()
    val availableShippingMethod by viewModel.availableShippingMethod.observeAsState()
    val expediteMethod by viewModel.expediteShippingMethod.observeAsState()
    val savedCreditCard by viewModel.savedCreditCard.observeAsState()
    val availablePaymentMethod by viewModel.availablePaymentMethod.observeAsState()
    val cardFormData by viewModel.cardFormData.observeAsState()
    val storeForPickUp by viewModel.storeForPickUp.observeAsState()
    val productItems by viewModel.productItems.observeAsState()
    val storeLocatorData by viewModel.storeLocator.observeAsState()
    val newsLetterConfig by viewModel.newsLetterConfig.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val errorMessage by viewModel.errorMessage.observeAsState()
    // Starts as false so the place-order control is treated as invalid until the view model emits.
    val isValidCheckoutData by viewModel.isValidCheckoutData.observeAsState(false)
    // Dialog visibility flags. Each dialog below clears its own flag on dismiss and after a
    // selection, so it closes after acting.
    val shippingMethodDialog = remember { mutableStateOf(false) }
    val paymentMethodDialog = remember { mutableStateOf(false) }
    val rewardPointsDialog = remember { mutableStateOf(false) }
    val giftCardDialog = remember { mutableStateOf(false) }
    val couponCodeDialog = remember { mutableStateOf(false) }
    val storeCreditDialog = remember { mutableStateOf(false) }
    val pickupMethodDialog = remember { mutableStateOf(false) }
    // A free order needs no payment method section
    val hasFreeMethodPayment = availablePaymentMethod?.any {
        // A null method list counts as no free method, so the payment section below is still
        // considered.
        it.type == ExtendPaymentMethodType.FREE
    } ?: false

    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // The toolbar is a classic view. The factory runs once, so setupBackToolbarDefaults is
        // applied only when the view is created. The progress bar and the scroll column both start
        // 60.dp down, below it.
        AndroidView(
            factory = { context ->
                SSToolbar(context).also { setupBackToolbarDefaults(it) }
            },
            modifier = Modifier.fillMaxWidth()
        )

        // isLoading is null before the first emission; only an explicit true shows the bar.
        if (isLoading == true) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 60.dp)
            )
        }

        Column(
            modifier = Modifier
                .padding(top = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            if (shippingMethodDialog.value) {
                // Store pickup methods are excluded here because they are chosen through
                // StorePickupDialog. A null list becomes empty rather than skipping the dialog.
                ShippingMethodDialog(selectedShippingMethod, availableShippingMethod?.filter {
                    it.isStorePickupMethod() == false
                } ?: listOf(), {
                    shippingMethodDialog.value = false
                }) {
                    onSelectShippingMethod(it)
                    shippingMethodDialog.value = false
                }
            }

            if (paymentMethodDialog.value) {
                PaymentMethodDialog(
                    paymentMethods = availablePaymentMethod ?: listOf(),
                    savedCards = savedCreditCard ?: listOf(),
                    showSavedCard = viewModel.isShowSavedCard(),
                    selectedPaymentMethod = selectedPaymentMethod,
                    cardFormData = cardFormData,
                    onBack = {
                        paymentMethodDialog.value = false
                    },
                    onSelect = {
                        onSelectPaymentMethod(it)
                        paymentMethodDialog.value = false
                    }
                )
            }

            // Visibility comes from a view model flag, not from the local flags above. The item
            // lists are read with .value, so they are the values at this composition.
            if (viewModel.showCartMergePopup) {
                MergeCartDialog(
                    userDisplayedItems = viewModel.mergedAfterLoginProductItems.value ?: listOf(),
                    previousDisplayedItems = viewModel.preSavedGuestProducts.value ?: listOf(),
                    onSuccess = {
                        viewModel.onCartMergeDismiss()
                    },
                    onSelectCheckoutView = {
                        onBack()
                    }
                )
            }

            if (rewardPointsDialog.value) {
                // Any reward point value other than 0.0 counts as applied, and null counts too
                // since null != 0.0, so the dialog then offers to cancel rather than use points.
                val isCancelAction = cartTotal?.rewardPointValue != 0.0
                PromptDialog(
                    title = "REWARD POINTS",
                    message = if(isCancelAction) "Store credit have been applied" else "Available Reward Points: ${cartTotal?.magentoUser?.rewardPointBalanceText} ($${cartTotal?.magentoUser?.rewardCurrencyAmountText})",
                    promptButtonTitle = if(isCancelAction) "CANCEL REWARD POINTS" else "USE REWARD POINTS",
                    defaultPrompt = if(isCancelAction) "Applied ${cartTotal?.rewardPointsTitle} ($${cartTotal?.rewardPointValueTextWithoutMinus})" else null,
                    isWarning = false,
                    dismiss = {
                        rewardPointsDialog.value = false
                    },
                    promptEnable = {
                        viewModel.onRewardPointsAction(isCancelAction)
                        rewardPointsDialog.value = false
                    },
                )
            }
            if (giftCardDialog.value) {
                // Applied only when the gift card value is present and nonzero; a null cartTotal
                // also gives false.
                val isCancelAction = cartTotal?.giftCardsValue != null && cartTotal?.giftCardsValue != 0.0
                PromptDialog(
                    title = "GIFT CARD",
                    message = if (isCancelAction) "Gift Card have been applied" else null,
                    promptButtonTitle = if (isCancelAction) "CANCEL GIFT CARD" else "APPLY GIFT CARD",
                    defaultPrompt = if (isCancelAction) "Amount applied: $" + cartTotal?.giftCardsValueText else null,
                    placeholder = if (isCancelAction) {
                        // When cancelling, the first applied card's code fills the read-only
                        // prompt; with no cards getOrNull yields null and no placeholder is set.
                        cartTotal?.giftCards?.getOrNull(0)?.code
                    } else {
                        "Enter the gift card code"
                    },
                    dismiss = {
                        giftCardDialog.value = false
                    },
                    promptEnable = {
                        viewModel.onGiftCardAction(isCancelAction, it)
                        giftCardDialog.value = false
                    },
                    promptCanEdit = !isCancelAction
                )
            }
            if (couponCodeDialog.value) {
                // A coupon counts as applied only when it is non-null and non-empty; a null
                // cartTotal or coupon falls through to false.
                val isCancelAction = cartTotal?.couponCode?.isNullOrEmpty()?.not() ?: false
                PromptDialog(
                    title = "Coupon Code".uppercase(),
                    message = if(isCancelAction) "Coupon Code have been applied" else null,
                    promptButtonTitle = if(isCancelAction) "CANCEL Coupon Code".uppercase() else "APPLY Coupon Code".uppercase(),
                    defaultPrompt = if(isCancelAction) "Amount applied: $" + (cartTotal?.couponCodeValueText ?: "0.0") else null,
                    placeholder = if(isCancelAction) cartTotal?.couponCode?:"" else "Enter a Coupon Code",
                    dismiss = {
                        couponCodeDialog.value = false
                    },
                    promptEnable = {
                        if (isCancelAction) {
                            // Cancel goes to the view model directly, while apply is routed out
                            // through onApplyCoupon with the code the user typed.
                            viewModel.onCancelCouponCode()
                        } else {
                            onApplyCoupon(it)
                        }
                        couponCodeDialog.value = false
                    },
                    promptCanEdit = !isCancelAction
                )
            }
            if (storeCreditDialog.value) {
                // Applied only when the balance is present and nonzero; a null cartTotal gives
                // false.
                val isCancelAction = cartTotal?.customerBalance != null && cartTotal?.customerBalance != 0.0
                PromptDialog(
                    title = "STORE CREDIT",
                    message = if(isCancelAction) "Store credit have been applied" else "$${cartTotal?.magentoUser?.storeCreditText} Store credit available",
                    promptButtonTitle = if(isCancelAction) "CANCEL STORE CREDIT" else "USE STORE CREDIT",
                    defaultPrompt = if(isCancelAction) "Amount applied: $" + cartTotal?.customerBalanceTextWithNoMinus else null,
                    isWarning = false,
                    dismiss = {
                        storeCreditDialog.value = false
                    },
                    promptEnable = {
                        viewModel.onStoreCreditAction(isCancelAction)
                        storeCreditDialog.value = false
                    },
                )
            }

            // An error message, when present, is the first item in the scroll content.
            errorMessage?.let { message ->
                CheckoutUIErrorMessage(
                    message = message
                )
            }

            // Null and empty block lists both skip the renderer.
            blockTopListItem
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    CmsBlockRenderer(
                        modifier = Modifier.fillMaxWidth(),
                        blocks = it,
                        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                        cmsPageInterface = cmsPageInterface
                    )
                }

            // Guest sign-in, the shipping selector and the shipping or pickup choice appear only
            // when the cart is not virtual products only.
            if (!viewModel.isVirtualProductOnly()) {
                // Only a fastCartType of exactly 1 counts; a null cartTotal gives false.
                val isFastCart = cartTotal?.fastCartType == 1
                // Guests enter an email here; signed-in users skip straight to shipping.
                if (!isLoggedIn) {
                    CheckoutUIGuestSignIn(
                        modifier = Modifier,
                        onChange = {
                            viewModel.onSetEmailForGuest(it)
                        },
                        signInText = viewModel.emailForGuest,
                        onSignIn = onSignIn,
                        isFastCart = isFastCart
                    )

                    CheckoutUIDivider(lineHeight = 10.dp)
                }
                // The shipping/pickup toggle is shown for one app name only. For every other app,
                // selectedShippingType keeps whatever value the view model already holds.
                if(uiConfig.appInternalName == "Seldetra") {
                    CheckoutUIShippingSelector(
                        modifier = Modifier,
                        onBtnClick = {
                            viewModel.selectedShippingType = it
                        },
                        selectedShippingType = viewModel.selectedShippingType
                    )
                }
                when(viewModel.selectedShippingType) {
                    ShippingType.SHIPPING -> {
                        CheckoutUIShippingAddress(
                            modifier = Modifier,
                            shippingAddress = shippingAddress,
                            onSelect = {
                                onSelectShippingAddress(shippingAddress)
                            })

                        CheckoutUIDivider()

                        // The whole section is hidden when no non-pickup method exists; a null
                        // list hides it too.
                        availableShippingMethod?.filter { !it.isStorePickupMethod() }.takeIf{!it.isNullOrEmpty()}?.let {
                            CheckoutUIShippingMethod(
                                modifier = Modifier,
                                selectedShippingMethod = selectedShippingMethod,
                                onSelect = {
                                    // A shipping method can only be picked once an address is set
                                    if (shippingAddress == null) {
                                        onShowError("Please select a shipping address first")
                                    } else {
                                        shippingMethodDialog.value = true
                                    }
                                }
                            )
                        }
                    }
                    ShippingType.PICKUP -> {
                        // The pickup list is the complement of the shipping filter, so every
                        // available method lands on exactly one side.
                        val storePickupMethods = availableShippingMethod?.filter { it.isStorePickupMethod() } ?: listOf()
                        // An empty pickup list and a first method carrying an error message both
                        // show the not-available state. Only the first method's error message is
                        // checked.
                        if (storePickupMethods.isEmpty()) {
                            CheckoutUIPickUpMethodNotAvailable(modifier = Modifier)
                        } else if (storePickupMethods.firstOrNull()?.errorMessage?.isNotEmpty() == true) {
                            CheckoutUIPickUpMethodNotAvailable(modifier = Modifier.padding(vertical = 8.dp))
                        } else {
                            CheckoutUIPickUpMethod(
                                modifier = Modifier,
                                storeForPickUp = storeForPickUp,
                                selectedShippingMethod = selectedShippingMethod,
                                onSelect = {
                                    pickupMethodDialog.value = true
                                }
                            )
                            CheckoutUIButton(
                                Modifier,
                                "SEE REQUIREMENTS",
                                onSeeRequirements,
                                false
                            )
                        }
                    }
                }
            }

            CheckoutUIDivider()

            // The expedite block is shown regardless of shipping type or virtual-only carts.
            CheckoutUIExpedite(
                modifier = Modifier,
                expediteShippingMethod = expediteMethod,
            )

            CheckoutUIDivider(lineHeight = 10.dp)

            CheckoutUIDivider()

            // Drawn only for a non-empty block list; null gives false and skips it.
            blockSunbitListItem.takeIf { it?.isNotEmpty() == true }?.let {
                CmsBlockRenderer(
                    modifier = Modifier.fillMaxWidth(),
                    blocks = it,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cmsPageInterface = cmsPageInterface
                )
            }

            // When any free method is offered, the payment section and its divider are both left
            // out.
            if (!hasFreeMethodPayment) {
                // Null and empty method lists both skip the payment card, but the divider below
                // still shows.
                availablePaymentMethod.takeIf { !it.isNullOrEmpty() }?.let {
                    CheckoutUIPaymentMethod(
                        modifier = Modifier,
                        selectedPaymentMethod = selectedPaymentMethod,
                        selectedCardMethod = selectedCreditCard,
                        cardFormData = cardFormData,
                        onSelect = {
                            paymentMethodDialog.value = true
                        }
                    )
                }
                CheckoutUIDivider()
            }

            // The same-address checkbox is hidden for virtual-only carts, which show no shipping
            // address section.
            if (!viewModel.isVirtualProductOnly()) {
                CheckoutUIAddressCheckbox(
                    text = "My billing and shipping address are the same",
                    checked = viewModel.useBillingAsShipping,
                    onClick = {
                        onSelectShippingAndBillingSame()
                    }
                )

                CheckoutUIDivider()
            }

            // The billing address card is always shown, whatever the cart contains.
            CheckoutUIBillingAddress(
                modifier = Modifier,
                billingAddress = billingAddress,
                onSelect = {
                    onSelectBillingAddress()
                }
            )
            CheckoutUIDivider(lineHeight = 10.dp)

            // Earn messages need a rewardsEarn value and neither app flag set.
            if(cartTotal?.rewardsEarn != null && !K_Dalvomex && !K_Indice) {
                CheckoutUIRewardsMessages(Modifier, cartTotal?.rewardsEarn, cartTotal?.magentoUser)
            }

            CheckoutUIDivider()

            // The reward points card and its divider are hidden when K_Dalvomex is set.
            if(!K_Dalvomex){
                CheckoutUIRewardsPoint(
                    modifier = Modifier,
                    cartTotal = cartTotal,
                    onSelect = {
                        rewardPointsDialog.value = true
                    }
                )

                CheckoutUIDivider()
            }

            CheckoutUIGiftCard(
                modifier = Modifier,
                onSelect = {
                    giftCardDialog.value = true
                },
                cartTotal = cartTotal
            )

            CheckoutUIDivider()

            CheckoutUIPromoCode(
                modifier = Modifier,
                onSelect = {
                    couponCodeDialog.value = true
                },
                cartTotal = cartTotal
            )

            CheckoutUIDivider()

            CheckoutUIStoreCredit(
                modifier = Modifier,
                cartTotal = cartTotal,
                onSelect = {
                    storeCreditDialog.value = true
                }
            )

            CheckoutUIDivider(lineHeight = 10.dp)

            CheckoutUIProducts(
                products = productItems,
                onOpenProduct = onOpenProduct
            )

            CheckoutUIDivider(lineHeight = 10.dp)

            CheckoutUINewsletter(
                isSubscribeNewLetter = viewModel.isNewLetterSubscribe(),
                newsLetterConfig = newsLetterConfig,
                clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                onCheckSubscribeToNewsletter = onCheckSubscribeToNewsletter
            )

            CheckoutUIDivider()

            // The place-order section appears only once a cart total exists; until then the page
            // has no order button.
            cartTotal?.let {
                CheckoutUIPlaceOrder(
                    modifier = Modifier,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cartTotal = it,
                    orderAgreement = viewModel.orderAgreement,
                    onPlaceOrder = onPlaceOrder,
                    isLoading = isLoading == true,
                    isValidCheckoutData = isValidCheckoutData
                )
            }
        }

        // The pickup dialog is composed in the outer Box, outside the scrolling column. It
        // receives the same pickup-only filter as the pickup section above.
        if (pickupMethodDialog.value) {
            StorePickupDialog(
                availableShippingMethod?.filter { it.isStorePickupMethod() } ?: listOf(),
                storeLocatorData?.storeLocators,
                selectedShippingMethod,
                {
                    pickupMethodDialog.value = false
                },
                { (shippingMethod, store) ->
                    onSelectPickupMethod(shippingMethod, store)
                    pickupMethodDialog.value = false
                },
                onSeeRequirements
            )
        }

        // Dim the screen while the guest cart is merged into the user's cart
        if (viewModel.cartMeringInProcess) {
            // Composed last in the Box, so it draws over all other content and fills the screen
            // while the merge runs.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIBillingAddress(
    modifier: Modifier = Modifier,
    billingAddress: AddressBookItem?,
    onSelect: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        Card(
            onClick = {
                onSelect()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Billing Address",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The billing text includes the fax line; a null address shows an empty line.
                Text(
                    text = billingAddress?.getBillingAddressText(includeFax = true) ?: "",
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIRewardsPoint(
    modifier: Modifier = Modifier,
    cartTotal: CartTotal?,
    onSelect: () -> Unit
    ) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        Card(
            onClick = {
                onSelect()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Reward Points",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // An applied points value takes priority. Next, a zero balance shows the
                // empty-balance text. Anything else falls through to the balance text.
                Text(
                    text = if (cartTotal?.rewardPointValue != null) {
                        "${cartTotal.rewardPointsTitle} ($${cartTotal.rewardPointValueTextWithoutMinus})"
                    } else if (cartTotal?.magentoUser?.rewardPointBalance == 0) {
                        "You haven't earned any points yet. Start shopping today!"
                    } else {
                        "Available Reward Points: ${cartTotal?.magentoUser?.rewardPointBalanceText} ($${cartTotal?.magentoUser?.rewardCurrencyAmountText})"
                    },
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    OutlinedButton(
                        onClick = {
                            onSelect()
                        },
                        modifier = Modifier.padding(vertical = 10.dp)
                    ) {
                        // The button label follows the same null check as the text above, and it
                        // runs the same onSelect as the card.
                        Text(
                            text = if (cartTotal?.rewardPointValue != null) {
                                "CANCEL REWARD POINTS"
                            } else "USE REWARD POINTS",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIGiftCard(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    cartTotal: CartTotal?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        Card(
            onClick = {
                onSelect()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Gift Card",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = if (cartTotal?.giftCardsValue?.isNotEmpty() == true) {
                        "Amount applied: $${cartTotal?.giftCardsValueText}"
                    } else {
                        "Redeem eGift Cards or redeem pre-purchased Northwind Gift Cards by entering their codes."
                    },
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIPromoCode(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    cartTotal: CartTotal?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        Card(
            onClick = {
                onSelect()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Promo Code",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // This card shows fixed text; the applied coupon appears only inside the coupon
                // dialog.
                Text(
                    text = "Have a promo code? Enter it here.",
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIStoreCredit(
    modifier: Modifier = Modifier,
    cartTotal: CartTotal?,
    onSelect: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        Card(
            onClick = {
                onSelect()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Store Credit",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Any non-null balance, even zero, is shown here as applied.
                Text(
                    text = if (cartTotal?.customerBalance != null) {
                        "Amount applied: $${cartTotal.customerBalanceTextWithNoMinus}"
                    } else if (cartTotal?.magentoUser?.storeCredit == 0) {
                        "Don't have any store credit"
                    } else {
                        "$${cartTotal?.magentoUser?.storeCreditText} Store credit available"
                    },
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    OutlinedButton(
                        onClick = {
                            onSelect()
                        },
                        modifier = Modifier.padding(vertical = 10.dp)
                    ) {
                        // The label uses the same null check as the text above, and the button
                        // runs the card's onSelect.
                        Text(
                            text = if (cartTotal?.customerBalance != null) {
                                "CANCEL STORE CREDIT"
                            } else "USE STORE CREDIT",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CheckoutUIProducts(
    products: List<CartProductItem>?,
    onOpenProduct: (CartProductItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(8.dp)
    ) {
        Text(
            text = "Products",
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.subtitle1
        )
        // A null product list renders just the heading.
        products?.forEach {
            CheckoutUIProductItem(
                product = it,
                onOpenProduct = onOpenProduct
            )
        }
    }
}

/**
 * Falls back to the text "0.0" when the variant or its price text is null.
 */
private fun cartProductPrice(variant: CartProductVariantItem?): String {
    return variant?.getPriceText() ?: "0.0"
}

/**
 * Returns the promo text only for a promo price above zero. For example, 0.0 or a null variant
 * gives null, while 19.99 gives the variant's promo text.
 */
private fun cartProductPricePromo(variant: CartProductVariantItem?): String? {
    if ((variant?.promoSalePrice ?: 0.0) > 0) {
        return variant?.promoSalePriceText
    }

    return null
}

@Composable
private fun CheckoutUIProductItem(
    product: CartProductItem,
    onOpenProduct: (CartProductItem) -> Unit
) {
    // The whole row is clickable and opens that product.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onOpenProduct(product) }
    ) {
        // With a null or empty image URL the image slot is left out entirely, so the text column
        // starts at the row's edge.
        product.image?.takeIf { it.isNotEmpty() }?.let {
            // Size.ORIGINAL asks Coil for the full source resolution instead of the 100x140 dp
            // box. The placeholder drawable shows while the image loads.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(it)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = "product",
                contentScale = ContentScale.Fit,
                placeholder = rememberAsyncImagePainter(
                    model = R.drawable.placeholder,
                ),
                modifier = Modifier
                    .width(100.dp)
                    .height(140.dp)
                    .padding(8.dp)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            val priceText = cartProductPrice(product.variant)
            // Non-null only while a promo price is active; it picks the red or black price colour
            // below.
            val discountText = cartProductPricePromo(product.variant)
            Text(
                text = product.variant?.getInventoryStatusText() ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    color = MaterialTheme.colors.onBackground
                )
            )

            Text(
                text = product.productName ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 17.sp
                )
            )

            Text(
                text = "$23.00",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    color = if (discountText != null) redColor else blackColor
                )
            )

            Text(
                text = "Sizes ${product.variant?.size}",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.onBackground
                )
            )

            Text(
                text = product.getVendorDetailName(),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            )

            Text(
                text = product.stockStatus ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            )

            Text(
                text = product.variant?.sku ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            )

            Text(
                text = product.variant?.size ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            )
        }
    }
}

/**
 * The preview renders only the product list, using three items that carry just a name.
 */
@Preview(showBackground = true)
@Composable
fun CheckoutPreview() {
    val productItems = listOf(
        CartProductItem(
            productName = "Production Name"
        ),
        CartProductItem(
            productName = "Production Name"
        ),
        CartProductItem(
            productName = "Production Name"
        )
    )
    CheckoutUIProducts(productItems) {}
}

@Composable
fun CheckoutUIButton(
    modifier: Modifier = Modifier,
    title: String,
    onSelect: () -> Unit,
    isEnable : Boolean=true,
) {
    isSystemInDarkTheme()
    // Height is set before the inner padding, so the button keeps an 80dp outer height with a
    // 48dp-tall content area (80 minus 16dp top and bottom). The zero paddings have no effect.
    BaseBasicButton(
        modifier = modifier
            .padding(top = 0.dp)
            .height(80.dp)
            .padding(horizontal = 0.dp)
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp,
            ),
        text = title,
        onClick = onSelect,
        enabled = isEnable,
        isLoading = false,
    )
}


@Composable
fun CheckoutUIExpedite(modifier: Modifier = Modifier, shippingMethod: ShippingMethodItem?) {
    // Holds the view taken from the binding in the update block. The launched effect does nothing
    // while this is null.
    var timerView by remember { mutableStateOf<ExpeditedShippingTimerView?>(null) }
    // When shippingMethod changes or this composable leaves, the stored view reference is dropped.
    // The timer is then skipped until update stores it again.
    DisposableEffect(shippingMethod) {
        onDispose {
            timerView = null
        }
    }
    // Shows the timer only for shipping methods that support expedited shipping
    LaunchedEffect(key1 = shippingMethod) {

        if (timerView != null) {
            // A null expeditedShippingUse hides the timer with GONE. The remaining fields are
            // passed as they are and may be null.
            if (shippingMethod?.expeditedShippingUse != null) {

                timerView?.visibility = View.VISIBLE
                timerView?.setExpeditedTime(
                    shippingMethod.expeditedShippingUse,
                    shippingMethod.expeditedShippingDate,
                    shippingMethod.expeditedShippingTodayMessage,
                    shippingMethod.expeditedShippingTomorrowMessage,
                    shippingMethod.expeditedShippingCommonMessage,
                    shippingMethod.expeditedShippingVendorName,
                    shippingMethod.expeditedTimeZone,
                    shippingMethod.expeditedOnDayMessage,
                    shippingMethod.expeditedScheduleDTO
                )
            } else {
                timerView?.visibility = View.GONE
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color(0xFFFFFBE6),
                shape = RectangleShape
            ),
    ) {
        // The update block writes productReleaseTimer into state, which is how the effect above
        // reaches the inflated view.
        AndroidViewBinding(
            factory = BaseCartExpeditedShippingBinding::inflate,
            modifier = Modifier,
            update = {
                timerView = productReleaseTimer
            }
        )
    }
}

@Composable
fun CheckoutUIDivider(modifier: Modifier = Modifier, ratio: Dp = 1.dp) {

    HorizontalDivider(
        modifier = modifier,
        thickness = ratio,
        color = if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color(0xFFE2E2E2),
    )
}

@Composable
fun CheckoutUIErrorMessage(modifier: Modifier = Modifier, errorText: String) {

    // The line height equals the font size, so wrapped error lines sit with no extra spacing.
    BaseBasicText(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 10.dp),
        text = errorText,
        fontSize = 13.sp,
        color = Color(0xFFE31837),
        lineHeight = 13.sp,
    )
}

@Composable
fun CheckoutUIAddressCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean = false,
    onClick : () -> Unit,
) {
    CheckBoxMessage(
        modifier = modifier,
        text = text,
        isChecked = isChecked,
        onClick = onClick
    )
}

@Composable
fun CheckoutUIGuestSignIn(
    modifier: Modifier = Modifier,
    onEmailChange: (String) -> Unit,
    enteredEmail: String,
    onSignIn : () -> Unit,
    hideSignInButton : Boolean? = null
) {
    
    // The colour follows the system dark-mode setting, not an app-level theme.
    val textColor = if(isSystemInDarkTheme()) Color.White else Color.Black

    Column (
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BaseText(text = "Continue as guest", fontSize = 16.sp, color = textColor, lineHeight = 16.sp) 


        LabeledTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {}),
            label = "Enter your email",
            value = enteredEmail,
            onValueChange =  onEmailChange,
            singleLine = true)

        // Both null and false show the sign-in option. Only an explicit true hides it.
        if(hideSignInButton != true){
            OrSeparatorRow(modifier = Modifier.padding(top = 5.dp))

            LabeledButton(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .height(80.dp)
                    .padding(horizontal = 0.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                text = "Sign in",
                onClick = onSignIn,
                enabled = true,
                isLoading = false
            )
        }
    }
}

@Composable
fun CheckoutUINewsletter(
    modifier: Modifier = Modifier,
    isSubscribed : Boolean,
    checkout : RCNewsletterCheckout? = null,
    listener: ClickableHtmlTextViewListener,
    onCheckSubscribeToNewsletter: (Boolean) -> Unit
) {

    // Without newsletter settings the composable renders nothing.
    if(checkout == null){
        return
    }

    // A null isEnabled counts as disabled, so nothing is drawn.
    if(checkout.isEnabled() == true){
        // Mailing list opt in checkbox with link text
        CheckboxWithLinkRow(
            modifier = modifier
                .padding(bottom = 10.dp)
                .padding(horizontal = 5.dp),
            text = checkout.getText() ?: "Newsletter subscription",
            checked = isSubscribed,
            onCheckedChange = onCheckSubscribeToNewsletter,
            bottomText = checkout.getBottomText() ?: "",
            hasBottomText = !checkout.getBottomText().isNullOrEmpty(),
            onLinkClick = { listener.openUrlInExternalBrowser(it) }
        )
    }
}


@Composable
fun CheckoutUIPaymentMethod(
    modifier: Modifier = Modifier,
    item: PaymentMethodItem?,
    dto: SubscriptionCardsDTO?,
    data: CardFormData?,
    onSelect: () -> Unit,
    isSelected: Boolean = false
) {
    // Resolve name and card number according to item object
    val name = when {
        // A non-null item always wins over a saved-card dto, even when both are supplied.
        item != null -> {
            // A label is built from the typed digits only for an UNKNOWN type with form data.
            // Every other type shows its canonical name, or an empty string when the type is null.
            if (item.getType() == ExtendPaymentMethodType.UNKNOWN && data != null) {
                val cardNumber = data.getCardNumber()
                // A null or empty card number falls back to the canonical name rather than a
                // masked label.
                if ((cardNumber?.length ?: 0) > 0) {
                    val cardType = CardType.forCardNumber(data.getCardNumber())
                    // The brand comes from the number's prefix. Any type not listed here,
                    // including an unrecognised number, shows as "Card".
                    val brand = when (cardType) {
                        CardType.VISA -> "Visa"
                        CardType.MASTERCARD -> "Mastercard"
                        CardType.AMEX -> "American Express"
                        CardType.DISCOVER -> "Discover"
                        CardType.DINERS_CLUB -> "Diners Club"
                        CardType.JCB -> "JCB"
                        CardType.HIPER -> "Hiper"
                        CardType.HIPERCARD -> "Hipercard"
                        CardType.UNIONPAY -> "UnionPay"
                        CardType.MAESTRO -> "Maestro"
                        else -> "Card"
                    }
                    // cardNumber is non-null here because the length check above passed. Numbers
                    // shorter than four digits show whole, so "4111111111111111" gives "1111" and
                    // "12" gives "12".
                    val last4 = cardNumber!!.takeLast(minOf(4, cardNumber.length))
                    "$brand •••• •••• •••• $last4"
                } else {
                    item.getType()?.getCanonicalName() ?: ""
                }
            } else {
                item.getType()?.getCanonicalName() ?: ""
            }
        }
        dto != null -> {
            // A missing config or details gives "Saved Card". A null type or mask becomes empty,
            // leaving the dots with no text around them.
            val prefix = dto.getConfig()?.getDetails()?.let { details ->
                "${details.getType().orEmpty()} •••• •••• •••• ${details.getMaskedCC().orEmpty()}"
            } ?: "Saved Card"
            prefix
        }
        else -> "Select Payment Method"
    }

    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Payment Method",
        subtitle = name,
        leadingIcon = R.drawable.ic_storecredit,
        onClick = onSelect,
        enabled = isSelected
    )
}

@Composable
fun CheckoutUIPickUpMethod(
    modifier: Modifier = Modifier,
    items: StoreLocatorItems?,
    item: ShippingMethodItem?,
    onSelect: () -> Unit,
    isSelected: Boolean = false
) {
    // No shipping method gives "$0.00". Otherwise "$" is prefixed to the amount string, so "5.00"
    // becomes "$5.00".
    val price = "$" + (item?.getAmountString() ?: "0.00")

    /** Store Info */
    val subtitle = if (items != null && item != null) {
        // Store details appear only when both the store and the method are present. Otherwise the
        // subtitle is "Select store".
        val pickUpFromTitle = item.getCarrierTitle().orEmpty()
        val storeName = items.getStoreName()?.trim().orEmpty()
        val address = items.getAddress()?.trim().orEmpty()
        val phoneNumber = items.getPhone()?.trim().orEmpty()
        "$pickUpFromTitle $price\n\n$storeName\n$address, $phoneNumber"
    } else {
        "Select store"
    }

    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Pickup In-Store",
        subtitle = subtitle,
        leadingIcon = R.drawable.ic_store_locator,
        onClick = onSelect,
        enabled = isSelected
    )
}

/**
 * Shows a fixed notice that a cart product cannot be picked up in store. Bit 0 of defaults marks
 * modifier as omitted, and it then falls back to j3.o_2.b before drawing.
 */
@Composable
public fun CheckoutUIPickUpMethodNotAvailable(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    var dirty = changed
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(-1056036493)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // Bits 1–2 hold the modifier's state. They are 4 when it differs from the stored value, 2
        // when it is equal, and 6 when it was omitted.
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    // Drawing is skipped only when the modifier field reads 2, bit 0 is clear and the composer
    // allows skipping. A restart passes changed or 1, so a restarted call never skips.
    if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
    } else {
        if (modifierDefault != 0) {
            currentModifier = j3.o_2.b
        }
        val boxModifier = s1.c_2.B(
            m1.o_2.e(currentModifier!!.d(c2_2.a), y_2.d(4294897105L), a2.e_2.b(4f)),
            16f, 8f
        )
        val boxPolicy = s1.n_2.d(j3.c_2.a, false)
        val compositeKey = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = j3.a_2.c(boxModifier, composerImpl)
        val nodeFactory = j4.g_2.b
        composerImpl.e0()
        // While the composer is inserting, a new layout node is built from the factory. Otherwise
        // the existing node is reused and only its policy, locals, key and modifier are set below.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(boxPolicy, j4.g_2.f, composerImpl)
        j.y(localMap, j4.g_2.e, composerImpl)
        j.s(composerImpl, compositeKey, j4.g_2.g)
        j.v(composerImpl, j4.g_2.h)
        j.y(materializedModifier, j4.g_2.d, composerImpl)
        w8_2.l(null, "Product in cart not available for store pickup",
            wc_2.b(14), y_2.d(4286272298L), null, 0,
            0, 0L, 0, composerImpl, 3504, 497)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        val restartModifier = currentModifier
        // Recomposes with the same arguments when invalidated
        scope.d = { restartComposer, _ ->
            CheckoutUIPickUpMethodNotAvailable(
                restartModifier,
                restartComposer,
                j.A(changed or 1),
                defaults
            )
        }
    }
}

/**
 * Shows the order total, a "Place Order" button and agreement text whose links open in an external
 * browser. Each parameter owns a 3-bit field in changed/dirty (modifier at bit 1, htmlListener at
 * bit 4, and so on). Bit n of defaults marks parameter n as omitted.
 */
@Composable
public fun CheckoutUIPlaceOrder(
    modifier: Modifier?,
    htmlListener: ClickableHtmlTextViewListener,
    cartTotal: CartTotal,
    orderAgreement: String,
    onPlaceOrder: Function0<Unit>,
    isLoading: Boolean,
    isDisabled: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    var loading = isLoading
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(-1992017691)
    var dirty: Int
    if ((defaults and 2) != 0) {
        dirty = changed or 0x30
    } else if ((changed and 0x30) == 0) {
        // With bit 0x40 clear the listener is compared with f, with it set with h. The same bit is
        // checked again when deciding whether to rebuild the link handler.
        dirty = (if (if ((changed and 0x40) == 0) composerImpl.f(htmlListener) else composerImpl.h(htmlListener)) 32 else 16) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(cartTotal)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(orderAgreement)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onPlaceOrder)) 16384 else 8192)
    }
    val loadingDefault = defaults and 0x20
    if (loadingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(loading)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(isDisabled)) 1048576 else 524288)
    }
    var currentModifier: Modifier?
    if ((0x92491 and dirty) == 599184 && composerImpl.E()) {
        composerImpl.V()
        currentModifier = modifier
    } else {
        val companion = j3.o_2.b
        currentModifier = if ((defaults and 1) != 0) companion else modifier
        // An omitted isLoading resolves to false, and the resolved value is what the restart
        // lambda captures.
        if (loadingDefault != 0) {
            loading = false
        }
        val fullWidth = c2_2.a
        // Shifting right by 6 moves each field down two slots. cartTotal's bits 7–9 land on 1–3
        // (mask 0xe, first argument of the total view). orderAgreement's bits 10–12 land on 4–6
        // (0x70, second HTML argument). onPlaceOrder's bits 13–15 land on 7–9 (0x380, third button
        // argument).
        val shiftedDirty = dirty shr 6
        BaseOrderTotalViewCompose(cartTotal, fullWidth, composerImpl, (shiftedDirty and 0xe) or 0x30, 0)
        val heightModifier = c2_2.f(companion, 70f).d(fullWidth)
        val topPadding = 10f
        val buttonModifier = s1.c_2.C(s1.c_2.E(heightModifier, 0.0f, topPadding, 0.0f, 0.0f, 13), 15f, 0.0f, 2)
        // Shifting left by 3 moves each field up one slot. loading's bits 16–18 become 19–21
        // (0x380000, seventh button argument), and isDisabled's bits 19–21 become 22–24
        // (0x1c00000, eighth argument).
        val shiftedLeft = dirty shl 3
        q8_2.a(
            buttonModifier,
            "Place Order",
            onPlaceOrder,
            true,
            0L,
            null,
            loading,
            isDisabled,
            0.0f,
            null,
            null,
            null,
            composerImpl,
            (shiftedDirty and 0x380) or 0xc36 or (0x380000 and shiftedLeft) or (shiftedLeft and 0x1c00000),
            0,
            7984
        )
        val agreementModifier = s1.c_2.E(fullWidth, 0.0f, 5f, 0.0f, topPadding, 5)
        val localColors = z0_2.a
        val primaryColor = (composerImpl.j(localColors) as ColorScheme).a
        val fontFamily = to.b_2.a
        val fontSize = wc_2.b(14)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.i
        val textStyle = TextStyle(
            primaryColor,
            fontSize,
            fontWeight,
            y4.n_2(0),
            null,
            fontFamily,
            null,
            0L,
            null,
            null,
            null,
            0L,
            f5.l_2.c,
            null,
            61392
        )
        val linkStyle = u4.u0_2.a(
            u4.u0_2.d,
            (composerImpl.j(localColors) as ColorScheme).a,
            wc_2.b(14),
            fontWeight,
            fontFamily,
            0L,
            3,
            wc_2.b(14),
            null,
            null,
            16613336
        )
        // The link handler is kept in the composer's slot, so the same lambda is reused across
        // redraws. It is rebuilt only when the listener field reads 32, or bit 0x40 is set and h
        // reports a change, or the slot holds u2.n_2.a.
        composerImpl.a0(-635003121)
        val listenerChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composerImpl.h(htmlListener))
        var linkHandler = composerImpl.P()
        if (listenerChanged || linkHandler === u2.n_2.a) {
            val openLink: (String) -> Unit = { url -> htmlListener.openUrlInExternalBrowser(url) }
            linkHandler = openLink
            composerImpl.l0(linkHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onLinkClick = linkHandler as (String) -> Unit
        composerImpl.p(false)
        SimpleHtmlCompose_yCTC3ag(
            agreementModifier,
            orderAgreement,
            textStyle,
            null,
            null,
            0,
            false,
            0,
            linkStyle,
            onLinkClick,
            composerImpl,
            (shiftedDirty and 0x70) or 6,
            248
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartLoading = loading
        scope.d = { restartComposer, _ ->
            CheckoutUIPlaceOrder(
                restartModifier,
                htmlListener,
                cartTotal,
                orderAgreement,
                onPlaceOrder,
                restartLoading,
                isDisabled,
                restartComposer,
                j.A(changed or 1),
                defaults
            )
        }
    }
}

/**
 * This function has no parameters, so it skips whenever changed is 0 and the composer allows
 * skipping.
 */
@Composable
public fun CheckoutUIPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(143460431)
    if (changed == 0 && composerImpl.E()) {
        composerImpl.V()
    } else {
        q0.a(false, `ComposableSingletons$CheckoutUIKt`.`lambda-1`, composerImpl, 48, 1)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            CheckoutUIPreview(restartComposer, j.A(changed or 1))
        }
    }
}

/**
 * Draws one checkout line: an image with an optional label badge, then brand, name, size/quantity
 * and stock text in a weighted column, then the price. Parameters up to textInStock fill
 * changed/dirty. textOutStock and label continue in changed1/dirty1 at bits 1–3 and 4–6, because
 * one Int holds only ten 3-bit fields after bit 0.
 */
@Composable
public fun CheckoutUIProduct(
    modifier: Modifier?,
    imageUrl: String,
    brand: String,
    productName: String,
    size: String?,
    quantity: Int,
    price: String,
    isInStock: Boolean?,
    showStockStatus: Boolean,
    textInStock: String,
    textOutStock: String,
    label: String?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var dirty = changed
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(476966676)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else {
        currentModifier = modifier
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.f(modifier)) 4 else 2)
        }
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(imageUrl)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(brand)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(productName)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(size)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.d(quantity)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(price)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.f(isInStock)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(showStockStatus)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(textInStock)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.f(textOutStock)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val labelDefault = defaults and 0x800
    if (labelDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(label)) 32 else 16)
    }
    var currentLabel: String?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
        currentLabel = label
    } else {
        val companion: Modifier = j3.o_2.b
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        // An omitted label resolves to null, which hides the badge.
        if (labelDefault != 0) {
            currentLabel = null
        } else {
            currentLabel = label
        }
        val isDark = m1.o_2.p(composerImpl)
        // The secondary and main text colours both switch on isDark.
        val secondaryColor = y_2.d(if (isDark) 3857050367L else 4287072135L)
        val textColor = if (isDark) q3.r_2.f else q3.r_2.b
        val imageSize = 80f
        val rowModifier = s1.c_2.B(
            c2_2.r(c2_2.b(currentModifier!!.d(c2_2.a), 0.0f, imageSize, 1)),
            0f, 5f
        )
        val centerVertically = j3.c_2.n
        val rowPolicy = x1_2.a(s1.h_2.a, centerVertically, composerImpl, 54)
        val rowKey = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = j3.a_2.c(rowModifier, composerImpl)
        val nodeFactory = j4.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = j4.g_2.f
        j.y(rowPolicy, setMeasurePolicy, composerImpl)
        val setLocals = j4.g_2.e
        j.y(rowLocals, setLocals, composerImpl)
        val setCompositeKey = j4.g_2.g
        j.s(composerImpl, rowKey, setCompositeKey)
        val initNode = j4.g_2.h
        j.v(composerImpl, initNode)
        val setModifier = j4.g_2.d
        j.y(rowMaterialized, setModifier, composerImpl)

        // Product image with an optional label on top of it
        val topStart = j3.c_2.a
        val imageBoxPolicy = s1.n_2.d(topStart, false)
        val imageBoxKey = composerImpl.T.hashCode()
        val imageBoxLocals = composerImpl.l()
        val imageBoxMaterialized = j3.a_2.c(companion, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(imageBoxPolicy, setMeasurePolicy, composerImpl)
        j.y(imageBoxLocals, setLocals, composerImpl)
        n1.g_2.p(imageBoxKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(imageBoxMaterialized, setModifier, composerImpl)
        val requestBuilder = xc.d_2(composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context)
        requestBuilder.c = imageUrl
        requestBuilder.b()
        val imageRequest = requestBuilder.a()
        val placeholder = v3.b_2(q3.r_2.k)
        val imageModifier = c2_2.m(companion, imageSize, imageSize)
        val contrastColor = q3.r_2.f
        val smallSpacing = 8f
        wd_2.a(
            imageRequest,
            n3.g_2.b(m1.o_2.e(imageModifier, contrastColor, a2.e_2.b(smallSpacing)), a2.e_2.b(smallSpacing)),
            placeholder,
            h4.h_2.b,
            0.0f,
            composerImpl,
            35888,
            6,
            31712
        )
        // The badge is drawn only for a non-null, non-empty label. The group around it is opened
        // and closed either way.
        composerImpl.a0(-247013933)
        if (currentLabel != null && currentLabel.length != 0) {
            val labelFontSize = wc_2.b(10)
            val topEnd = j3.c_2.d
            w8_2.l(
                s1.c_2.B(
                    m1.o_2.e(
                        c2_2.p(s1.c_2.w(s1.r_2.a.a(companion, topEnd), 10f, -5f), 48f),
                        q3.r_2.b,
                        a2.e_2.b(smallSpacing)
                    ),
                    4f, 2f
                ),
                currentLabel,
                labelFontSize,
                contrastColor,
                f5.k(3),
                0,
                0,
                0L,
                0,
                composerImpl,
                (dirty1 and 0x70) or 0xd80,
                480
            )
        }
        // Closes the badge group, then the image box node.
        composerImpl.p(false)
        composerImpl.p(true)

        // Brand, name, size/quantity and stock status
        val textColumnModifier = s1.c_2.E(companion, 16f, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            t1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = c2_2.c(textColumnModifier.d(s1.k1_2(1.0f, true)), 1.0f)
        val columnPolicy = s1.t_2.a(s1.h_2.f, j3.c_2.q, composerImpl, 6)
        val columnKey = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = j3.a_2.c(weightedModifier, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(columnPolicy, setMeasurePolicy, composerImpl)
        j.y(columnLocals, setLocals, composerImpl)
        n1.g_2.p(columnKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(columnMaterialized, setModifier, composerImpl)
        w8_2.k(
            null,
            brand,
            wc_2.b(14),
            textColor,
            null,
            null,
            0,
            0L,
            wc_2.b(14),
            0,
            composerImpl,
            ((dirty shr 3) and 0x70) or 0x6000180,
            753
        )
        w8_2.l(
            null,
            productName,
            wc_2.b(14),
            textColor,
            null,
            0,
            0,
            wc_2.b(14),
            0,
            composerImpl,
            ((dirty shr 6) and 0x70) or 0xc00180,
            369
        )
        // The size part is left out when size is null, empty or "-", so the line is just "Qty: 2"
        // for quantity 2. Quantity is always shown.
        w8_2.l(
            null,
            (if (size != null && size.length != 0 && size != "-") a8.b_2.m("Size: ", size, " | ") else "") + "Qty: " + quantity,
            wc_2.b(13),
            secondaryColor,
            null,
            0,
            0,
            wc_2.b(13),
            0,
            composerImpl,
            12583296,
            369
        )
        // Stock text appears only when showStockStatus is true and isInStock is not null. A null
        // isInStock shows no stock line even with showStockStatus set.
        composerImpl.a0(-246962049)
        if (showStockStatus && isInStock != null) {
            val stockText = if (isInStock) textInStock else textOutStock
            val stockFontSize = wc_2.b(13)
            val stockLineHeight = wc_2.b(13)
            val stockColor: Long
            // In stock and out of stock read different fields (a and w) of the same colour set,
            // each inside its own group.
            if (isInStock) {
                composerImpl.a0(-246951219)
                stockColor = (composerImpl.j(z0_2.a) as ColorScheme).a
                composerImpl.p(false)
            } else {
                composerImpl.a0(-246948565)
                stockColor = (composerImpl.j(z0_2.a) as ColorScheme).w
                composerImpl.p(false)
            }
            w8_2.l(null, stockText, stockFontSize, stockColor, null, 0, 0, stockLineHeight, 0, composerImpl, 12583296, 369)
        }
        composerImpl.p(false)
        composerImpl.p(true)

        // Price
        val priceModifier = s1.c_2.E(companion, smallSpacing, 0.0f, 0.0f, 0.0f, 14).d(m2_2(centerVertically))
        val priceBoxPolicy = s1.n_2.d(topStart, false)
        val priceBoxKey = composerImpl.T.hashCode()
        val priceBoxLocals = composerImpl.l()
        val priceBoxMaterialized = j3.a_2.c(priceModifier, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(priceBoxPolicy, setMeasurePolicy, composerImpl)
        j.y(priceBoxLocals, setLocals, composerImpl)
        n1.g_2.p(priceBoxKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(priceBoxMaterialized, setModifier, composerImpl)
        // (dirty shr 15) and 0x70 moves price's field from bits 19–21 to 4–6, the text call's
        // second argument. brand and productName above use shifts of 3 and 6 for the same reason.
        w8_2.k(
            null,
            price,
            wc_2.b(16),
            textColor,
            null,
            null,
            0,
            0L,
            wc_2.b(16),
            0,
            composerImpl,
            ((dirty shr 15) and 0x70) or 0x6000180,
            753
        )
        // Closes the price box, then the row opened at the top.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart lambda captures the resolved modifier and label, and passes changed1 without
        // the restart bit, which is set only in changed.
        val restartModifier = currentModifier
        val restartLabel = currentLabel
        scope.d = { restartComposer, _ ->
            CheckoutUIProduct(
                restartModifier,
                imageUrl,
                brand,
                productName,
                size,
                quantity,
                price,
                isInStock,
                showStockStatus,
                textInStock,
                textOutStock,
                restartLabel,
                restartComposer,
                j.A(changed or 1),
                j.A(changed1),
                defaults
            )
        }
    }
}

@Composable
fun CheckoutUIRewardsMessages(
    modifier: Modifier = Modifier,
    rewardsEarn: RewardsEarn?,
    magentoUser: MagentoUser?,
) {
    // Vertical padding is added after the caller's modifier.
    CartRewardsEarn(
        modifier = modifier.padding(vertical = 10.dp),
        rewardsEarn = rewardsEarn,
        user = magentoUser,
    )
}


@Composable
fun CheckoutUIShippingAddress(
    modifier: Modifier = Modifier,
    addressBookItem: AddressBookItem?,
    onSelect: () -> Unit,
    isLoading: Boolean = false,
) {
    var text = "Select Shipping Address"
    if (addressBookItem != null) {
        // Both newlines are always appended, so empty parts leave blank edges that the trim below
        // removes. Example: "Jane Doe\n1 Main St, Springfield, \nCA 90210"; separators before a
        // newline stay inside the text.
        text = buildString {
            if (addressBookItem.firstName.isNullOrEmpty().not()) {
                append(addressBookItem.firstName)
                if (addressBookItem.lastName.isNullOrEmpty().not())
                    append(" ${addressBookItem.lastName}")
            }
            append("\n")
            if (addressBookItem.addressLine1.isNullOrEmpty().not()) {
                append(addressBookItem.addressLine1)
                append(", ")
            }
            if (addressBookItem.addressLine2.isNullOrEmpty().not()) {
                append(addressBookItem.addressLine2)
                append(", ")
            }
            if (addressBookItem.city.isNullOrEmpty().not()) {
                append(addressBookItem.city)
                append(", ")
            }
            append("\n")
            if (addressBookItem.regionName.isNullOrEmpty().not()) {
                append(addressBookItem.regionName)
                append(" ")
            }
            if (addressBookItem.zip.isNullOrEmpty().not()) {
                append(addressBookItem.zip)
            }
        }
    }
    // trim only strips the leading and trailing newlines left by a missing name or region and zip;
    // inner line breaks stay.
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping Address *",
        subtitle1 = text.trim(),
        resID = R.drawable.icon_shipping,
        onClick = onSelect,
        isLoading = isLoading,
    )
}

@Composable
fun CheckoutUIShippingMethod(
    modifier: Modifier = Modifier,
    shippingMethodItem: ShippingMethodItem?,
    onSelect: () -> Unit,
    isLoading: Boolean = false,
) {
    var text = "Select Shipping Method"
    if (shippingMethodItem != null) {
        text = buildString {
            // Tracks whether a title was written, so the price gets a leading space only when it
            // follows the title.
            var isNotNullHere = false
            if (shippingMethodItem.methodTitle != null) {
                isNotNullHere = true
                append(shippingMethodItem.methodTitle)
            }
            // The null check is on amount, but the text shown comes from amountString.
            if (shippingMethodItem.amount != null) {
                if (isNotNullHere)
                    // ${"$"} inserts a literal dollar sign before the amount.
                    append(" ${"$"}${(shippingMethodItem.amountString)}")
                else
                    append("${"$"}${(shippingMethodItem.amountString)}")
            }
        }
    }
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping method",
        subtitle1 = text.trim(),
        resID = R.drawable.ic_shipping,
        onClick = onSelect,
        isLoading = isLoading,
    )
}

@Composable
fun CheckoutUIShippingSelector(
    modifier: Modifier = Modifier,
    onShippingTypeChange: (ShippingType) -> Unit,
    selectedShippingType: ShippingType,
) {
    // These labels are both the displayed text and the keys that onValueChange matches on, so
    // changing one string changes both.
    val standardDelivery = "Standard Delivery"
    val freeStorePickup = "Free Store Pickup"
    val options = remember { listOf(standardDelivery, freeStorePickup) }
    // The when is exhaustive over ShippingType, so a new enum value fails to compile here until it
    // gets a label.
    val selectedValue = when (selectedShippingType) {
        ShippingType.SHIPPING -> standardDelivery
        ShippingType.PICKUP -> freeStorePickup
    }
    Column(modifier = modifier) {
        // Maps the selected option label back to its shipping type
        val onValueChange = remember(onShippingTypeChange) {
            { option: String ->
                when (option) {
                    standardDelivery -> onShippingTypeChange(ShippingType.SHIPPING)
                    freeStorePickup -> onShippingTypeChange(ShippingType.PICKUP)
                }
            }
        }
        // Background comes after the padding, so the 8dp top and 6dp side gaps stay unfilled.
        SegmentedControl(
            options = options,
            selectedValue = selectedValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 6.dp)
                .background(androidx.compose.material3.MaterialTheme.colorScheme.surface, RectangleShape),
            itemContent = { option -> Text(text = option) },
        )
    }
}

@Composable
fun CheckoutUITitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    // Theme-aware text color
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp, 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextX(
            text = title,
            fontSize = 15.sp,
            textColor = textColor,
            lineHeight = 15.sp,
        )
    }
}

@Composable
fun CheckoutUITitleSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes image: Int?,
    onSelect: () -> Unit,
    isDisabled: Boolean = false,
    warningMessage: String? = null,
    hideChevron: Boolean = false,
) {
    val isDarkTheme = isSystemInDarkTheme()
    val firstTextColor = if (isDarkTheme) Color(0xE5E5EAFF) else Color.Black
    val secondTextColor = if (isDarkTheme) Color.White else Color.Black
    val imageTint = if (isDarkTheme) Color.White else Color.Black
    val chevronTint = if (isDarkTheme) Color.White else Color(0xFF727272)
    val warningColor = Color(0xFFE31837)

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isDisabled, onClick = onSelect)
                .padding(10.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (image != null) {
                Image(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(imageTint),
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
            ) {
                LabelTextX(
                    text = title,
                    fontSize = 13.sp,
                    textColor = firstTextColor,
                    lineHeight = 13.sp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                TextX(
                    text = subtitle,
                    fontSize = 15.sp,
                    textColor = secondTextColor,
                    lineHeight = 15.sp,
                )
            }

            if (!hideChevron) {
                Icon(
                    painter = painterResource(R.drawable.chevron_right_24px),
                    contentDescription = "chevron",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 5.dp),
                    tint = chevronTint,
                )
            }
        }
        // The warning sits outside the clickable row, so tapping it never calls onSelect.
        if (warningMessage != null) {
            LabelTextX(
                modifier = Modifier.padding(start = 22.dp, bottom = 10.dp),
                text = warningMessage,
                fontSize = 13.sp,
                textColor = warningColor,
                lineHeight = 13.sp,
            )
        }
    }
}
