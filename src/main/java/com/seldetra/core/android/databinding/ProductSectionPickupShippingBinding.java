/*
 * Gives typed access to the product_section_pickup_shipping layout: a ConstraintLayout root and a
 * MaterialButton for showing store inventory. The inflate overloads produce the root and hand it
 * to bind. bind checks the button, reuses the root as productSectionMainView, and returns the
 * binding or throws.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionPickupShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowStoreInventory;

  @NonNull
  public final ConstraintLayout productSectionMainView;

  /**
   * Private constructor; bind is the single place that builds an instance, after its null check.
   */
  private ProductSectionPickupShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowStoreInventory,
      @NonNull ConstraintLayout productSectionMainView) {
    this.rootView = rootView;
    this.btnShowStoreInventory = btnShowStoreInventory;
    this.productSectionMainView = productSectionMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionPickupShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionPickupShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and is not attached here. Attaching happens
    // on the next lines, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.product_section_pickup_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionPickupShippingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // The resource name is then resolved for the message.
    missingId: {
      id = R.id.btn_show_store_inventory;
      MaterialButton btnShowStoreInventory =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowStoreInventory == null) {
        break missingId;
      }

      // productSectionMainView is the root view cast again, not a searched child, so it equals
      // getRoot. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      return new ProductSectionPickupShippingBinding((ConstraintLayout) rootView,
          btnShowStoreInventory, productSectionMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
