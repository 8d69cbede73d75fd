/*
 * Builds the checkout screen in Jetpack Compose from a CheckoutViewModel. CheckoutPage observes
 * the view model's LiveData and lays the sections out in one vertical scroll. Each user choice
 * goes either to a callback supplied by the caller or straight to a view-model method. Each
 * editable section is a row or card that only flips a remembered Boolean; the matching dialog or
 * sheet renders while that flag is true and clears it on dismiss or on a result. The smaller
 * composables below take plain values and lambdas and share CheckoutUITitleSubtitle and
 * CheckoutUIDivider for a common look, so apart from the expedite timer's view reference they hold
 * no checkout state of their own.
 */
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
import cmslist.CMSBlockList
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
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import app.compose.tooltip.MergeCartDialog
import app.compose.tooltip.PromptDialog
import app.compose.tooltip.ShippingMethodDialog
import app.checkout.showPaymentMethodSheet
import app.shipping.compose.ShippingMethodSheetContent
import androidx.compose.foundation.lazy.rememberLazyListState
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
import app.compose.tooltip.CheckboxWithLinkRow
import app.compose.tooltip.LabeledButton
import app.compose.tooltip.OrSeparatorRow
import android.content.Context
import com.seldetra.core.android.cart.BaseOrderTotalViewCompose
import com.seldetra.core.android.cart.CartRewardsEarn
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import theme.AppTheme
import theme.appFontFamily
import app.checkout.SegmentedControl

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
    // Both flags compare appInternalName with a fixed string. K_Dalvomex hides the reward points
    // card below. Either flag hides the rewards-earned messages.
    val K_Dalvomex = uiConfig.appInternalName == "Dalvomex"
    val K_Indice = uiConfig.appInternalName == "Karmaloop"
    // Decides below whether the guest email and sign-in block is drawn.
    val isLoggedIn = UserStore.checkUser()
    // Each observeAsState turns a view-model LiveData into Compose state that starts from the
    // LiveData's current value, so a LiveData that has no value yet gives null here; that is why
    // the checks below use ?. and == true.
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
    // isLoading is a nullable Boolean, so the page compares it with == true and treats null as not
    // loading.
    val isLoading by viewModel.isLoading().observeAsState()
    val errorMessage by viewModel.getErrorMessage().observeAsState()
    // Starts as false until the LiveData emits, so the Place Order button stays disabled until the
    // view model reports valid data.
    val isValidCheckoutData by viewModel.isValidCheckoutData.observeAsState(false)
    // Local dialog flags kept with remember, so they survive recomposition but reset when the page
    // leaves the composition. Each one is set by a section's onSelect and cleared by its own
    // dialog's dismiss or result callback; setting one does not reset the others.
    val shippingMethodDialog = remember { mutableStateOf(false) }
    val paymentMethodDialog = remember { mutableStateOf(false) }
    val rewardPointsDialog = remember { mutableStateOf(false) }
    val giftCardDialog = remember { mutableStateOf(false) }
    val couponCodeDialog = remember { mutableStateOf(false) }
    val storeCreditDialog = remember { mutableStateOf(false) }
    val pickupMethodDialog = remember { mutableStateOf(false) }
    // A free order needs no payment method section
    val hasFreeMethodPayment = availablePaymentMethod?.any {
        // any returns false on an empty list, and the elvis gives false for a null LiveData value,
        // so hasFreeMethodPayment is false in both cases.
        it.type == ExtendPaymentMethodType.FREE
    } ?: false

    // Children of this Box stack in declaration order: toolbar, progress bar, the scrolling
    // column, then the pickup sheet and the merge overlay. The last two are therefore drawn over
    // everything before them, and the navigation bar inset keeps the bottom content clear of the
    // system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // The factory builds the platform toolbar once and lets the caller configure it; with no
        // update block, later recompositions leave it as it is.
        AndroidView(
            factory = { context ->
                SSToolbar(context).also { setupBackToolbarDefaults(it) }
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Both this bar and the column below start 60.dp from the top, leaving that band to the
        // toolbar drawn above.
        if (isLoading == true) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 60.dp)
            )
        }

        // All sections sit in one verticalScroll column, and rememberScrollState keeps the scroll
        // offset across recompositions. The dialogs declared at its top draw nothing while their
        // flags are false.
        Column(
            modifier = Modifier
                .padding(top = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            if (shippingMethodDialog.value) {
                // Store pickup methods are removed, so this dialog lists delivery methods only; a
                // null list becomes an empty one.
                val shippingMethods = availableShippingMethod?.filter {
                    it.isStorePickupMethod() == false
                } ?: listOf()
                // The first lambda handles dismissal, and the trailing lambda receives an index
                // into shippingMethods.
                ShippingMethodDialog(selectedShippingMethod, shippingMethods, {
                    shippingMethodDialog.value = false
                }) {
                    // The index refers to the filtered list passed in, not to
                    // availableShippingMethod, so both must come from the same filter. The dialog
                    // closes after the choice is forwarded.
                    onSelectShippingMethod(shippingMethods[it])
                    shippingMethodDialog.value = false
                }
            }

            if (paymentMethodDialog.value) {
                // Null lists are passed as empty. Three outcomes close the sheet: dismissal, a
                // non-null method, or a saved card, which goes to the view model instead of
                // onSelectPaymentMethod. Card form edits only call onSetCardFormData and leave the
                // sheet open.
                showPaymentMethodSheet(
                    items = availablePaymentMethod ?: listOf(),
                    savedCards = savedCreditCard ?: listOf(),
                    showSaveForLater = viewModel.isShowSavedCard,
                    selectedPaymentMethod = selectedPaymentMethod,
                    cardFormData = cardFormData,
                    onDismissRequest = {
                        paymentMethodDialog.value = false
                    },
                    onResult = {
                        if (it != null) {
                            // A null result is ignored and leaves the sheet open.
                            onSelectPaymentMethod(it)
                            paymentMethodDialog.value = false
                        }
                    },
                    onValidateCard = { viewModel.onSetCardFormData(it) },
                    onSavedCardResult = {
                        viewModel.onSetSelectedCreditCard(it)
                        paymentMethodDialog.value = false
                    }
                )
            }

            // This flag is read from the view model directly rather than through LiveData. Both
            // product lists are read from their LiveData's current value at composition, with null
            // treated as empty.
            if (viewModel.showCartMergePopup) {
                MergeCartDialog(
                    userCartProducts = viewModel.mergedAfterLoginProductItems.value ?: listOf(),
                    guestCartProducts = viewModel.preSavedGuestProducts.value ?: listOf(),
                    onDismissRequest = {
                        viewModel.onSetShowMergeCartPopup(false)
                    },
                    // "Continue checkout" stays here; "review cart" goes back to the cart.
                    onResult = { continueCheckout ->
                        if (!continueCheckout) onBack()
                    }
                )
            }

            // Each of the four prompt dialogs below picks an apply or a cancel form from cartTotal
            // every time it is drawn, so a new cartTotal arriving while a dialog is open can
            // switch its mode.
            if (rewardPointsDialog.value) {
                // Applied only when the reward point value is present and nonzero; a null value
                // lets the dialog offer to use points.
                val isCancelAction = cartTotal?.rewardPointValue != null && cartTotal?.rewardPointValue != 0.0
                // For example, a rewardPointValue of -5.0 gives the cancel form, while null or 0.0
                // gives the use form. In "($${...})" the first $ is a literal character and the
                // second opens the template, so the amount prints after a dollar sign.
                PromptDialog(
                    title = "REWARD POINTS",
                    message = if(isCancelAction) "Store credit have been applied" else "Available Reward Points: ${cartTotal?.magentoUser?.rewardPointBalanceText} ($${cartTotal?.magentoUser?.rewardCurrencyAmountText})",
                    buttonText = if(isCancelAction) "CANCEL REWARD POINTS" else "USE REWARD POINTS",
                    supportingText = if(isCancelAction) "Applied ${cartTotal?.rewardPointsTitle} ($${cartTotal?.rewardPointValueTextWithoutMinus})" else null,
                    onDismissRequest = {
                        rewardPointsDialog.value = false
                    },
                    onResult = {
                        if (it != null) {
                            // Any non-null result counts as confirmation, and the returned text is
                            // not used. Only the cancel state picks between clearRewardsPoint and
                            // applyRewardPoints.
                            if (isCancelAction) viewModel.clearRewardsPoint() else viewModel.applyRewardPoints()
                            rewardPointsDialog.value = false
                        }
                    },
                )
            }
            if (giftCardDialog.value) {
                // Applied means a non-null, nonzero giftCardsValue. In that state the placeholder
                // shows the first applied code, and isEnabled is false, so the field cannot be
                // edited.
                val isCancelAction = cartTotal?.giftCardsValue != null && cartTotal?.giftCardsValue != 0.0
                PromptDialog(
                    title = "GIFT CARD",
                    message = if (isCancelAction) "Gift Card have been applied" else null,
                    buttonText = if (isCancelAction) "CANCEL GIFT CARD" else "APPLY GIFT CARD",
                    supportingText = if (isCancelAction) "Amount applied: $" + cartTotal?.giftCardsValueText else null,
                    placeholder = if (isCancelAction) {
                        cartTotal?.giftCards?.getOrNull(0)?.code
                    } else {
                        "Enter the gift card code"
                    },
                    onDismissRequest = {
                        giftCardDialog.value = false
                    },
                    onResult = {
                        if (it != null) {
                            // Cancelling deletes the first code in cartTotal.giftCards and uses
                            // the dialog's returned text only when the cart lists no code.
                            // Applying sends the returned text as the code.
                            if (isCancelAction) viewModel.deleteGiftCard(cartTotal?.giftCards?.getOrNull(0)?.code ?: it) else viewModel.applyGiftCard(it)
                            giftCardDialog.value = false
                        }
                    },
                    isEnabled = !isCancelAction
                )
            }
            if (couponCodeDialog.value) {
                // Any null along this chain gives false through the elvis, so only a non-empty
                // couponCode puts the dialog in its cancel state.
                val isCancelAction = cartTotal?.couponCode?.isNullOrEmpty()?.not() ?: false
                PromptDialog(
                    title = "Coupon Code".uppercase(),
                    message = if(isCancelAction) "Coupon Code have been applied" else null,
                    buttonText = if(isCancelAction) "CANCEL Coupon Code".uppercase() else "APPLY Coupon Code".uppercase(),
                    supportingText = if(isCancelAction) "Amount applied: $" + (cartTotal?.couponCodeValueText ?: "0.0") else null,
                    placeholder = if(isCancelAction) cartTotal?.couponCode?:"" else "Enter a Coupon Code",
                    onDismissRequest = {
                        couponCodeDialog.value = false
                    },
                    onResult = {
                        if (it != null) {
                            // Removal calls the view model directly, while applying goes through
                            // the caller's onApplyCoupon with the entered text.
                            if (isCancelAction) {
                                viewModel.deletePromoCode()
                            } else {
                                onApplyCoupon(it)
                            }
                            couponCodeDialog.value = false
                        }
                    },
                    isEnabled = !isCancelAction
                )
            }
            if (storeCreditDialog.value) {
                // Same rule as for gift cards: a non-null, nonzero customerBalance means credit is
                // applied, and the dialog offers to remove it.
                val isCancelAction = cartTotal?.customerBalance != null && cartTotal?.customerBalance != 0.0
                PromptDialog(
                    title = "STORE CREDIT",
                    message = if(isCancelAction) "Store credit have been applied" else "$${cartTotal?.magentoUser?.storeCreditText} Store credit available",
                    buttonText = if(isCancelAction) "CANCEL STORE CREDIT" else "USE STORE CREDIT",
                    supportingText = if(isCancelAction) "Amount applied: $" + cartTotal?.customerBalanceTextWithNoMinus else null,
                    onDismissRequest = {
                        storeCreditDialog.value = false
                    },
                    onResult = {
                        if (it != null) {
                            // As with reward points, the returned value only signals confirmation;
                            // no amount is taken from it.
                            if (isCancelAction) viewModel.clearStorePoint() else viewModel.applyStoreCredit()
                            storeCreditDialog.value = false
                        }
                    },
                )
            }

            // Any error object is shown through toString. Nothing here clears it, so it stays on
            // screen until the view model emits null.
            errorMessage?.let { message ->
                CheckoutUIErrorMessage(
                    errorText = message.toString()
                )
            }

            // takeIf passes the list on only when it is non-null and non-empty, so an empty CMS
            // list draws nothing.
            blockTopListItem
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    CMSBlockList(
                        modifier = Modifier.fillMaxWidth(),
                        items = it,
                        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                        cmsPageInterface = cmsPageInterface
                    )
                }

            // Orders with only virtual products skip guest sign-in and every delivery choice.
            if (!viewModel.isVirtualProductOnly) {
                // A fastCartType equal to 1 hides the guest sign-in button. Any other value,
                // including a null cartTotal, keeps the button.
                val isFastCart = cartTotal?.fastCartType == 1
                // The email field shows viewModel.emailForGuest and sends each edit to
                // onSetEmailForGuest, so the view model holds the typed text.
                if (!isLoggedIn) {
                    CheckoutUIGuestSignIn(
                        modifier = Modifier,
                        onEmailChange = {
                            viewModel.onSetEmailForGuest(it)
                        },
                        enteredEmail = viewModel.emailForGuest,
                        onSignIn = onSignIn,
                        hideSignInButton = isFastCart
                    )

                    CheckoutUIDivider(ratio = 10.dp)
                }
                // Only this appInternalName gets the delivery/pickup toggle. Other apps keep
                // whatever selectedShippingType the view model already holds.
                if(uiConfig.appInternalName == "Seldetra") {
                    CheckoutUIShippingSelector(
                        modifier = Modifier,
                        onShippingTypeChange = {
                            viewModel.onSelectShippingType(it)
                        },
                        selectedShippingType = viewModel.selectedShippingType
                    )
                }
                // The branch follows selectedShippingType, so switching the toggle swaps the
                // address and method rows for the pickup rows.
                when(viewModel.selectedShippingType) {
                    ShippingType.SHIPPING -> {
                        // onSelect forwards the current address, which is null until one is
                        // chosen.
                        CheckoutUIShippingAddress(
                            modifier = Modifier,
                            addressBookItem = shippingAddress,
                            onSelect = {
                                onSelectShippingAddress(shippingAddress)
                            })

                        CheckoutUIDivider()

                        // The method row appears only when at least one non-pickup method exists;
                        // a null list skips it too.
                        availableShippingMethod?.filter { !it.isStorePickupMethod() }.takeIf{!it.isNullOrEmpty()}?.let {
                            CheckoutUIShippingMethod(
                                modifier = Modifier,
                                shippingMethodItem = selectedShippingMethod,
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
                    // Three cases follow. With no pickup method, a notice is shown. If the first
                    // pickup method has a non-empty errorMessage, the same notice is shown with
                    // vertical padding. Otherwise the store row and the requirements button
                    // appear.
                    ShippingType.PICKUP -> {
                        val storePickupMethods = availableShippingMethod?.filter { it.isStorePickupMethod() } ?: listOf()
                        if (storePickupMethods.isEmpty()) {
                            CheckoutUIPickUpMethodNotAvailable(modifier = Modifier)
                        } else if (storePickupMethods.firstOrNull()?.errorMessage?.isNotEmpty() == true) {
                            CheckoutUIPickUpMethodNotAvailable(modifier = Modifier.padding(vertical = 8.dp))
                        } else {
                            // items is the chosen store and item the selected method. Tapping
                            // opens the full-screen pickup sheet, which is declared outside this
                            // column.
                            CheckoutUIPickUpMethod(
                                modifier = Modifier,
                                items = storeForPickUp,
                                item = selectedShippingMethod,
                                onSelect = {
                                    pickupMethodDialog.value = true
                                }
                            )
                            // The arguments are positional, so the fourth maps to isEnable and
                            // LabeledButton receives enabled = false here.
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

            // Drawn for every order, virtual-only ones included. The timer inside is shown or
            // hidden from the expedite method's data.
            CheckoutUIExpedite(
                modifier = Modifier,
                shippingMethod = expediteMethod,
            )

            // A 10.dp divider serves as a thick band between groups of sections, while the default
            // 1.dp one is a hairline.
            CheckoutUIDivider(ratio = 10.dp)

            CheckoutUIDivider()

            blockSunbitListItem.takeIf { it?.isNotEmpty() == true }?.let {
                CMSBlockList(
                    modifier = Modifier.fillMaxWidth(),
                    items = it,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cmsPageInterface = cmsPageInterface
                )
            }

            // When any FREE method exists, the whole payment block is skipped, including its
            // divider.
            if (!hasFreeMethodPayment) {
                // The payment row needs a non-empty method list, but the divider below is drawn
                // even when the list is empty.
                availablePaymentMethod.takeIf { !it.isNullOrEmpty() }?.let {
                    CheckoutUIPaymentMethod(
                        modifier = Modifier,
                        item = selectedPaymentMethod,
                        dto = selectedCreditCard,
                        data = cardFormData,
                        onSelect = {
                            paymentMethodDialog.value = true
                        }
                    )
                }
                CheckoutUIDivider()
            }

            if (!viewModel.isVirtualProductOnly) {
                // The checkbox shows viewModel.useBillingAsShipping. Tapping it only calls
                // onSelectShippingAndBillingSame, which is expected to change that value.
                CheckoutUIAddressCheckbox(
                    text = "My billing and shipping address are the same",
                    isChecked = viewModel.useBillingAsShipping,
                    onClick = {
                        onSelectShippingAndBillingSame()
                    }
                )

                CheckoutUIDivider()
            }

            // The billing address card is shown for every order, virtual-only ones included.
            CheckoutUIBillingAddress(
                modifier = Modifier,
                billingAddress = billingAddress,
                onSelect = {
                    onSelectBillingAddress()
                }
            )
            CheckoutUIDivider(ratio = 10.dp)

            // Shown only when the cart reports earn data and neither app flag is set.
            if(cartTotal?.rewardsEarn != null && !K_Dalvomex && !K_Indice) {
                CheckoutUIRewardsMessages(Modifier, cartTotal?.rewardsEarn, cartTotal?.magentoUser)
            }

            // This hairline is drawn whether or not the rewards messages above appear.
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

            // Each of the next three cards only raises its dialog flag. The dialogs above read
            // cartTotal to decide between apply and cancel.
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

            CheckoutUIDivider(ratio = 10.dp)

            // A null product list draws only the header.
            CheckoutUIProducts(
                products = productItems,
                onOpenProduct = onOpenProduct
            )

            CheckoutUIDivider(ratio = 10.dp)

            // isNewLetterSubscribe is read from the view model on each recomposition. A null
            // newsletter config makes the composable draw nothing.
            CheckoutUINewsletter(
                isSubscribed = viewModel.isNewLetterSubscribe,
                checkout = newsLetterConfig,
                listener = clickableHtmlTextViewListener,
                onCheckSubscribeToNewsletter = onCheckSubscribeToNewsletter
            )

            CheckoutUIDivider()

            // The totals, the Place Order button and the agreement text appear only once cartTotal
            // is known.
            cartTotal?.let {
                CheckoutUIPlaceOrder(
                    modifier = Modifier,
                    htmlListener = clickableHtmlTextViewListener,
                    cartTotal = it,
                    orderAgreement = viewModel.orderAgreement,
                    onPlaceOrder = onPlaceOrder,
                    isLoading = isLoading == true,
                    isDisabled = !isValidCheckoutData
                )
            }
        }

        // Declared in the Box rather than in the column, so the sheet fills the whole screen over
        // the page instead of scrolling with it.
        if (pickupMethodDialog.value) {
            androidx.compose.material3.Surface(Modifier.fillMaxSize(), color = androidx.compose.material3.MaterialTheme.colorScheme.surface) {
                // Receives the pickup methods, the store list from storeLocatorData, the current
                // method and a fresh list state. The positional lambda after them closes the
                // sheet.
                ShippingMethodSheetContent(
                    availableShippingMethod?.filter { it.isStorePickupMethod() } ?: listOf(),
                    storeLocatorData?.storeLocators,
                    selectedShippingMethod,
                    rememberLazyListState(),
                    {
                        pickupMethodDialog.value = false
                    },
                    onSeeRequirements
                ) { shippingMethod, store ->
                    store?.let { onSelectPickupMethod(shippingMethod, it) }
                    pickupMethodDialog.value = false
                }
            }
        }

        // Dim the screen while the guest cart is merged into the user's cart
        if (viewModel.cartMeringInProcess) {
            // The semi-transparent box covers the whole page and centres a spinner over it while
            // the flag is true.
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

/**
 * Card with a bold heading and the billing address text; the whole card is clickable through
 * onSelect. A null address leaves the body empty, and a present one is rendered by
 * getBillingAddressText with includeFax = true.
 */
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

/**
 * Card showing the reward-point state with an outlined button. The card and the button both call
 * onSelect, so either one opens the same dialog.
 */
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
                // Three texts are possible. A non-null rewardPointValue shows the applied title
                // and amount. Otherwise, a balance of exactly 0.0 shows the no-points message, and
                // anything else shows the balance. Inside the first branch cartTotal needs no ?.
                // because the non-null result of cartTotal?.rewardPointValue lets Kotlin
                // smart-cast it.
                Text(
                    text = if (cartTotal?.rewardPointValue != null) {
                        "${cartTotal.rewardPointsTitle} ($${cartTotal.rewardPointValueTextWithoutMinus})"
                    } else if (cartTotal?.magentoUser?.rewardPointBalance == 0.0) {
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
                        // The label depends only on whether rewardPointValue is non-null.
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

/**
 * Clickable card whose body shows the applied amount when a gift card value is present, and
 * redemption help otherwise.
 */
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
                // giftCardsValue?.let { it != 0.0 } == true is false for both null and 0.0, so
                // only a real amount shows as applied.
                Text(
                    text = if (cartTotal?.giftCardsValue?.let { it != 0.0 } == true) {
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

/**
 * Clickable card with fixed text. It does not read cartTotal, so the applied coupon is visible
 * only inside the coupon dialog.
 */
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

/**
 * Same layout as the reward points card: the text has three states, and an outlined button repeats
 * the card's click.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutUIStoreCredit(
    modifier: Modifier = Modifier,
    cartTotal: CartTotal?,
    onSelect: () -> Unit
) {
    // In the first text branch cartTotal is used without ?. because reaching a non-null
    // customerBalance through it lets Kotlin smart-cast it.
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
                // A nonzero balance is shown here as applied.
                Text(
                    text = if (cartTotal?.customerBalance?.let { it != 0.0 } == true) {
                        "Amount applied: $${cartTotal.customerBalanceTextWithNoMinus}"
                    } else if (cartTotal?.magentoUser?.storeCredit == 0.0) {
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
                        // The label uses the same check as the text above, and the button
                        // runs the card's onSelect.
                        Text(
                            text = if (cartTotal?.customerBalance?.let { it != 0.0 } == true) {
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

/**
 * Header plus one row per product; forEach on a null list does nothing.
 */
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
        products?.forEach {
            CheckoutUIProductItem(
                product = it,
                onOpenProduct = onOpenProduct
            )
        }
    }
}

/**
 * Maps a CartProductItem onto CheckoutUIProduct and replaces nulls: empty strings for image, brand
 * and name, and quantity 1. The price becomes a dollar sign followed by subTotal, or a bare dollar
 * sign when subTotal is null. showStockStatus is false, so the stock texts are never drawn, and no
 * label is passed, so no badge appears.
 */
@Composable
private fun CheckoutUIProductItem(
    product: CartProductItem,
    onOpenProduct: (CartProductItem) -> Unit
) {
    // The whole padded row opens the product through onOpenProduct.
    CheckoutUIProduct(
        Modifier.padding(horizontal = 8.dp).clickable { onOpenProduct(product) },
        product.productImage ?: "", product.brandName ?: "", product.productName ?: "", product.sizeValue,
        product.qty ?: 1, "$${product.subTotal ?: ""}", product.sizeInStock, false, "In Stock", "Out of Stock"
    )
}

/**
 * Preview with three items that set only productName, so each row shows the fallback values from
 * CheckoutUIProductItem.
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

/**
 * Full-width wrapper around LabeledButton. Modifiers apply from the outside in, so the 80.dp
 * height includes the 16.dp vertical padding added after it. That leaves 48.dp for the button and
 * a 12.dp inset on each side; isLoading is always false here.
 */
@Composable
fun CheckoutUIButton(
    modifier: Modifier = Modifier,
    title: String,
    onSelect: () -> Unit,
    isEnable : Boolean=true,
) {
    isSystemInDarkTheme()
    LabeledButton(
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


/**
 * Hosts an inflated platform layout whose timer view is updated from the expedite shipping method.
 * timerView holds the view taken from the binding so that the LaunchedEffect can reach it outside
 * the AndroidViewBinding callbacks.
 */
@Composable
fun CheckoutUIExpedite(modifier: Modifier = Modifier, shippingMethod: ShippingMethodItem?) {
    // Kept in remembered state. It is null before the binding's first update and after disposal.
    var timerView by remember { mutableStateOf<ExpeditedShippingTimerView?>(null) }
    // When this composable leaves, the stored view reference is dropped.
    // The timer is then skipped until update stores it again.
    DisposableEffect(Unit) {
        onDispose {
            timerView = null
        }
    }
    // Shows the timer only for shipping methods that support expedited shipping
    LaunchedEffect(key1 = shippingMethod) {

        // The effect reruns only when shippingMethod changes, not when timerView is stored.
        if (timerView != null) {
            // expeditedShippingUse decides visibility. Non-null shows the timer filled from every
            // expedited field of the method; null sets GONE, so the view takes no space.
            if (shippingMethod?.expeditedShippingUse != null) {

                timerView?.visibility = View.VISIBLE
                // shippingMethod is a function parameter, so after the non-null check on its
                // expeditedShippingUse it is smart-cast and read without ?.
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
        // factory inflates the layout once. update runs after that and on recompositions, storing
        // productReleaseTimer for the effect above.
        AndroidViewBinding(
            factory = BaseCartExpeditedShippingBinding::inflate,
            modifier = Modifier,
            update = {
                timerView = productReleaseTimer
            }
        )
    }
}

/**
 * Horizontal line whose thickness is ratio and whose color is chosen from the system dark-theme
 * setting.
 */
@Composable
fun CheckoutUIDivider(modifier: Modifier = Modifier, ratio: Dp = 1.dp) {

    HorizontalDivider(
        modifier = modifier,
        thickness = ratio,
        color = if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color(0xFFE2E2E2),
    )
}

/**
 * Full-width error text with fixed padding and color; the line height equals the 13.sp font size.
 */
@Composable
fun CheckoutUIErrorMessage(modifier: Modifier = Modifier, errorText: String) {

    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 10.dp),
        text = errorText,
        fontSize = 13.sp,
        color = Color(0xFFE31837),
        lineHeight = 13.sp,
    )
}

/**
 * The checkbox ignores the new checked value and only calls onClick, so what it shows is whatever
 * isChecked the caller passes next. The text beside it is not clickable.
 */
@Composable
fun CheckoutUIAddressCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean = false,
    onClick : () -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Checkbox(checked = isChecked, onCheckedChange = { onClick() })
        Text(text = text, fontSize = 14.sp)
    }
}

/**
 * Guest email field with an optional sign-in button under an "or" separator. The field is
 * controlled: it shows enteredEmail and hands each edit to onEmailChange, so the caller must feed
 * the new text back or typing has no visible effect.
 */
@Composable
fun CheckoutUIGuestSignIn(
    modifier: Modifier = Modifier,
    onEmailChange: (String) -> Unit,
    enteredEmail: String,
    onSignIn : () -> Unit,
    hideSignInButton : Boolean? = null
) {
    
    // Text color follows the system dark-theme setting, not the app theme.
    val textColor = if(isSystemInDarkTheme()) Color.White else Color.Black

    Column (
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(text = "Continue as guest", fontSize = 16.sp, color = textColor, lineHeight = 16.sp)


        androidx.compose.material.OutlinedTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {}),
            label = { Text("Enter your email") },
            value = enteredEmail,
            onValueChange =  onEmailChange,
            singleLine = true)

        // Only true hides the button; null, the default, and false show it.
        if(hideSignInButton != true){
            OrSeparatorRow(modifier = Modifier.padding(top = 5.dp))

            // Same modifier order as CheckoutUIButton: 80.dp total height with 16.dp vertical
            // padding inside it, but no side inset.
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

/**
 * Draws the newsletter opt-in only for a non-null config whose isEnabled is exactly true; a null
 * or false value draws nothing.
 */
@Composable
fun CheckoutUINewsletter(
    modifier: Modifier = Modifier,
    isSubscribed : Boolean,
    checkout : RCNewsletterCheckout? = null,
    listener: ClickableHtmlTextViewListener,
    onCheckSubscribeToNewsletter: (Boolean) -> Unit
) {

    if(checkout == null){
        return
    }

    // checkout.text falls back to a default label. The link is shown only for a non-empty
    // bottomText, which also becomes the link text, and it opens in an external browser.
    if(checkout.isEnabled == true){
        // Mailing list opt in checkbox with link text
        CheckboxWithLinkRow(
            modifier = modifier
                .padding(bottom = 10.dp)
                .padding(horizontal = 5.dp),
            text = checkout.text ?: "Newsletter subscription",
            checked = isSubscribed,
            onCheckedChange = onCheckSubscribeToNewsletter,
            linkText = checkout.bottomText ?: "",
            showLink = !checkout.bottomText.isNullOrEmpty(),
            onOpenLink = { listener.openUrlInExternalBrowser(it) }
        )
    }
}


/**
 * Picks the subtitle for the payment row and passes it to CheckoutUITitleSubtitle. A selected
 * method takes priority over a saved card; with neither, the row asks the user to pick a method.
 */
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
        item != null -> {
            // Card details typed into the form are shown only when the method type is UNKNOWN and
            // form data exists. Every other method shows its canonical type name.
            if (item.type == ExtendPaymentMethodType.UNKNOWN && data != null) {
                val cardNumber = data.cardNumber
                // A null or empty card number falls back to the type name instead of a masked
                // number.
                if ((cardNumber?.length ?: 0) > 0) {
                    // CardType.forCardNumber works out the card network from the digits. Any type
                    // not listed below, including an unrecognised number, is shown as Card.
                    val cardType = CardType.forCardNumber(data.cardNumber)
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
                    // takeLast returns the whole string when it is shorter than 4, so a 16-digit
                    // number shows its final 4 digits and a 3-digit entry shows all 3. The !!
                    // holds because the length check above already required a non-null number.
                    val last4 = cardNumber!!.takeLast(minOf(4, cardNumber.length))
                    "$brand •••• •••• •••• $last4"
                } else {
                    item.type?.getCanonicalName() ?: ""
                }
            } else {
                item.type?.getCanonicalName() ?: ""
            }
        }
        // The saved card text is built from config.details type and maskedCC, each replaced by an
        // empty string when null. With no details it reads Saved Card.
        dto != null -> {
            val prefix = dto.config?.details?.let { details ->
                "${details.type.orEmpty()} •••• •••• •••• ${details.maskedCC.orEmpty()}"
            } ?: "Saved Card"
            prefix
        }
        else -> "Select Payment Method"
    }

    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Payment Method",
        subtitle = name,
        image = R.drawable.ic_storecredit,
        onSelect = onSelect,
    )
}

/**
 * Builds the pickup row from the selected store and shipping method. Only with both present does
 * it show the carrier title and price, then the store name, address and phone. For example, title
 * T, amount 0.00 and store S give "T $0.00", a blank line, "S", then "address, phone". Otherwise
 * the row prompts the user to select a store.
 */
@Composable
fun CheckoutUIPickUpMethod(
    modifier: Modifier = Modifier,
    items: StoreLocatorItems?,
    item: ShippingMethodItem?,
    onSelect: () -> Unit,
    isSelected: Boolean = false
) {
    // A null method or amount string gives $0.00.
    val price = "$" + (item?.getAmountString() ?: "0.00")

    /** Store Info */
    val subtitle = if (items != null && item != null) {
        // orEmpty on each field keeps a missing value from printing as null; trim removes
        // surrounding spaces from the store fields.
        val pickUpFromTitle = item.carrierTitle.orEmpty()
        val storeName = items.storeName?.trim().orEmpty()
        val address = items.address?.trim().orEmpty()
        val phoneNumber = items.phone?.trim().orEmpty()
        "$pickUpFromTitle $price\n\n$storeName\n$address, $phoneNumber"
    } else {
        "Select store"
    }

    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Pickup In-Store",
        subtitle = subtitle,
        image = R.drawable.ic_store_locator,
        onSelect = onSelect,
    )
}

/**
 * Shows a fixed notice that a cart product cannot be picked up in store.
 */
@Composable
fun CheckoutUIPickUpMethodNotAvailable(modifier: Modifier = Modifier) {
    Box(
        modifier.fillMaxWidth()
            .background(Color(0xFFFEEDD1), RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Text and colors are fixed; callers change only the outer modifier.
        Text("Product in cart not available for store pickup", fontSize = 14.sp, color = Color(0xFF7B532A))
    }
}

/**
 * Shows the order total, a "Place Order" button and agreement text whose links open in an external
 * browser.
 */
@Composable
fun CheckoutUIPlaceOrder(
    modifier: Modifier = Modifier,
    htmlListener: ClickableHtmlTextViewListener,
    cartTotal: CartTotal,
    orderAgreement: String,
    onPlaceOrder: () -> Unit,
    isLoading: Boolean = false,
    isDisabled: Boolean,
) {
    // The totals view, the button and the agreement text stack in this order.
    Column(modifier) {
        // Receives the non-null cartTotal unwrapped by the let in CheckoutPage.
        BaseOrderTotalViewCompose(cartTotal, Modifier.fillMaxWidth())
        // The button's 70.dp height includes its 10.dp top padding. It is disabled while
        // isDisabled is true and shows its loading state while isLoading is true.
        LabeledButton(
            modifier = Modifier.height(70.dp).fillMaxWidth().padding(top = 10.dp).padding(horizontal = 15.dp),
            text = "Place Order",
            onClick = onPlaceOrder,
            isLoading = isLoading,
            enabled = !isDisabled,
        )
        val primaryColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
        // orderAgreement is rendered as simple HTML. Links get the underlined span style and open
        // in an external browser through the listener; the rest of the text uses the centred text
        // style.
        SimpleHtmlCompose(
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 10.dp),
            text = orderAgreement,
            style = SpanStyle(primaryColor, 14.sp, FontWeight.Normal, FontStyle.Normal, fontFamily = appFontFamily, textDecoration = TextDecoration.Underline),
            textStyle = TextStyle.Default.copy(
                color = primaryColor, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily,
                textAlign = TextAlign.Center, lineHeight = 14.sp
            ),
            onLinkClicked = { url -> htmlListener.openUrlInExternalBrowser(url) }
        )
    }
}

@Preview
@Composable
fun CheckoutUIPreview() {
    AppTheme(false, ComposableSingletonsCheckoutUIKt.emptyColumn)
}

/**
 * Draws one checkout line: an image with an optional label badge, then brand, name, size/quantity
 * and stock text in a weighted column, then the price.
 */
@Composable
fun CheckoutUIProduct(
    modifier: Modifier = Modifier,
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
    label: String? = null,
) {
    // Colors follow the system dark-theme setting rather than the app theme.
    val isDark = isSystemInDarkTheme()
    val secondaryColor = Color(if (isDark) 0xFFE5E5EA else 0xFF878787)
    val textColor = if (isDark) Color.White else Color.Black
    // The row is at least 80.dp tall, matching the image, and the image, text column and price are
    // centred vertically.
    Row(
        modifier.fillMaxWidth().heightIn(min = 80.dp).padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Product image with an optional label on top of it
        Box {
            // Coil loads imageUrl into an 80.dp square with rounded corners and shows a light gray
            // placeholder while loading. ContentScale.Fit keeps the whole image visible.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = null,
                modifier = Modifier.size(80.dp).background(Color.White, RoundedCornerShape(8.dp)).clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(Color.LightGray),
                contentScale = ContentScale.Fit
            )
            // The badge is drawn only for a non-null, non-empty label.
            if (!label.isNullOrEmpty()) {
                // The badge is 48.dp wide and shifted 10.dp right and 5.dp up from the image's
                // top-end corner, so it overlaps the image edge.
                Text(
                    label,
                    Modifier.align(Alignment.TopEnd).offset(10.dp, (-5).dp).width(48.dp)
                        .background(Color.Black, RoundedCornerShape(8.dp)).padding(horizontal = 4.dp, vertical = 2.dp),
                    fontSize = 10.sp, color = Color.White, textAlign = TextAlign.Center
                )
            }
        }
        // Brand, name, size/quantity and stock status
        Column(Modifier.padding(start = 16.dp).weight(1f)) {
            // The weighted column takes the width left after the image and price, so long names
            // wrap instead of pushing the price out of the row.
            Text(brand, fontSize = 14.sp, color = textColor, lineHeight = 14.sp)
            Text(productName, fontSize = 14.sp, color = textColor, lineHeight = 14.sp)
            // The size part is skipped for a null, empty or "-" size. Size M with quantity 2 reads
            // "Size: M | Qty: 2", while "-" gives just "Qty: 2".
            Text(
                (if (!size.isNullOrEmpty() && size != "-") "Size: $size | " else "") + "Qty: " + quantity,
                fontSize = 13.sp, color = secondaryColor, lineHeight = 13.sp
            )
            // A null isInStock shows no stock line even with showStockStatus set.
            if (showStockStatus && isInStock != null) {
                // In-stock text uses the theme's primary color, and out-of-stock text uses its
                // error color.
                Text(
                    if (isInStock) textInStock else textOutStock, fontSize = 13.sp, lineHeight = 13.sp,
                    color = if (isInStock) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.material3.MaterialTheme.colorScheme.error
                )
            }
        }
        // Price
        Box(Modifier.padding(start = 8.dp)) {
            // The price string is shown as given; CheckoutUIProductItem has already added the
            // dollar sign.
            Text(price, fontSize = 16.sp, color = textColor, lineHeight = 16.sp)
        }
    }
}

/**
 * Wraps CartRewardsEarn with 10.dp vertical padding.
 */
@Composable
fun CheckoutUIRewardsMessages(
    modifier: Modifier = Modifier,
    rewardsEarn: RewardsEarn?,
    magentoUser: MagentoUser?,
) {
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
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping Address *",
        subtitle = text.trim(),
        image = R.drawable.icon_shipping,
        onSelect = onSelect,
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
    // The subtitle is the method title, then a space and a dollar sign with getAmountString() when
    // an amount exists. With no title the price stands alone without the space, and with neither
    // the string is empty.
    if (shippingMethodItem != null) {
        text = buildString {
            var isNotNullHere = false
            if (shippingMethodItem.methodTitle != null) {
                isNotNullHere = true
                append(shippingMethodItem.methodTitle)
            }
            if (shippingMethodItem.amount != null) {
                if (isNotNullHere)
                    // ${"$"} is a template that yields a literal dollar sign, placed before the
                    // formatted amount.
                    append(" ${"$"}${(shippingMethodItem.getAmountString())}")
                else
                    append("${"$"}${(shippingMethodItem.getAmountString())}")
            }
        }
    }
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping method",
        subtitle = text.trim(),
        image = R.drawable.ic_shipping,
        onSelect = onSelect,
    )
}

/**
 * Two-segment toggle between delivery and pickup that converts between display labels and
 * ShippingType in both directions.
 */
@Composable
fun CheckoutUIShippingSelector(
    modifier: Modifier = Modifier,
    onShippingTypeChange: (ShippingType) -> Unit,
    selectedShippingType: ShippingType,
) {
    val standardDelivery = "Standard Delivery"
    val freeStorePickup = "Free Store Pickup"
    // Remembered with no keys, so the list is built once; it holds only the two constant labels.
    val options = remember { listOf(standardDelivery, freeStorePickup) }
    // An exhaustive when over both ShippingType values gives the label to highlight.
    val selectedValue = when (selectedShippingType) {
        ShippingType.SHIPPING -> standardDelivery
        ShippingType.PICKUP -> freeStorePickup
    }
    Column(modifier = modifier) {
        // Maps the selected option label back to its shipping type
        val onValueChange = remember(onShippingTypeChange) {
            { option: String ->
                when (option) {
                    // A label other than the two known ones is ignored.
                    standardDelivery -> onShippingTypeChange(ShippingType.SHIPPING)
                    freeStorePickup -> onShippingTypeChange(ShippingType.PICKUP)
                }
            }
        }
        // SegmentedControl receives the labels themselves and reports the tapped label back
        // through onValueChange.
        SegmentedControl(
            segments = options,
            selectedSegment = selectedValue,
            onSegmentSelected = onValueChange,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 6.dp)
                .background(androidx.compose.material3.MaterialTheme.colorScheme.surface, RectangleShape),
            content = { option, _ -> Text(text = option) },
        )
    }
}

/**
 * Single-line title row.
 */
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
        Text(
            text = title,
            fontSize = 15.sp,
            color = textColor,
            lineHeight = 15.sp,
        )
    }
}

/**
 * Shared row for checkout sections: an optional icon, a small title over a larger subtitle, and a
 * chevron, with an optional warning line under the row. isDisabled turns off the row's click, and
 * only the row is clickable, not the warning text.
 */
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
    val firstTextColor = if (isDarkTheme) Color(0xFFE5E5EA) else Color.Black
    val secondTextColor = if (isDarkTheme) Color.White else Color.Black
    val imageTint = if (isDarkTheme) Color.White else Color.Black
    val chevronTint = if (isDarkTheme) Color.White else Color(0xFF727272)
    val warningColor = Color(0xFFE31837)

    Column(modifier = modifier) {
        // The padding comes after clickable, so the 10.dp padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isDisabled, onClick = onSelect)
                .padding(10.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null image leaves the icon out, so the text column starts at the row's left
            // padding.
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

            // weight(1f) gives the texts the width left after the icon and chevron, so a long
            // subtitle wraps instead of pushing the chevron off.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
            ) {
                Text(
                    text = title,
                    fontSize = 13.sp,
                    color = firstTextColor,
                    lineHeight = 13.sp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    fontSize = 15.sp,
                    color = secondTextColor,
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
        // The warning shows for any non-null string, an empty one included, indented 22.dp with
        // bottom padding.
        if (warningMessage != null) {
            Text(
                modifier = Modifier.padding(start = 22.dp, bottom = 10.dp),
                text = warningMessage,
                fontSize = 13.sp,
                color = warningColor,
                lineHeight = 13.sp,
            )
        }
    }
}
