/*
 * Binds the base_store_order_total layout, a RelativeLayout root with twenty required TextViews
 * named as title/value pairs for order number, date and total and for cart subtotal, discount,
 * gift cards, reward points, shipping, store credit and tax. Either inflate overload creates the
 * tree and calls bind, the only path to the private constructor. bind looks up the twenty children
 * in the order of the fields, breaks out of its labeled block at the first null and turns the
 * failing id into a resource name for a NullPointerException; when all are found it also stores
 * the root as totalsLl and returns the binding.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseStoreOrderTotalBinding implements ViewBinding {
  /**
   * The root as given to bind, cast to RelativeLayout; totalsLl refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field is the child found under the id spelled as its name in snake_case, such as
   * cart_discount_title for cartDiscountTitle.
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
   * Not looked up: bind assigns the root itself, after all twenty children were found.
   */
  @NonNull
  public final RelativeLayout totalsLl;

  /**
   * Called only from bind, after every lookup returned non-null; arguments come in field order
   * with the root first.
   */
  private BaseStoreOrderTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cartDiscountTitle, @NonNull TextView cartDiscountValue,
      @NonNull TextView cartGiftCardsTitle, @NonNull TextView cartGiftCardsValue,
      @NonNull TextView cartRewardPointTitle, @NonNull TextView cartRewardPointValue,
      @NonNull TextView cartShippingTitle, @NonNull TextView cartShippingValue,
      @NonNull TextView cartStoreCreditTitle, @NonNull TextView cartStoreCreditValue,
      @NonNull TextView cartSubtotalTitle, @NonNull TextView cartSubtotalValue,
      @NonNull TextView cartTaxTitle, @NonNull TextView cartTaxValue,
      @NonNull TextView orderDateTitle, @NonNull TextView orderDateValue,
      @NonNull TextView orderNumberTitle, @NonNull TextView orderNumberValue,
      @NonNull TextView orderTotalTitle, @NonNull TextView orderTotalValue,
      @NonNull RelativeLayout totalsLl) {
    // Stores references to the views, not copies, so text set through these fields shows in the
    // inflated layout.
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
    this.totalsLl = totalsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStoreOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStoreOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when the caller asked for attachment, so the view is added
    // once, by the addView call below; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_store_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BaseStoreOrderTotalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The first of twenty lookups; each one updates id before searching, so id always names the
      // view that was being sought when the block is left.
      id = R.id.cart_discount_title;
      // findChildViewById searches the children of rootView; the cast is unchecked, so a view with
      // this id but another class throws ClassCastException.
      TextView cartDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountTitle == null) {
        break missingId;
      }

      id = R.id.cart_discount_value;
      TextView cartDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountValue == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_title;
      TextView cartGiftCardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsTitle == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_value;
      TextView cartGiftCardsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsValue == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_title;
      TextView cartRewardPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointTitle == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_value;
      TextView cartRewardPointValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointValue == null) {
        break missingId;
      }

      id = R.id.cart_shipping_title;
      TextView cartShippingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartShippingTitle == null) {
        break missingId;
      }

      id = R.id.cart_shipping_value;
      TextView cartShippingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartShippingValue == null) {
        break missingId;
      }

      // Lookups continue in field order, so, for example, a layout lacking both
      // cart_store_credit_title and cart_tax_value reports only cart_store_credit_title.
      id = R.id.cart_store_credit_title;
      TextView cartStoreCreditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditTitle == null) {
        break missingId;
      }

      id = R.id.cart_store_credit_value;
      TextView cartStoreCreditValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_title;
      TextView cartSubtotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_value;
      TextView cartSubtotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalValue == null) {
        break missingId;
      }

      id = R.id.cart_tax_title;
      TextView cartTaxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartTaxTitle == null) {
        break missingId;
      }

      id = R.id.cart_tax_value;
      TextView cartTaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartTaxValue == null) {
        break missingId;
      }

      id = R.id.order_date_title;
      TextView orderDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.order_date_value;
      TextView orderDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateValue == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      TextView orderNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_number_value;
      TextView orderNumberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValue == null) {
        break missingId;
      }

      id = R.id.order_total_title;
      TextView orderTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTitle == null) {
        break missingId;
      }

      // Last lookup; if only order_total_value is absent, the message names order_total_value.
      id = R.id.order_total_value;
      TextView orderTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      // No lookup here, so this line cannot trigger the missing-view path; a root that is not a
      // RelativeLayout fails with ClassCastException instead.
      RelativeLayout totalsLl = (RelativeLayout) rootView;

      // Only reached after all twenty children were found; the root is passed as both rootView and
      // totalsLl.
      return new BaseStoreOrderTotalBinding((RelativeLayout) rootView, cartDiscountTitle,
          cartDiscountValue, cartGiftCardsTitle, cartGiftCardsValue, cartRewardPointTitle,
          cartRewardPointValue, cartShippingTitle, cartShippingValue, cartStoreCreditTitle,
          cartStoreCreditValue, cartSubtotalTitle, cartSubtotalValue, cartTaxTitle, cartTaxValue,
          orderDateTitle, orderDateValue, orderNumberTitle, orderNumberValue, orderTotalTitle,
          orderTotalValue, totalsLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException for every missing child, so callers see the same
    // exception type whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
