/*
 * Gives typed access to the views of the row layout base_row_credit_card_item_view_id. Both
 * inflate overloads end in bind, which finds each required child by ID and only then builds the
 * instance through the private constructor, so no public field is ever left null. The
 * RelativeLayout root is stored twice, as rootView and as mainViewPaymentMethod, so both point at
 * one view.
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

public final class BaseRowCreditCardItemViewIdBinding implements ViewBinding {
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

  @NonNull
  public static BaseRowCreditCardItemViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent together with attachToParent false means addView is never reached, and the
    // root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCreditCardItemViewIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_row_credit_card_item_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseRowCreditCardItemViewIdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewPaymentMethod, @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull RadioButton radioBtn, @NonNull TextView titlePayment) {
    this.rootView = rootView;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.radioBtn = radioBtn;
    this.titlePayment = titlePayment;
  }

  @NonNull
  public static BaseRowCreditCardItemViewIdBinding bind(@NonNull View rootView) {
    // The root itself fills this field without a lookup, so it can never be the reported missing
    // view; a root of another class throws ClassCastException here.
    RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the first view not found; checks run
    // icon, radio button, then title.
    missingId: {
      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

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

      return new BaseRowCreditCardItemViewIdBinding((RelativeLayout) rootView,
          mainViewPaymentMethod, paymentMethodIcon, radioBtn, titlePayment);
    }
    // Reached only through a break; the numeric ID becomes its resource name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
