/*
 * Binds the archived order header row: a RelativeLayout root with date, number and status text
 * views. Either inflate overload inflates the layout and delegates to bind, and bind can also be
 * called on a root inflated elsewhere. bind checks the three children in order and throws, naming
 * the first absent id, rather than returning a partly filled binding.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowArchiveOrderHeaderBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the same object as rootView, because bind takes the root rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  private RowArchiveOrderHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout parameters. Attachment happens through addView,
    // so the returned root is always the inflated layout root.
    View root = inflater.inflate(R.layout.row_archive_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view exception.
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

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      return new RowArchiveOrderHeaderBinding((RelativeLayout) rootView, mainViewProduct, orderDate,
          orderNumber, orderStatus);
    }
    // id still holds the value of the failed lookup, for example R.id.order_number when the date
    // was found but the number was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
