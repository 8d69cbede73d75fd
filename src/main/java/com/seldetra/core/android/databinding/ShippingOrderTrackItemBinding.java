/*
 * Binds a layout rooted in a RelativeLayout, exposing a MaterialButton, text fields for time, city
 * and description, and a plain divider view. bind finds the five children by ID and throws at the
 * first one that is absent; otherwise it returns an instance whose fields are all non-null. The
 * two inflate overloads create the view tree and delegate to bind, and mainView is the root
 * itself.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ShippingOrderTrackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView time;

  private ShippingOrderTrackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull TextView city,
      @NonNull TextView description, @NonNull View divider, @NonNull RelativeLayout mainView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.city = city;
    this.description = description;
    this.divider = divider;
    this.mainView = mainView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingOrderTrackItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, city, description, divider, time. The exception reports
    // only the first missing ID in that order, so several absent views show up one per run.
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast sits inside the block after four lookups have succeeded. A root of the wrong
      // type therefore surfaces as ClassCastException only once those children exist.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ShippingOrderTrackItemBinding((RelativeLayout) rootView, btnShippingDetail, city,
          description, divider, mainView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShippingOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root takes no layout parameters from any parent
    // and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipping_order_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
