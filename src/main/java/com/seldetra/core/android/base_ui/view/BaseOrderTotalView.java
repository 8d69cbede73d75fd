/*
 * A custom layout that renders an order or cart summary from a SeldetraOrderTotalViewData. A null
 * object hides the whole view; otherwise each row's title and value are shown or hidden together,
 * depending on whether the row's value is present. Money rows show "$" followed by the data
 * object's preformatted text, while order number and date show their strings with no prefix. The
 * binding is inflated once per instance and reused by every call to setupOrderTotalView.
 */
package com.seldetra.core.android.base_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData;
import com.seldetra.core.android.databinding.BaseCustomOrderTotalBinding;

public class BaseOrderTotalView extends RelativeLayout {

    /**
     * Field initializers run after the super constructor and before each constructor body, so all
     * three constructors get the binding, and getContext() already returns the context passed to
     * super. The two-argument inflate adds the layout's views to this view.
     */
    BaseCustomOrderTotalBinding binding =  BaseCustomOrderTotalBinding.inflate(LayoutInflater.from(getContext()), this);

    public BaseOrderTotalView(Context context) {
        super(context);
    }

    public BaseOrderTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseOrderTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Every branch sets visibility explicitly, to both VISIBLE and GONE, so a later call with
     * different data hides rows that an earlier call had shown.
     */
    public void setupOrderTotalView(SeldetraOrderTotalViewData data) {
        if (data != null) {
            // Needed because the null branch below hides the whole view; a later non-null call
            // must make it visible again.
            this.setVisibility(VISIBLE);

            // Subtotal, shipping, tax and grand total only need to be non-null, so zero still
            // shows. Example: a shipping amount of 0 is shown as "$" followed by its text.
            if(data.getBaseSubTotal() != null){
                String text = "$" + data.getBaseSubTotalText();
                binding.cartSubtotalTitle.setVisibility(VISIBLE);
                binding.cartSubtotalValue.setVisibility(VISIBLE);
                binding.cartSubtotalValue.setText(text);
            } else {
                binding.cartSubtotalTitle.setVisibility(GONE);
                binding.cartSubtotalValue.setVisibility(GONE);
            }

            // The null check comes first because comparing the boxed value with 0 unboxes it.
            // Discount, reward points, store credit and gift cards are hidden when zero as well as
            // when null, so a discount of 0 hides both discount views.
            if(data.getBaseDiscount() != null && data.getBaseDiscount() != 0){
                String text = "$" + data.getBaseDiscountText();
                binding.cartDiscountValue.setVisibility(VISIBLE);
                binding.cartDiscountTitle.setVisibility(VISIBLE);
                binding.cartDiscountValue.setText(text);
            } else {
                binding.cartDiscountValue.setVisibility(GONE);
                binding.cartDiscountTitle.setVisibility(GONE);
            }

            if(data.getBaseShippingAmount() != null){
                String text = "$" + data.getBaseShippingAmountText();
                binding.cartShippingTitle.setVisibility(VISIBLE);
                binding.cartShippingValue.setVisibility(VISIBLE);
                binding.cartShippingValue.setText(text);
            } else {
                binding.cartShippingTitle.setVisibility(GONE);
                binding.cartShippingValue.setVisibility(GONE);
            }

            if(data.getBaseTax() != null){
                String text = "$" + data.getBaseTaxText();
                binding.cartTaxValue.setVisibility(VISIBLE);
                binding.cartTaxTitle.setVisibility(VISIBLE);
                binding.cartTaxValue.setText(text);
            } else {
                binding.cartTaxTitle.setVisibility(GONE);
                binding.cartTaxValue.setVisibility(GONE);
            }

            if(data.getBaseGrandTotal() != null){
                String text = "$" + data.getBaseGrandTotalText();
                binding.orderTotalTitle.setVisibility(VISIBLE);
                binding.orderTotalValue.setVisibility(VISIBLE);
                binding.orderTotalValue.setText(text);
            } else {
                binding.orderTotalValue.setVisibility(GONE);
                binding.orderTotalTitle.setVisibility(GONE);
            }

            if(data.getRewardPointValue() != null && data.getRewardPointValue() != 0){
                String text = "$" + data.getRewardPointValueText();
                binding.cartRewardPointValue.setVisibility(VISIBLE);
                binding.cartRewardPointTitle.setVisibility(VISIBLE);
                binding.cartRewardPointValue.setText(text);
            } else {
                binding.cartRewardPointValue.setVisibility(GONE);
                binding.cartRewardPointTitle.setVisibility(GONE);
            }

            if(data.getCustomerBalance() != null && data.getCustomerBalance() != 0) {
                String text = "$" + data.getCustomerBalanceText();
                binding.cartStoreCreditValue.setVisibility(VISIBLE);
                binding.cartStoreCreditTitle.setVisibility(VISIBLE);
                binding.cartStoreCreditValue.setText(text);
            } else {
                binding.cartStoreCreditValue.setVisibility(GONE);
                binding.cartStoreCreditTitle.setVisibility(GONE);
            }

            if(data.getGiftCardsValue() != null && data.getGiftCardsValue() != 0) {
                String text = "$" + data.getGiftCardsValueText();
                binding.cartGiftCardsTitle.setVisibility(VISIBLE);
                binding.cartGiftCardsValue.setVisibility(VISIBLE);
                binding.cartGiftCardsValue.setText(text);
            } else {
                binding.cartGiftCardsTitle.setVisibility(GONE);
                binding.cartGiftCardsValue.setVisibility(GONE);
            }

            // Order number and date are set as plain strings with no "$" prefix.
            if(data.getOrderNumber() != null){
                binding.orderNumberTitle.setVisibility(VISIBLE);
                binding.orderNumberValue.setVisibility(VISIBLE);
                binding.orderNumberValue.setText(data.getOrderNumber());
            } else {
                binding.orderNumberValue.setVisibility(GONE);
                binding.orderNumberTitle.setVisibility(GONE);
            }

            if(data.getOrderDate() != null){
                binding.orderDateTitle.setVisibility(VISIBLE);
                binding.orderDateValue.setVisibility(VISIBLE);
                binding.orderDateValue.setText(data.getOrderDate());
            } else {
                binding.orderDateTitle.setVisibility(GONE);
                binding.orderDateValue.setVisibility(GONE);
            }
        } else {
            this.setVisibility(GONE);
        }
    }
}
