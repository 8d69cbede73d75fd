/*
 * Binds a shipping-method row by inflating base_row_cart_main_shipping_method or taking an
 * existing view. It resolves the amount, carrier title, error text, method title and radio button
 * by id and exposes them, together with the root, as final fields. Both inflate overloads route
 * through bind, the single place that checks the layout, so every instance has all six fields
 * non-null. A missing child id ends in an exception that names that id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowCartMainShippingMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView carrierTitle;

  @NonNull
  public final TextView errorText;

  /**
   * This is the root view itself, the same reference as rootView, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final RadioButton radioBtn;

  private BaseRowCartMainShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull TextView carrierTitle, @NonNull TextView errorText,
      @NonNull RelativeLayout mainView, @NonNull TextView methodTitle,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.carrierTitle = carrierTitle;
    this.errorText = errorText;
    this.mainView = mainView;
    this.methodTitle = methodTitle;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartMainShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped; use the three-argument
    // overload when the row will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartMainShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_main_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartMainShippingMethodBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first missing one.
    int id;
    // The sequence is alphabetical, so when amount and carrier_title are both missing, the block
    // is left at amount and the message names that id.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.carrier_title;
      TextView carrierTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carrierTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot fail.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.method_title;
      TextView methodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views.
      return new BaseRowCartMainShippingMethodBinding((RelativeLayout) rootView, amount, carrierTitle,
          errorText, mainView, methodTitle, radioBtn);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
