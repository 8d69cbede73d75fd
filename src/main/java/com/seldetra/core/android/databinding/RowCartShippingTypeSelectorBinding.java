/*
 * Binds the cart row that offers shipping or store pickup: two LinearLayoutCompat buttons and two
 * labels under a ConstraintLayout root. inflate builds R.layout.row_cart_shipping_type_selector
 * and passes the root to bind. bind looks up each of the four children by id in order and builds
 * the binding only when all are found; otherwise it throws with the first missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldetra.core.android.R;

public final class RowCartShippingTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so bind's cast fails if the layout gives this id to a view of
   * another type.
   */
  @NonNull
  public final LinearLayoutCompat buttonShipping;

  @NonNull
  public final LinearLayoutCompat buttonStorepickup;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvShipping;

  private RowCartShippingTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonShipping,
      @NonNull LinearLayoutCompat buttonStorepickup, @NonNull TextView tvPickup,
      @NonNull TextView tvShipping) {
    this.rootView = rootView;
    this.buttonShipping = buttonShipping;
    this.buttonStorepickup = buttonStorepickup;
    this.tvPickup = tvPickup;
    this.tvShipping = tvShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below is the only attaching path; passing a parent here
    // still gives the root matching layout params.
    View root = inflater.inflate(R.layout.row_cart_shipping_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still naming that view, e.g. R.id.tv_pickup when both
    // buttons exist but the pickup label does not.
    missingId: {
      id = R.id.button_shipping;
      LinearLayoutCompat buttonShipping = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonShipping == null) {
        break missingId;
      }

      id = R.id.button_storepickup;
      LinearLayoutCompat buttonStorepickup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonStorepickup == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new RowCartShippingTypeSelectorBinding((ConstraintLayout) rootView, buttonShipping,
          buttonStorepickup, tvPickup, tvShipping);
    }
    // The failing id's resource name is appended to the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
