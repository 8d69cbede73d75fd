package com.seldetra.core.android.checkout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.cart.model.CartTotal
import app.checkout.SegmentedControl
import ui.LabelTextX
import ui.TextX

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
                .background(MaterialTheme.colorScheme.surface, RectangleShape),
            itemContent = { option -> Text(text = option) },
        )
    }
}

@Composable
fun CheckoutUIStoreCredit(
    modifier: Modifier = Modifier,
    data: CartTotal?,
    onSelect: () -> Unit,
    outOfStock: Boolean = false,
) {
    // A null total, or a user without both values, renders nothing at all.
    if (data != null) {
        val user = data.magentoUser
        // Shown only when both values are known and at least one of them is non-zero
        if (user != null && user.storeCredit != null && data.customerBalance != null &&
            (user.storeCredit != 0.0 || data.customerBalance != 0.0)
        ) {
            // An applied balance takes precedence. For example, customerBalance 0.0 with
            // storeCredit 25.0 shows the "Available" text instead.
            val secondText = if (data.customerBalance != null && data.customerBalance != 0.0)
                "Applied Store Credit ($${data.customerBalanceTextWithNoMinus})"
            else
                "Available Store Credit ($${data.magentoUser?.storeCreditText})"

            CheckoutUITitleSubtitle(
                modifier = modifier,
                title = "Store Credits",
                subtitle = secondText,
                image = R.drawable.icon_checkout_wallet,
                onSelect = onSelect,
                isDisabled = outOfStock,
            )
        }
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
