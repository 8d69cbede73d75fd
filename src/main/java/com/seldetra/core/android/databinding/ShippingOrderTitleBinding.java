/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: two ImageViews, text
 * fields for title, subtitle and eta, and a tracking number text. bind looks up each child by ID
 * in a fixed order and builds the object only when all six are found. inflate produces the view
 * tree and hands it to bind. The root doubles as mainView, so both fields point at one view.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ShippingOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView eta;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackingNumberValue;

  private ShippingOrderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView copyButton, @NonNull TextView eta,
      @NonNull LinearLayout mainView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView trackingNumberValue) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.eta = eta;
    this.mainView = mainView;
    this.subtitle = subtitle;
    this.title = title;
    this.trackingNumberValue = trackingNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingOrderTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. If both eta and subtitle are absent, the message names eta, because the search
    // stops there. The String declared after the block reuses the label's name, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_number_value;
      TextView trackingNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberValue == null) {
        break missingId;
      }

      return new ShippingOrderTitleBinding((LinearLayout) rootView, closeButton, copyButton, eta,
          mainView, subtitle, title, trackingNumberValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShippingOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view while parent still supplies layout
    // parameters. Attaching happens only through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
