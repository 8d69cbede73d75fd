/*
 * Binds the product_section_group_size layout: a size label, the rvSizes RecyclerView, and the
 * LinearLayout root, which is also stored as sectionSizeMainView. Both inflate overloads end in
 * bind. bind checks the label and then the list, and throws a NullPointerException naming the
 * first id not found. The binding is immutable, so rebinding means calling bind again on the new
 * root.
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

public final class ProductSectionGroupSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvSizes;

  /**
   * This refers to the same object as rootView; bind gets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout sectionSizeMainView;

  private ProductSectionGroupSizeBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView availableSizeLabel,
                                         @NonNull RecyclerView rvSizes,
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
  public static ProductSectionGroupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionGroupSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When parent is null, the root's layout_ attributes are not turned into LayoutParams; a
    // non-null parent fixes that even without attaching.
    View root = inflater.inflate(R.layout.product_section_group_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionGroupSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      // This is reached only if available_size_label was found; if both are missing, the message
      // names the label and not rv_sizes.
      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      LinearLayout sectionSizeMainView = (LinearLayout) rootView;

      return new ProductSectionGroupSizeBinding((LinearLayout) rootView, availableSizeLabel, rvSizes,
          sectionSizeMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
