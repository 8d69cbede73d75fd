/*
 * Binds the base_row_cart_shipping_address layout: a RelativeLayout root with seven address
 * TextViews and an AppCompatImageView on the right. bind finds each child by id in field order. It
 * keeps in id the identifier of the step in progress, so the code after the labeled block can name
 * it in the exception. A returned binding therefore has all nine fields non-null, and mainView is
 * the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowCartShippingAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * Same object as the private root, reached through a public field.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private BaseRowCartShippingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressBookTitle, @NonNull TextView addressLine1,
      @NonNull TextView addressLine2, @NonNull TextView city, @NonNull TextView country,
      @NonNull AppCompatImageView iconRight, @NonNull RelativeLayout mainView,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.country = country;
    this.iconRight = iconRight;
    this.mainView = mainView;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_cart_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id at the first missing view. For
      // example, a layout with both address lines but no city stops at city and never looks up
      // country, icon_right, name or phone.
      id = R.id.address_book_title;
      TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextView addressLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.icon_right;
      // A view found under icon_right that is not an AppCompatImageView throws ClassCastException,
      // not the missing-view exception.
      AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new BaseRowCartShippingAddressBinding((RelativeLayout) rootView, addressBookTitle,
          addressLine1, addressLine2, city, country, iconRight, mainView, name, phone);
    }
    // getResourceName turns the int id into its full resource name for the message. The exception
    // type is NullPointerException even though no null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
