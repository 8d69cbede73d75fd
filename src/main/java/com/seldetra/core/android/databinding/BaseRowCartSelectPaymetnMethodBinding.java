/*
 * Wraps the base_row_cart_select_paymetn_method layout: a RelativeLayout root with a payment
 * method icon, a RadioButton and a title. Inflating or binding leads to bind. bind takes the root
 * as mainViewPaymentMethod, then finds the three children in order, throwing a
 * NullPointerException that names the first one missing. Any instance returned therefore has every
 * field non-null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowCartSelectPaymetnMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewPaymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView titlePayment;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BaseRowCartSelectPaymetnMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewPaymentMethod,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull RadioButton radioBtn,
      @NonNull TextView titlePayment) {
    this.rootView = rootView;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.radioBtn = radioBtn;
    this.titlePayment = titlePayment;
  }

  /**
   * Returns the same object as mainViewPaymentMethod.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView is the only attachment path and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_select_paymetn_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // child is checked.
      RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      // Must be a RadioButton as well as present; another view type with this id fails the cast.
      id = R.id.radio_btn;
      RadioButton radioBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      // Reached only when payment_method_icon, radio_btn and title_payment were all found.
      return new BaseRowCartSelectPaymetnMethodBinding((RelativeLayout) rootView,
          mainViewPaymentMethod, paymentMethodIcon, radioBtn, titlePayment);
    }
    // Only a break reaches this line, so id holds the lookup that failed. For example, a missing
    // radio_btn yields a message naming radio_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
