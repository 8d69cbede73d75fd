package com.seldetra.core.android.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.CartRewardsEarn
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser

@Composable
fun CheckoutUIProducts(
    products: List<CartProductItem>?,
    isLoading: Boolean = false,
    availableForPickUp: String? = "In Stock",
    notAvailableForPickUp: String? = "Out of Stock",
    onOpenProduct: (CartProductItem) -> Unit,
    isForProfile: Boolean = false,
) {
    // A null or empty list renders nothing, not even the title.
    if (products.isNullOrEmpty().not()) {
        CheckoutUITitle(title = "${products?.size} Items in Cart")
        // Missing text fields become empty strings, and a missing qty is shown as 1.
        products?.forEach { product ->
            CheckoutUIProduct(
                modifier = Modifier.padding(horizontal = 12.dp),
                imageURL = product.productImage ?: "",
                title = product.productName ?: "",
                subTitle1 = product.brandName ?: "",
                subTitle2 = product.sizeValue,
                quantity = product.qty?.toInt() ?: 1,
                price = "$" + (product.subTotal),
                isDeliveryAvailable = product.availableForPickUp,
                availableForPickUp = availableForPickUp,
                notAvailableForPickUp = notAvailableForPickUp,
                isLoading = isLoading,
            )
        }
    }
}

@Composable
fun CheckoutUIPromoCode(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    total: CartTotal?,
    isLoading: Boolean = false,
) {
    // Shows the applied coupon only when couponCode is non-null and non-empty; a missing value
    // text shows as "($0.0)".
    val text = if (total?.couponCode?.isEmpty() == false) {
        "Applied ${total.couponCode} ($${total.couponCodeValueText ?: "0.0"})"
    } else "Apply Coupon Code"
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Coupon Code",
        subtitle1 = text,
        resID = R.drawable.icon_checkout_coupon_white,
        onClick = onSelect,
        isLoading = isLoading,
    )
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
fun CheckoutUIRewardsPoint(
    modifier: Modifier = Modifier,
    total: CartTotal?,
    onSelect: () -> Unit,
    isLoading: Boolean = false,
) {
    // Hidden when reward data is missing, or when the user has no reward currency and no points are applied
    val rewardsAreNotApplied =
        total?.magentoUser == null ||
                total.magentoUser?.rewardPointBalance == null ||
                total.magentoUser?.rewardCurrencyAmount == null ||
                total.rewardPointValue == null ||
                (total.magentoUser?.rewardCurrencyAmount?.toDouble() ?: 0.0 <= 0.0 &&
                        total.rewardPointValue == 0.0)

    if (rewardsAreNotApplied) {
        return
    }

    val title = if (total?.rewardPointValue != 0.0)
        "Reward Points"
    else
        "Reward Points"
    // With points applied this shows the applied title and value; otherwise it shows the balance
    // that can still be used.
    val subTitle =
        if (total?.rewardPointValue != 0.0)
            "Applied ${total?.rewardPointsTitle} ($${total?.rewardPointValueTextWithoutMinus})"
        else
            "${total?.magentoUser?.rewardPointBalanceText} Available ($${total?.magentoUser?.rewardCurrencyAmountText})"

    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = title,
        subtitle1 = subTitle,
        resID = R.drawable.icon_checkout_rewards,
        onClick = onSelect,
        isLoading = isLoading,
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
