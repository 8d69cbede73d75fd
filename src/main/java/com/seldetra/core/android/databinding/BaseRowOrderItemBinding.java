/*
 * Gives typed access to the base_row_order_item layout: a RelativeLayout row with five order
 * TextViews and a product image. The static inflate methods create the views and hand the root to
 * bind. bind finds each child by id, stops at the first absent one and throws with its resource
 * name. Fields are final and set once, so a binding stays tied to the row it was built from, and
 * mainViewProduct is the root itself.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderShipTo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final AppCompatImageView productImage;

  private BaseRowOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView orderShipTo, @NonNull TextView orderStatus,
      @NonNull TextView orderTotal, @NonNull AppCompatImageView productImage) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderShipTo = orderShipTo;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent but not attached, so the row stays the returned view
    // and bind receives the row root. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.base_row_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child is present.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.order_date;
      TextView orderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_ship_to;
      TextView orderShipTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderShipTo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.product_image;
      // If product_image is the only absent view, all five text lookups succeed and the exception
      // names product_image, the last id assigned.
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root is cast a second time here, so mainViewProduct and the first argument end up as
      // the same object.
      return new BaseRowOrderItemBinding((RelativeLayout) rootView, mainViewProduct, orderDate,
          orderNumber, orderShipTo, orderStatus, orderTotal, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
