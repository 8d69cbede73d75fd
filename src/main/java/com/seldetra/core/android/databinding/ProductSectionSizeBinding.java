/*
 * Gives typed access to the product_section_size layout: a LinearLayout root with a size label
 * TextView and a RecyclerView of sizes. The inflate overloads delegate to bind. bind checks the
 * label and then the RecyclerView, and on success reuses the root as sectionSizeMainView.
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

public final class ProductSectionSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final LinearLayout sectionSizeMainView;

  /**
   * Private constructor; the fields it fills are final, so a binding always points at the same
   * views.
   */
  private ProductSectionSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableSizeLabel, @NonNull RecyclerView rvSizes,
      @NonNull LinearLayout sectionSizeMainView) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.rvSizes = rvSizes;
    this.sectionSizeMainView = sectionSizeMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.product_section_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionSizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. With both children absent, only
    // available_size_label is reported.
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // The section field is the root itself, cast rather than searched for, so it and getRoot are
      // the same object.
      LinearLayout sectionSizeMainView = (LinearLayout) rootView;

      return new ProductSectionSizeBinding((LinearLayout) rootView, availableSizeLabel, rvSizes,
          sectionSizeMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
