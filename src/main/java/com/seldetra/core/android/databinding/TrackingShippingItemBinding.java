/*
 * Holds typed references to a RelativeLayout-rooted layout: nine children plus the root. The
 * children are two MaterialButtons, top and bottom divider views, a status image and text fields
 * for title, description, city and time. bind searches the root for each child by ID and either
 * returns a fully populated instance or throws, naming the first absent ID. The inflate overloads
 * build the tree and pass it to bind, and the root is stored twice, as rootView and as mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TrackingShippingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final View leftDividerBottom;

  @NonNull
  public final View leftDividerTop;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final MaterialButton orderCancelRequest;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView trackingCity;

  @NonNull
  public final TextView trackingStatusDescription;

  @NonNull
  public final TextView trackingStatusTitle;

  @NonNull
  public final TextView trackingTime;

  private TrackingShippingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull View leftDividerBottom,
      @NonNull View leftDividerTop, @NonNull RelativeLayout mainView,
      @NonNull MaterialButton orderCancelRequest, @NonNull AppCompatImageView statusImage,
      @NonNull TextView trackingCity, @NonNull TextView trackingStatusDescription,
      @NonNull TextView trackingStatusTitle, @NonNull TextView trackingTime) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.leftDividerBottom = leftDividerBottom;
    this.leftDividerTop = leftDividerTop;
    this.mainView = mainView;
    this.orderCancelRequest = orderCancelRequest;
    this.statusImage = statusImage;
    this.trackingCity = trackingCity;
    this.trackingStatusDescription = trackingStatusDescription;
    this.trackingStatusTitle = trackingStatusTitle;
    this.trackingTime = trackingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field declaration order, skipping mainView, and a break from any of
    // them jumps past the return to the throw below with id still set. For example, if
    // leftDividerTop and tracking_time are both absent, the search stops at leftDividerTop and the
    // message names only that ID.
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.leftDividerBottom;
      View leftDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftDividerBottom == null) {
        break missingId;
      }

      id = R.id.leftDividerTop;
      View leftDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (leftDividerTop == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here only when those three children are present.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.order_cancel_request;
      MaterialButton orderCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelRequest == null) {
        break missingId;
      }

      id = R.id.status_image;
      // The local's declared type fixes the generic result of findChildViewById. A view with this
      // ID that is not an AppCompatImageView therefore fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tracking_city;
      TextView trackingCity = ViewBindings.findChildViewById(rootView, id);
      if (trackingCity == null) {
        break missingId;
      }

      id = R.id.tracking_status_description;
      TextView trackingStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackingStatusDescription == null) {
        break missingId;
      }

      id = R.id.tracking_status_title;
      TextView trackingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingStatusTitle == null) {
        break missingId;
      }

      id = R.id.tracking_time;
      TextView trackingTime = ViewBindings.findChildViewById(rootView, id);
      if (trackingTime == null) {
        break missingId;
      }

      return new TrackingShippingItemBinding((RelativeLayout) rootView, btnShippingDetail,
          leftDividerBottom, leftDividerTop, mainView, orderCancelRequest, statusImage,
          trackingCity, trackingStatusDescription, trackingStatusTitle, trackingTime);
    }
    // This line is reached only through a break. getResourceName turns the failing numeric ID into
    // its full resource name, which the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrackingShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches on its own. Attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
