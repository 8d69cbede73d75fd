/*
 * Wraps a view tree inflated from row_base_subscription_error_charge, a RelativeLayout root with a
 * charge MaterialButton and two TextViews, in one object with typed fields. inflate creates the
 * tree and hands it to bind, which checks each required child and builds the instance. The fields
 * are set once in the private constructor and never change, so each instance is tied to one
 * inflated view tree.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionErrorChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton chargeNow;

  @NonNull
  public final TextView line1;

  /**
   * Set in bind to the root view itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it gets the view through addView
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_base_subscription_error_charge, parent, false);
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

  private RowBaseSubscriptionErrorChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton chargeNow, @NonNull TextView line1,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.chargeNow = chargeNow;
    this.line1 = line1;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The button is checked first, so if the layout lacks both charge_now and line1, charge_now
      // is the one reported.
      id = R.id.charge_now;
      // If the view under charge_now is not a MaterialButton, the cast throws ClassCastException
      // and not the missing-view error.
      MaterialButton chargeNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chargeNow == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root cast happens after charge_now and line1 have been found, and it throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new RowBaseSubscriptionErrorChargeBinding((RelativeLayout) rootView, chargeNow, line1,
          mainView, nameLabel);
    }
    // Control reaches this point only through a break, with id set to the failed lookup's id, e.g.
    // R.id.name_label when the two earlier views were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
