/*
 * Wraps the base_row_cart_checkout_select_address layout. Under one RelativeLayout root it holds
 * two parallel groups of views, one with the ba prefix and one with the sa prefix, each with an
 * icon, three text lines and a title. It also holds a billing checkbox, two dividers, an order
 * billing title and two clickable RelativeLayout containers with right-hand images. The inflate
 * methods produce the view tree and call bind. bind looks up eighteen children one by one and
 * throws on the first one missing, then stores the root as mainViewSelectAddress. Every public
 * field is therefore non-null once an instance exists.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowCartCheckoutSelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView baIcon;

  @NonNull
  public final TextView baLine1;

  @NonNull
  public final TextView baLine2;

  @NonNull
  public final TextView baLine3;

  @NonNull
  public final TextView baTitle;

  @NonNull
  public final AppCompatImageView billingRight;

  @NonNull
  public final CheckBox checkboxBilling;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView orderBillingTitle;

  @NonNull
  public final AppCompatImageView saIcon;

  @NonNull
  public final TextView saLine1;

  @NonNull
  public final TextView saLine2;

  @NonNull
  public final TextView saLine3;

  @NonNull
  public final TextView saTitle;

  @NonNull
  public final RelativeLayout selectBillingAddressLl;

  @NonNull
  public final RelativeLayout selectShippingAddressLl;

  @NonNull
  public final AppCompatImageView shippingRight;

  /**
   * Private. The long argument list matches the field order, and bind is the only caller.
   */
  private BaseRowCartCheckoutSelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baIcon, @NonNull TextView baLine1, @NonNull TextView baLine2,
      @NonNull TextView baLine3, @NonNull TextView baTitle, @NonNull AppCompatImageView billingRight,
      @NonNull CheckBox checkboxBilling, @NonNull View divider, @NonNull View divider2,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull TextView orderBillingTitle,
      @NonNull AppCompatImageView saIcon, @NonNull TextView saLine1, @NonNull TextView saLine2,
      @NonNull TextView saLine3, @NonNull TextView saTitle,
      @NonNull RelativeLayout selectBillingAddressLl,
      @NonNull RelativeLayout selectShippingAddressLl,
      @NonNull AppCompatImageView shippingRight) {
    this.rootView = rootView;
    this.baIcon = baIcon;
    this.baLine1 = baLine1;
    this.baLine2 = baLine2;
    this.baLine3 = baLine3;
    this.baTitle = baTitle;
    this.billingRight = billingRight;
    this.checkboxBilling = checkboxBilling;
    this.divider = divider;
    this.divider2 = divider2;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.orderBillingTitle = orderBillingTitle;
    this.saIcon = saIcon;
    this.saLine1 = saLine1;
    this.saLine2 = saLine2;
    this.saLine3 = saLine3;
    this.saTitle = saTitle;
    this.selectBillingAddressLl = selectBillingAddressLl;
    this.selectShippingAddressLl = selectShippingAddressLl;
    this.shippingRight = shippingRight;
  }

  /**
   * Returns the same object as mainViewSelectAddress.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching. Attachment
    // happens only through the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_row_cart_checkout_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, from ba_icon through shipping_right. id is
    // reassigned before each one, so a break leaves it naming the first missing view. If ba_line2
    // and sa_title are both absent, the exception names only ba_line2.
    missingId: {
      id = R.id.ba_icon;
      AppCompatImageView baIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (baIcon == null) {
        break missingId;
      }

      id = R.id.ba_line1;
      TextView baLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine1 == null) {
        break missingId;
      }

      id = R.id.ba_line2;
      TextView baLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine2 == null) {
        break missingId;
      }

      id = R.id.ba_line3;
      TextView baLine3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine3 == null) {
        break missingId;
      }

      id = R.id.ba_title;
      TextView baTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baTitle == null) {
        break missingId;
      }

      id = R.id.billing_right;
      AppCompatImageView billingRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingRight == null) {
        break missingId;
      }

      // Besides being present, the view must be a CheckBox, or the cast throws ClassCastException
      // instead of the missing-view error.
      id = R.id.checkbox_billing;
      CheckBox checkboxBilling = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxBilling == null) {
        break missingId;
      }

      // Kept as plain View with no cast, so a view of any type with this id satisfies the check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root cast sits after the first nine lookups. A root that is not a RelativeLayout, with
      // all nine of those children present, fails here with ClassCastException.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.order_billing_title;
      TextView orderBillingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderBillingTitle == null) {
        break missingId;
      }

      id = R.id.sa_icon;
      AppCompatImageView saIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (saIcon == null) {
        break missingId;
      }

      id = R.id.sa_line1;
      TextView saLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine1 == null) {
        break missingId;
      }

      id = R.id.sa_line2;
      TextView saLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine2 == null) {
        break missingId;
      }

      id = R.id.sa_line3;
      TextView saLine3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine3 == null) {
        break missingId;
      }

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      // Both address containers must be RelativeLayout descendants of the root, found by id like
      // the other children.
      id = R.id.select_billing_address_ll;
      RelativeLayout selectBillingAddressLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectBillingAddressLl == null) {
        break missingId;
      }

      id = R.id.select_shipping_address_ll;
      RelativeLayout selectShippingAddressLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectShippingAddressLl == null) {
        break missingId;
      }

      // The last check. Passing it means all eighteen lookups succeeded.
      id = R.id.shipping_right;
      AppCompatImageView shippingRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shippingRight == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainViewSelectAddress, so both fields refer
      // to one view.
      return new BaseRowCartCheckoutSelectAddressBinding((RelativeLayout) rootView, baIcon, baLine1,
          baLine2, baLine3, baTitle, billingRight, checkboxBilling, divider, divider2,
          mainViewSelectAddress, orderBillingTitle, saIcon, saLine1, saLine2, saLine3, saTitle,
          selectBillingAddressLl, selectShippingAddressLl, shippingRight);
    }
    // Maps the int id to its resource name, so the exception text identifies the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
