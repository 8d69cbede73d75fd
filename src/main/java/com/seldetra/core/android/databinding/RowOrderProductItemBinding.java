/*
 * Binds the row_order_product_item layout to typed fields: a RelativeLayout root with a product
 * image and texts for name, quantity, size and subtotal. Either inflate overload builds the tree
 * and passes its root to bind. bind reuses the root for mainViewProduct, finds the five children
 * by id, and throws with the name of the first missing one.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtotal;

  private RowOrderProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull AppCompatImageView productImage,
      @NonNull TextView productName, @NonNull TextView qtyValue, @NonNull TextView size,
      @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.productImage = productImage;
    this.productName = productName;
    this.qtyValue = qtyValue;
    this.size = size;
    this.subtotal = subtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only contributes layout params. The addView
    // below attaches the root and dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderProductItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs first. A root of another type throws ClassCastException before any child
      // lookup.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      // Each step sets id before searching, in constructor-argument order: image, name, qty_value,
      // size, subtotal. If qty_value and subtotal are both absent, the block breaks at qty_value,
      // so only that id is reported.
      id = R.id.product_image;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty_value;
      TextView qtyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new RowOrderProductItemBinding((RelativeLayout) rootView, mainViewProduct, productImage,
          productName, qtyValue, size, subtotal);
    }
    // Only reachable via a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
