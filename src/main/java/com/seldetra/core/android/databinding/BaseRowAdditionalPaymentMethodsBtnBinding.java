/*
 * Wraps the base_row_additional_payment_methods_btn row layout, whose root is a ConstraintLayout.
 * It gives typed access to two images, a MaterialButton and a title. The inflate overloads create
 * the view tree and hand it to bind. bind checks that every required child exists before it builds
 * an instance, and it throws a NullPointerException naming the first missing view.
 * mainViewPaymentMethod is not a separate child: it is the root itself, cast to ConstraintLayout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowAdditionalPaymentMethodsBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  /**
   * Private; every instance comes from bind, which has already found all six views.
   */
  private BaseRowAdditionalPaymentMethodsBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView action, @NonNull MaterialButton btnAction,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout mainViewPaymentMethod,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.btnAction = btnAction;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  /**
   * Returns the same object as mainViewPaymentMethod.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches below if requested, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.base_row_additional_payment_methods_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order action, btn_action, icon, title, and stop at the first view not
    // found. If both btn_action and title are missing, only btn_action is reported.
    missingId: {
      id = R.id.action;
      AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is reused as this field. A root of another type throws ClassCastException here,
      // and that exception does not go through the missing-id path.
      ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowAdditionalPaymentMethodsBtnBinding((ConstraintLayout) rootView, action,
          btnAction, icon, mainViewPaymentMethod, title);
    }
    // Reached only by a break. Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
