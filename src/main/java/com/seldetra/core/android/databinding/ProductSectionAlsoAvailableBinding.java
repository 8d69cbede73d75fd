/*
 * Binds the product_section_also_available layout, giving typed fields for its label, its
 * RecyclerView and its LinearLayout root. inflate creates the tree and hands it to bind. bind
 * checks the required children in a fixed order, the label first and then the list, and keeps the
 * id it is checking in one variable. That way the exception message names the first view that is
 * missing. A root that is not a LinearLayout fails with a ClassCastException rather than the
 * missing-view message.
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

public final class ProductSectionAlsoAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alsoAvailableLabel;

  @NonNull
  public final RecyclerView rvAlsoAvailable;

  /**
   * This is the same instance as rootView; it comes from the same cast in bind.
   */
  @NonNull
  public final LinearLayout sectionAlsoAvMainView;

  private ProductSectionAlsoAvailableBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView alsoAvailableLabel,
                                             @NonNull RecyclerView rvAlsoAvailable,
                                             @NonNull LinearLayout sectionAlsoAvMainView) {
    this.rootView = rootView;
    this.alsoAvailableLabel = alsoAvailableLabel;
    this.rvAlsoAvailable = rvAlsoAvailable;
    this.sectionAlsoAvMainView = sectionAlsoAvMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout_ attributes into
    // LayoutParams; whoever adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_section_also_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so if both views are missing, only
    // also_available_label is reported, because the first break stops the search.
    missingId: {
      id = R.id.also_available_label;
      TextView alsoAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (alsoAvailableLabel == null) {
        break missingId;
      }

      id = R.id.rv_also_available;
      RecyclerView rvAlsoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoAvailable == null) {
        break missingId;
      }

      LinearLayout sectionAlsoAvMainView = (LinearLayout) rootView;

      return new ProductSectionAlsoAvailableBinding((LinearLayout) rootView, alsoAvailableLabel,
          rvAlsoAvailable, sectionAlsoAvMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
