/*
 * Gives typed access to the product_section_related_product layout: a LinearLayout root holding a
 * label TextView and a RecyclerView. bind resolves the label first, then the RecyclerView. It
 * exposes the root a second time as sectionRelatedMainView and throws naming the first child not
 * found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionRelatedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView relatedProductsLabel;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final LinearLayout sectionRelatedMainView;

  /**
   * Stores views already verified by bind; all fields are final and non-null.
   */
  private ProductSectionRelatedProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView relatedProductsLabel, @NonNull RecyclerView rvRelatedProducts,
      @NonNull LinearLayout sectionRelatedMainView) {
    this.rootView = rootView;
    this.relatedProductsLabel = relatedProductsLabel;
    this.rvRelatedProducts = rvRelatedProducts;
    this.sectionRelatedMainView = sectionRelatedMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.product_section_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRelatedProductBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are absent, the message names
    // related_products_label, because the break happens before rv_related_products is searched.
    missingId: {
      id = R.id.related_products_label;
      TextView relatedProductsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsLabel == null) {
        break missingId;
      }

      id = R.id.rv_related_products;
      RecyclerView rvRelatedProducts =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      // The section field is the root cast to LinearLayout, not a child lookup, so it is identical
      // to getRoot. A root of another type throws ClassCastException.
      LinearLayout sectionRelatedMainView = (LinearLayout) rootView;

      return new ProductSectionRelatedProductBinding((LinearLayout) rootView, relatedProductsLabel,
          rvRelatedProducts, sectionRelatedMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
