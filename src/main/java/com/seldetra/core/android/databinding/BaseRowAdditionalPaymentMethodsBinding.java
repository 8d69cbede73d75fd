/*
 * Wraps the base_row_additional_payment_methods row layout and gives typed, non-null handles to
 * its root RelativeLayout, its action and icon images and its title text. Both inflate methods
 * build the view tree and pass it to bind. Callers with an existing view call bind directly. bind
 * looks up each required child and throws if one is absent, so any instance it returns holds every
 * view. mainViewPaymentMethod is the same object as the root, because bind takes it from the root
 * view instead of searching for it.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowAdditionalPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after it has found every view.
   */
  private BaseRowAdditionalPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView action, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout mainViewPaymentMethod, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is hard-coded to false. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_row_additional_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view. For example, with action and icon present but title absent, id still holds
    // R.id.title when the block is left.
    missingId: {
      id = R.id.action;
      AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Not looked up. If the root is not a RelativeLayout, this cast throws ClassCastException
      // instead of reaching the missing-view message.
      RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowAdditionalPaymentMethodsBinding((RelativeLayout) rootView, action, icon,
          mainViewPaymentMethod, title);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
