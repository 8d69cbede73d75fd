/*
 * Wraps a view tree inflated from row_base_subscription_button, whose LinearLayout root holds two
 * MaterialButtons, in one object with a typed field for each view. Both inflate overloads create
 * the tree and pass it to bind; bind finds the children and calls the private constructor. bind
 * can also be called on a view that was already inflated from this layout. Each field is final and
 * set once, so the binding holds nothing beyond these references.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton smallCenterButton;

  /**
   * bind fills this with the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout totalsLl;

  @NonNull
  public final MaterialButton wrapButton;

  @NonNull
  public static RowBaseSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that a non-null parent only supplies layout params;
    // attaching happens below, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.row_base_subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RowBaseSubscriptionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton smallCenterButton, @NonNull LinearLayout totalsLl,
      @NonNull MaterialButton wrapButton) {
    this.rootView = rootView;
    this.smallCenterButton = smallCenterButton;
    this.totalsLl = totalsLl;
    this.wrapButton = wrapButton;
  }

  @NonNull
  public static RowBaseSubscriptionButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.small_center_button;
      MaterialButton smallCenterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (smallCenterButton == null) {
        break missingId;
      }

      // The root itself is used here, with no child lookup; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      LinearLayout totalsLl = (LinearLayout) rootView;

      id = R.id.wrap_button;
      MaterialButton wrapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (wrapButton == null) {
        break missingId;
      }

      return new RowBaseSubscriptionButtonBinding((LinearLayout) rootView, smallCenterButton,
          totalsLl, wrapButton);
    }
    // Control only gets here through a break, so id still holds the lookup that failed. For
    // example, if only wrap_button is absent, id is R.id.wrap_button and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
