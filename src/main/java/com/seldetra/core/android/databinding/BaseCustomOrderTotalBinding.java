/*
 * Holds typed references to twenty TextViews of the base_custom_order_total layout, named as
 * title/value pairs for discount, gift cards, reward points, shipping, store credit, subtotal,
 * tax, order date, order number and order total. Instances come only from bind, which looks up
 * each child by resource id under a given root and throws if any one is absent. inflate first adds
 * the layout's views into a parent supplied by the caller and then binds that parent. The parent
 * therefore becomes the binding's root, so getRoot returns the caller's container rather than a
 * view created by the inflater. The object keeps no state beyond these final references.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseCustomOrderTotalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each title field has a matching value field. All twenty are set once in the constructor and
   * are non-null whenever an instance exists, because bind throws instead of constructing with a
   * missing view.
   */
  @NonNull
  public final TextView cartDiscountTitle;

  @NonNull
  public final TextView cartDiscountValue;

  @NonNull
  public final TextView cartGiftCardsTitle;

  @NonNull
  public final TextView cartGiftCardsValue;

  @NonNull
  public final TextView cartRewardPointTitle;

  @NonNull
  public final TextView cartRewardPointValue;

  @NonNull
  public final TextView cartShippingTitle;

  @NonNull
  public final TextView cartShippingValue;

  @NonNull
  public final TextView cartStoreCreditTitle;

  @NonNull
  public final TextView cartStoreCreditValue;

  @NonNull
  public final TextView cartSubtotalTitle;

  @NonNull
  public final TextView cartSubtotalValue;

  @NonNull
  public final TextView cartTaxTitle;

  @NonNull
  public final TextView cartTaxValue;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView orderDateValue;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView orderNumberValue;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final TextView orderTotalValue;

  /**
   * Private, so bind is the only way to get an instance. It assigns the references without checks
   * because bind has already found every one of them.
   */
  private BaseCustomOrderTotalBinding(@NonNull View rootView, @NonNull TextView cartDiscountTitle,
      @NonNull TextView cartDiscountValue, @NonNull TextView cartGiftCardsTitle,
      @NonNull TextView cartGiftCardsValue, @NonNull TextView cartRewardPointTitle,
      @NonNull TextView cartRewardPointValue, @NonNull TextView cartShippingTitle,
      @NonNull TextView cartShippingValue, @NonNull TextView cartStoreCreditTitle,
      @NonNull TextView cartStoreCreditValue, @NonNull TextView cartSubtotalTitle,
      @NonNull TextView cartSubtotalValue, @NonNull TextView cartTaxTitle,
      @NonNull TextView cartTaxValue, @NonNull TextView orderDateTitle,
      @NonNull TextView orderDateValue, @NonNull TextView orderNumberTitle,
      @NonNull TextView orderNumberValue, @NonNull TextView orderTotalTitle,
      @NonNull TextView orderTotalValue) {
    this.rootView = rootView;
    this.cartDiscountTitle = cartDiscountTitle;
    this.cartDiscountValue = cartDiscountValue;
    this.cartGiftCardsTitle = cartGiftCardsTitle;
    this.cartGiftCardsValue = cartGiftCardsValue;
    this.cartRewardPointTitle = cartRewardPointTitle;
    this.cartRewardPointValue = cartRewardPointValue;
    this.cartShippingTitle = cartShippingTitle;
    this.cartShippingValue = cartShippingValue;
    this.cartStoreCreditTitle = cartStoreCreditTitle;
    this.cartStoreCreditValue = cartStoreCreditValue;
    this.cartSubtotalTitle = cartSubtotalTitle;
    this.cartSubtotalValue = cartSubtotalValue;
    this.cartTaxTitle = cartTaxTitle;
    this.cartTaxValue = cartTaxValue;
    this.orderDateTitle = orderDateTitle;
    this.orderDateValue = orderDateValue;
    this.orderNumberTitle = orderNumberTitle;
    this.orderNumberValue = orderNumberValue;
    this.orderTotalTitle = orderTotalTitle;
    this.orderTotalValue = orderTotalValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, not a view made by the inflater. After
    // a direct bind call it is whatever view was passed there.
    return rootView;
  }

  @NonNull
  public static BaseCustomOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a compile-time hint, so this check makes a null parent fail at once with
    // the message "parent". This binding has no detached form: parent is mandatory because it
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so the
    // returned view is not needed here. Each call adds another copy of the layout's views to
    // parent.
    inflater.inflate(R.layout.base_custom_order_total, parent);
    // Binding the parent rather than an inflated view means the lookups search everything under
    // parent, including any views it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static BaseCustomOrderTotalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below while id still holds the id
    // that was not found. Only the return at the end of the block avoids the throw.
    missingId: {
      id = R.id.cart_discount_title;
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first one in this sequence. For example, if both cart_tax_value and order_total_value are
      // absent, only cart_tax_value is reported.
      TextView cartDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountTitle == null) {
        break missingId;
      }

      id = R.id.cart_discount_value;
      TextView cartDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountValue == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_title;
      TextView cartGiftCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsTitle == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_value;
      TextView cartGiftCardsValue = ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsValue == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_title;
      TextView cartRewardPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointTitle == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_value;
      TextView cartRewardPointValue = ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointValue == null) {
        break missingId;
      }

      id = R.id.cart_shipping_title;
      TextView cartShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartShippingTitle == null) {
        break missingId;
      }

      id = R.id.cart_shipping_value;
      TextView cartShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (cartShippingValue == null) {
        break missingId;
      }

      id = R.id.cart_store_credit_title;
      TextView cartStoreCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditTitle == null) {
        break missingId;
      }

      id = R.id.cart_store_credit_value;
      TextView cartStoreCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_title;
      TextView cartSubtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_value;
      TextView cartSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalValue == null) {
        break missingId;
      }

      id = R.id.cart_tax_title;
      TextView cartTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTaxTitle == null) {
        break missingId;
      }

      id = R.id.cart_tax_value;
      TextView cartTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (cartTaxValue == null) {
        break missingId;
      }

      id = R.id.order_date_title;
      TextView orderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.order_date_value;
      TextView orderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDateValue == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      TextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_number_value;
      TextView orderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValue == null) {
        break missingId;
      }

      id = R.id.order_total_title;
      TextView orderTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTitle == null) {
        break missingId;
      }

      id = R.id.order_total_value;
      TextView orderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Every parameter after rootView is a
      // TextView, so the compiler will not catch arguments given in the wrong order; this list
      // must match the constructor's parameter order exactly.
      return new BaseCustomOrderTotalBinding(rootView, cartDiscountTitle, cartDiscountValue,
          cartGiftCardsTitle, cartGiftCardsValue, cartRewardPointTitle, cartRewardPointValue,
          cartShippingTitle, cartShippingValue, cartStoreCreditTitle, cartStoreCreditValue,
          cartSubtotalTitle, cartSubtotalValue, cartTaxTitle, cartTaxValue, orderDateTitle,
          orderDateValue, orderNumberTitle, orderNumberValue, orderTotalTitle, orderTotalValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
