/*
 * Binds the product_section_bundle_options layout: two labels, a price text, two RecyclerViews,
 * and the root itself, which is also exposed as mainView. inflate creates the tree and defers to
 * bind, which finds five children by id in a fixed order. It breaks out of a labelled block on the
 * first null, and then turns the id it last tried into a resource name for the
 * NullPointerException. The binding holds only final references, so a new tree needs a new bind
 * call.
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

public final class ProductSectionBundleOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alsoAvailableLabel;

  @NonNull
  public final TextView availableSizeLabel;

  /**
   * This is an alias of rootView, not a child lookup, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView priceTppBottom;

  @NonNull
  public final RecyclerView rvAlsoAvailable;

  @NonNull
  public final RecyclerView rvSizes;

  private ProductSectionBundleOptionsBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView alsoAvailableLabel,
                                             @NonNull TextView availableSizeLabel,
                                             @NonNull LinearLayout mainView,
                                             @NonNull TextView priceTppBottom,
                                             @NonNull RecyclerView rvAlsoAvailable,
                                             @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.alsoAvailableLabel = alsoAvailableLabel;
    this.availableSizeLabel = availableSizeLabel;
    this.mainView = mainView;
    this.priceTppBottom = priceTppBottom;
    this.rvAlsoAvailable = rvAlsoAvailable;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent even when the root is not attached; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_section_bundle_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if both labels are present but price_tpp_bottom is absent, id holds
    // R.id.price_tpp_bottom when the break runs, and the message ends with that id's resource
    // name; rv_also_available and rv_sizes are never looked up.
    missingId: {
      id = R.id.also_available_label;
      TextView alsoAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (alsoAvailableLabel == null) {
        break missingId;
      }

      id = R.id.available_size_label;
      TextView availableSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      // Placing this between the lookups has no effect on error reporting, because the cast cannot
      // return null; a root of the wrong type throws ClassCastException here.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.price_tpp_bottom;
      TextView priceTppBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceTppBottom == null) {
        break missingId;
      }

      id = R.id.rv_also_available;
      RecyclerView rvAlsoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoAvailable == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      return new ProductSectionBundleOptionsBinding((LinearLayout) rootView, alsoAvailableLabel,
          availableSizeLabel, mainView, priceTppBottom, rvAlsoAvailable, rvSizes);
    }
    // getResourceName returns the package:type/entry form of the id, which gives a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
