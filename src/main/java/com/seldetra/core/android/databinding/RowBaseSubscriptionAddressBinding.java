/*
 * Binds a row layout built from two parallel groups of views, one prefixed ba and billing, the
 * other sa and shipping. Each group has an image, a title, three text lines, a trailing image and
 * an enclosing RelativeLayout, and two dividers sit alongside them. bind looks up sixteen children
 * by id below the root in a fixed order, takes the root itself as mainViewSelectAddress, and
 * throws naming the first id it cannot find. Otherwise the constructor stores all seventeen views,
 * and getRoot returns the root they share.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionAddressBinding implements ViewBinding {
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

  /**
   * divider and divider2 are typed as plain View because bind takes them without a cast, so a view
   * of any class with those ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Not a separate child: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainViewSelectAddress;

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
   * Private; only bind calls it, after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private RowBaseSubscriptionAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baIcon, @NonNull TextView baLine1, @NonNull TextView baLine2,
      @NonNull TextView baLine3, @NonNull TextView baTitle,
      @NonNull AppCompatImageView billingRight, @NonNull View divider, @NonNull View divider2,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull AppCompatImageView saIcon,
      @NonNull TextView saLine1, @NonNull TextView saLine2, @NonNull TextView saLine3,
      @NonNull TextView saTitle, @NonNull RelativeLayout selectBillingAddressLl,
      @NonNull RelativeLayout selectShippingAddressLl, @NonNull AppCompatImageView shippingRight) {
    this.rootView = rootView;
    this.baIcon = baIcon;
    this.baLine1 = baLine1;
    this.baLine2 = baLine2;
    this.baLine3 = baLine3;
    this.baTitle = baTitle;
    this.billingRight = billingRight;
    this.divider = divider;
    this.divider2 = divider2;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.saIcon = saIcon;
    this.saLine1 = saLine1;
    this.saLine2 = saLine2;
    this.saLine3 = saLine3;
    this.saTitle = saTitle;
    this.selectBillingAddressLl = selectBillingAddressLl;
    this.selectShippingAddressLl = selectShippingAddressLl;
    this.shippingRight = shippingRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, which bind needs.
    // addView then attaches it when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_base_subscription_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionAddressBinding bind(@NonNull View rootView) {
    int id;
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

      // findChildViewById already returns a View, so the two dividers are kept without a cast.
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

      // Assigned between lookups without touching id, so a later failure still reports the view
      // that is actually missing. findChildViewById would not return the root itself, hence the
      // direct cast.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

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

      // Both containers must be RelativeLayout. A view with this id of another class throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.shipping_right;
      AppCompatImageView shippingRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shippingRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again here for the private root field, giving two
      // references, this one and mainViewSelectAddress, to one view.
      return new RowBaseSubscriptionAddressBinding((RelativeLayout) rootView, baIcon, baLine1,
          baLine2, baLine3, baTitle, billingRight, divider, divider2, mainViewSelectAddress, saIcon,
          saLine1, saLine2, saLine3, saTitle, selectBillingAddressLl, selectShippingAddressLl,
          shippingRight);
    }
    // Example: with every ba and billing view present but divider2 absent, seven lookups succeed,
    // id equals R.id.divider2, and the message ends with the resource name id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
