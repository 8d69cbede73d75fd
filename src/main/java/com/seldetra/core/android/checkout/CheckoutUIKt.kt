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
