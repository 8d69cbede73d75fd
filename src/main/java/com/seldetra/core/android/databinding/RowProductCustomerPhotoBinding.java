/*
 * Binds the row_product_customer_photo layout, holding its ConstraintLayout root and one image
 * view with ID iv_product_image. The inflate overloads create the view tree and then call bind,
 * which checks that the image child exists and casts the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowProductCustomerPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductImage;

  private RowProductCustomerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProductImage) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCustomerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCustomerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation and is added to only when
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.row_product_customer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCustomerPhotoBinding bind(@NonNull View rootView) {
    // Only one child is required, so the check is inline. A missing image throws a
    // NullPointerException whose message carries the resource name of this ID.
    int id = R.id.iv_product_image;
    AppCompatImageView ivProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivProductImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new RowProductCustomerPhotoBinding((ConstraintLayout) rootView, ivProductImage);
  }
}
