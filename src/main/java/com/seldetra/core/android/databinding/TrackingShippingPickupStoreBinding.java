/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: a divider, an
 * AppCompatImageView and text fields for address, name, time and a requirements label. bind
 * resolves the six children by ID or throws, naming the first one missing. inflate builds the tree
 * before delegating to bind. Every public field is final and set once in the private constructor,
 * so the references stay fixed for the binding's life.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TrackingShippingPickupStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView tvSeeRequirements;

  private TrackingShippingPickupStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout mainView,
      @NonNull TextView rowLocatorAddress, @NonNull TextView rowLocatorName,
      @NonNull AppCompatImageView rowLocatorStoreImage, @NonNull TextView rowLocatorTime,
      @NonNull TextView tvSeeRequirements) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainView = mainView;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.tvSeeRequirements = tvSeeRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding bind(@NonNull View rootView) {
    int id;
    // divider is looked up first, so a root of the wrong type still gets one search before the
    // cast below can fail. Missing children are reported one at a time in field order: with both
    // row_locator_name and tv_see_requirements absent, only row_locator_name is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      // The local's type sets the generic result of findChildViewById. A view with this ID of
      // another class fails with ClassCastException here instead of the missing-view error.
      AppCompatImageView rowLocatorStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      return new TrackingShippingPickupStoreBinding((ConstraintLayout) rootView, divider, mainView,
          rowLocatorAddress, rowLocatorName, rowLocatorStoreImage, rowLocatorTime,
          tvSeeRequirements);
    }
    // id still holds the ID whose search returned null, so this message names the failing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the false flag leaves attaching to addView,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tracking_shipping_pickup_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
