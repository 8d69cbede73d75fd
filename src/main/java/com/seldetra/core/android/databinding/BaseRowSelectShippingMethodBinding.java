/*
 * Gives typed access to the views of the row layout base_row_select_shipping_method: seven
 * children found by ID, plus the RelativeLayout root, which getRoot and mainView both return. Both
 * inflate overloads pass the new view to bind, and bind calls the private constructor only after
 * every lookup succeeds, so all eight public fields are non-null once an instance exists. The
 * first child that cannot be found stops binding with a NullPointerException that names its
 * resource.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class BaseRowSelectShippingMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialButton btnPickYourStore;

  @NonNull
  public final TextView carrierTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public static BaseRowSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaching is off, so the null parent never reaches addView, and the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_row_select_shipping_method, parent, false);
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

  private BaseRowSelectShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull MaterialButton btnPickYourStore,
      @NonNull TextView carrierTitle, @NonNull TextView errorText,
      @NonNull RelativeLayout mainView, @NonNull TextView methodPickupStatus,
      @NonNull TextView methodTitle, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnPickYourStore = btnPickYourStore;
    this.carrierTitle = carrierTitle;
    this.errorText = errorText;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.methodTitle = methodTitle;
    this.radioBtn = radioBtn;
  }

  @NonNull
  public static BaseRowSelectShippingMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, btn_pick_your_store, carrier_title, error_text, method_pickup_status,
    // method_title, radio_btn; the first null one exits with id still on it, so later absent views
    // go unreported.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_pick_your_store;
      // The cast needs the view under this ID to be a MaterialButton; any other class throws
      // ClassCastException instead of the missing-view error.
      MaterialButton btnPickYourStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPickYourStore == null) {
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

      // The root is used here with no lookup and no null check and with id left unchanged, so this
      // step never decides which ID the error names.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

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

      // The rootView and mainView arguments are the same RelativeLayout object.
      return new BaseRowSelectShippingMethodBinding((RelativeLayout) rootView, amount,
          btnPickYourStore, carrierTitle, errorText, mainView, methodPickupStatus, methodTitle,
          radioBtn);
    }
    // Reached only through a break; getResourceName gives the full resource name of the ID that
    // failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
