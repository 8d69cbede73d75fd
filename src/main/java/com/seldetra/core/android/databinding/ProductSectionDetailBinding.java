/*
 * Binds the product_section_detail layout, holding its LinearLayout root, a size label and the
 * rvInfos RecyclerView. inflate builds the tree and calls bind. bind looks up the label and then
 * the list, and stops at the first one missing with a NullPointerException that names its id. This
 * binding keeps no separate field for the root beyond rootView.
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

public final class ProductSectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvInfos;

  private ProductSectionDetailBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView availableSizeLabel,
                                      @NonNull RecyclerView rvInfos) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.rvInfos = rvInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.product_section_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If available_size_label is missing, rv_infos is never looked up and the error names only the
    // label.
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException after the lookups have succeeded.
      return new ProductSectionDetailBinding((LinearLayout) rootView, availableSizeLabel, rvInfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
