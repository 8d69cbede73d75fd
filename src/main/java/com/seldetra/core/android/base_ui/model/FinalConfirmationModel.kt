/*
 * Holds what an order's final confirmation shows: order identifiers, money totals, addresses,
 * contact details, review state and the purchased items. Each money amount is stored twice, as
 * display text and as a Double. The SeldetraOrderTotalViewData overrides return those pairs, so
 * code that reads the interface sees these fields without knowing their names here. Every field is
 * a nullable var with a default, so an instance can start empty and be filled in step by step.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.networks.magento.model.product.DataLayer

/**
 * Defaults are not uniform. Most text fields start as empty strings. The discount, balance, reward
 * and gift card texts and every Double amount start as null. incrementId starts as "0" and
 * reviewStars as 5.
 */
data class FinalConfirmationModel(
    var needShowThanks: Boolean? = false,
    var entityId: Int? = null,
    var customerEmail: String? = null,
    var reviewStars: Int? = 5,
    var reviewText: String? = "",
    var reviewSubmitted: Boolean? = false,
    var productItems: List<CartProductItem>? = null,
    var _orderNumber: String? = "",
    var _orderDate: String? = "",
    var subTotal: String? = "",
    var shippingAndHandling: String? = "",
    var tax: String? = "",
    var total: String? = "",
    var _baseDiscountText: String? = null,
    var customerBalance: String? = null,
    var rewardPointText: String? = null,
    var giftCardsText: String? = null,
    var subTotalValue: Double? = null,
    var shippingAndHandlingValue: Double? = null,
    var taxValue: Double? = null,
    var totalValue: Double? = null,
    var baseDiscountValue: Double? = null,
    var discountDescription: String? = null,
    var customerBalanceValue: Double? = null,
    var _rewardPointValue: Double? = null,
    var _giftCardsValue: Double? = null,
    var shippingAddress: String? = "",
    var billingAddress: String? = "",
    var shippingMethod: String? = "",
    var paymentMethod: String? = "",
    var supportPhone: String? = "",
    var supportEmail: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var emailAddress: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var postalCode: String? = "",
    var incrementId: String? = "0",
    var isPickUp: Boolean? = false,
    var storeCode: Int? = 0,
    var statusLabel: String? = "",
    var dataLayer: DataLayer? = null
) : SeldetraOrderTotalViewData {
    // The underscore on _orderNumber stops that property's JVM getter from being named
    // getOrderNumber, which would clash with this override. The other underscore-prefixed fields
    // work the same way.
    override fun getOrderNumber(): String? {
        return _orderNumber
    }

    override fun getOrderDate(): String? {
        return _orderDate
    }

    // Each amount getter returns its Double field, and its Text partner returns a separate string
    // field. Neither is derived from the other, so setting subTotalValue leaves subTotal
    // unchanged.
    override fun getBaseSubTotal(): Double? {
        return subTotalValue
    }

    override fun getBaseSubTotalText(): String? {
        return subTotal
    }

    override fun getBaseShippingAmount(): Double? {
        return shippingAndHandlingValue
    }

    override fun getBaseShippingAmountText(): String? {
        return shippingAndHandling
    }

    override fun getBaseTax(): Double? {
        return taxValue
    }

    override fun getBaseTaxText(): String? {
        return tax
    }

    override fun getBaseGrandTotal(): Double? {
        return totalValue
    }

    override fun getBaseGrandTotalText(): String? {
        return total
    }

    override fun getBaseDiscount(): Double? {
        return baseDiscountValue
    }

    override fun getBaseDiscountText(): String? {
        return _baseDiscountText
    }

    override fun getCustomerBalance(): Double? {
        return customerBalanceValue
    }

    override fun getCustomerBalanceText(): String? {
        return customerBalance
    }

    override fun getRewardPointValue(): Double? {
        return _rewardPointValue
    }

    override fun getRewardPointValueText(): String? {
        return rewardPointText
    }

    override fun getGiftCardsValue(): Double? {
        return _giftCardsValue
    }

    override fun getGiftCardsValueText(): String? {
        return giftCardsText
    }

    // True only when there are items and every one of them is a gift card.
    fun checkIsOnlyVirtual(): Boolean {
        // The !! runs only after isNullOrEmpty has returned false. ignoreCase lets "GiftCard"
        // match. For example, product types ["giftcard", "simple"] give false.
        return if (productItems.isNullOrEmpty()) false else productItems!!.all {
            it.productType.equals("giftcard", ignoreCase = true)
        }
    }
}
