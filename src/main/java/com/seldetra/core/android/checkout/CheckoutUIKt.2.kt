package com.seldetra.core.android.checkout

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding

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
fun CheckoutUIBillingAddress(
    modifier: Modifier = Modifier,
    item: AddressBookItem?,
    onSelect: () -> Unit,
    isChecked: Boolean = false,
) {
    CheckoutUITitleSubtitle(
        modifier,
        "Billing Address *",
        (if (item == null) {
            "Select Billing Address"
        } else {
            // The name line appears only when firstName is set; lastName alone is dropped. Each
            // later part keeps its trailing ", " or space, so firstName "A", lastName "B",
            // addressLine1 "1 Main", city "X", regionName "CA", zip "90001" gives "A B\n1 Main, X,
            // \nCA 90001".
            buildString {
                if (!item.firstName.isNullOrEmpty()) {
                    this.append(item.firstName)
                    if (!item.lastName.isNullOrEmpty()) {
                        append(" ${item.lastName}")
                    }
                }
                // This newline is added even when there is no name. The trim() after the block
                // removes the resulting leading newlines, and an item with every field empty
                // becomes "".
                append('\n')
                if (!item.addressLine1.isNullOrEmpty()) {
                    this.append(item.addressLine1)
                    append(", ")
                }
                if (!item.addressLine2.isNullOrEmpty()) {
                    this.append(item.addressLine2)
                    append(", ")
                }
                if (!item.city.isNullOrEmpty()) {
                    this.append(item.city)
                    append(", ")
                }
                append('\n')
                if (!item.regionName.isNullOrEmpty()) {
                    this.append(item.regionName)
                    append(" ")
                }

                if (!item.zip.isNullOrEmpty()) {
                    this.append(item.zip)
                }
            }
        }).trim(),
        R.drawable.icon_billing,
        onSelect,
        isChecked,
    )
}

@Composable
fun CheckoutUIGiftCard(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    cartTotal: CartTotal?,
    isChecked: Boolean = false,
) {
    CheckoutUITitleSubtitle(
        modifier,
        "Gift Card",
        if (cartTotal?.giftCardsValue != null && !cartTotal.giftCardsValue.equals(cartTotal.giftCardsValue)) {
            "Gift Card have been applied"
        } else {
            "Apply Gift Card"
        },
        R.drawable.icon_checkout_gift_white,
        onSelect,
        isChecked,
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
