/*
 * Gives typed access to the product_section_price layout: a ConstraintLayout root with five
 * TextViews for normal price, map text, SKU, special price and stock status. bind checks the
 * children one at a time in a fixed order. It stops at the first that is absent and otherwise
 * builds the binding with the root also exposed as productSectionMainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final ConstraintLayout productSectionMainView;

  @NonNull
  public final TextView rowMapText;

  @NonNull
  public final TextView skuLabel;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView stockStatus;

  /**
   * All seven references are captured once; fields are final, so a binding never changes which
   * views it points at.
   */
  private ProductSectionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView normalPrice, @NonNull ConstraintLayout productSectionMainView,
      @NonNull TextView rowMapText, @NonNull TextView skuLabel, @NonNull TextView specialPrice,
      @NonNull TextView stockStatus) {
    this.rootView = rootView;
    this.normalPrice = normalPrice;
    this.productSectionMainView = productSectionMainView;
    this.rowMapText = rowMapText;
    this.skuLabel = skuLabel;
    this.specialPrice = specialPrice;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; attaching, if asked for, is a separate addView so the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.product_section_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionPriceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if normal_price is found but row_map_text is absent, id was just set to
    // row_map_text. The break skips sku_label onward, and the exception names row_map_text. Only
    // the first absent view in this order is ever reported.
    missingId: {
      id = R.id.normal_price;
      TextView normalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so this field and getRoot return the same
      // object.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      id = R.id.row_map_text;
      TextView rowMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowMapText == null) {
        break missingId;
      }

      id = R.id.sku_label;
      TextView skuLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuLabel == null) {
        break missingId;
      }

      id = R.id.special_price;
      TextView specialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.stock_status;
      TextView stockStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      return new ProductSectionPriceBinding((ConstraintLayout) rootView, normalPrice,
          productSectionMainView, rowMapText, skuLabel, specialPrice, stockStatus);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
