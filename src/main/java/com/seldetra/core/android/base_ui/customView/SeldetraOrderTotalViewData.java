/*
 * Read-only data for an order total view: each monetary amount comes as a boxed Double and as
 * display text, with the order number and date as strings.
 */
package com.seldetra.core.android.base_ui.customView;

public interface SeldetraOrderTotalViewData {

    Double getBaseSubTotal();
    Double getBaseShippingAmount();
    Double getBaseTax();
    Double getBaseDiscount();
    Double getGiftCardsValue();
    Double getRewardPointValue();
    Double getCustomerBalance();
    Double getBaseGrandTotal();
    String getOrderNumber();
    String getOrderDate();


    /**
     * Text forms of the amounts, listed in the same order as the Double getters above.
     */
    String getBaseSubTotalText();
    String getBaseShippingAmountText();
    String getBaseTaxText();
    String getBaseDiscountText();
    String getGiftCardsValueText();
    String getRewardPointValueText();
    String getCustomerBalanceText();
    String getBaseGrandTotalText();


}
