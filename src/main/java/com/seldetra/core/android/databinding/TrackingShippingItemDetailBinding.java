/*
 * Binds a ConstraintLayout-rooted layout with one MaterialButton, a divider view and text fields
 * for title, date, eta, number and status. The constructor is private, so instances come only from
 * bind, which first resolves all seven children by ID, or from inflate, which builds the tree and
 * calls bind. Any absent child stops bind with an exception naming that child's ID. mainView and
 * rootView refer to the same ConstraintLayout.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TrackingShippingItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackDate;

  @NonNull
  public final TextView trackEta;

  @NonNull
  public final TextView trackNumber;

  @NonNull
  public final TextView trackStatus;

  private TrackingShippingItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull View divider,
      @NonNull ConstraintLayout mainView, @NonNull TextView title, @NonNull TextView trackDate,
      @NonNull TextView trackEta, @NonNull TextView trackNumber, @NonNull TextView trackStatus) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.divider = divider;
    this.mainView = mainView;
    this.title = title;
    this.trackDate = trackDate;
    this.trackEta = trackEta;
    this.trackNumber = trackNumber;
    this.trackStatus = trackStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it names exactly the child that
    // was not found. For a tree lacking only track_eta, the first four lookups pass and the
    // message names track_eta.
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast midway through the lookup chain, after btn_shipping_detail and divider
      // resolve. A root of another type therefore triggers ClassCastException only if both of
      // those exist.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_date;
      TextView trackDate = ViewBindings.findChildViewById(rootView, id);
      if (trackDate == null) {
        break missingId;
      }

      id = R.id.track_eta;
      TextView trackEta = ViewBindings.findChildViewById(rootView, id);
      if (trackEta == null) {
        break missingId;
      }

      id = R.id.track_number;
      TextView trackNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackNumber == null) {
        break missingId;
      }

      id = R.id.track_status;
      TextView trackStatus = ViewBindings.findChildViewById(rootView, id);
      if (trackStatus == null) {
        break missingId;
      }

      // The root is passed a second time through mainView, so both fields hold one object.
      return new TrackingShippingItemDetailBinding((ConstraintLayout) rootView, btnShippingDetail,
          divider, mainView, title, trackDate, trackEta, trackNumber, trackStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrackingShippingItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and is not added anywhere; the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.tracking_shipping_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
