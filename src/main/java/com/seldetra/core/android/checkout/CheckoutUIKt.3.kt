package com.seldetra.core.android.checkout

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braintreepayments.cardform.utils.CardType
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import components.BaseText
import components.CheckboxWithLinkRow
import components.LabeledButton
import components.OrSeparatorRow
import inputs.LabeledTextField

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
