/*
 * Binds one archived order item row: a RelativeLayout root with six text views for name, price,
 * quantity, SKU, title and vendor. inflate produces the layout and passes its root to bind, which
 * resolves each child by id in a fixed order. Construction happens only after all six are found,
 * so callers can use any public field without null checks. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class RowArchiveOrderItemsBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productVendor;

  /**
   * Private, so the only way to get an instance is bind, after every view has been checked.
   */
  private RowArchiveOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull TextView productSku, @NonNull TextView productTitle,
      @NonNull TextView productVendor) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productSku = productSku;
    this.productTitle = productTitle;
    this.productVendor = productVendor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArchiveOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout parameters and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArchiveOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view. attachToParent is honored by the
    // addView call below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_archive_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArchiveOrderItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      // Each lookup first stores its id in the shared variable, so a break carries the id of the
      // view that was not found. With product_sku and product_vendor both missing, only
      // product_sku is reported.
      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_sku;
      TextView productSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSku == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_vendor;
      TextView productVendor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productVendor == null) {
        break missingId;
      }

      return new RowArchiveOrderItemsBinding((RelativeLayout) rootView, mainViewProduct,
          productName, productPrice, productQuantity, productSku, productTitle, productVendor);
    }
    // getResourceName maps the stored integer id to its full resource name for the message, and it
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
