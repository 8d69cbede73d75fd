/*
 * Binds the product_section_customer_photos layout: a label, a RecyclerView, and the LinearLayout
 * root, which is also stored as sectionRelatedMainView. Either inflate overload produces the tree
 * and passes it to bind. bind checks label and then rv_customer_photos, and throws a
 * NullPointerException that names the first id it could not find. The two root fields always point
 * to one object, so layout changes made through either field affect the same view.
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

public final class ProductSectionCustomerPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView rvCustomerPhotos;

  /**
   * This is the same object as rootView; bind fills it from the same cast.
   */
  @NonNull
  public final LinearLayout sectionRelatedMainView;

  private ProductSectionCustomerPhotosBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView label,
                                              @NonNull RecyclerView rvCustomerPhotos,
                                              @NonNull LinearLayout sectionRelatedMainView) {
    this.rootView = rootView;
    this.label = label;
    this.rvCustomerPhotos = rvCustomerPhotos;
    this.sectionRelatedMainView = sectionRelatedMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached; attachment, if asked for,
    // is done by addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.product_section_customer_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches below rootView and not the root itself, so these ids must belong
    // to descendants for the lookups to succeed.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rv_customer_photos;
      RecyclerView rvCustomerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerPhotos == null) {
        break missingId;
      }

      LinearLayout sectionRelatedMainView = (LinearLayout) rootView;

      return new ProductSectionCustomerPhotosBinding((LinearLayout) rootView, label,
          rvCustomerPhotos, sectionRelatedMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
