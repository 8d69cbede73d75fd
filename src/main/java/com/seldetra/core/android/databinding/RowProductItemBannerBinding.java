/*
 * Binds the row_product_item_banner layout: the ConstraintLayout root, exposed also as rowMain,
 * and one image view. bind resolves the image by ID and returns the holder, and both inflate
 * overloads end in bind.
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

public final class RowProductItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowMain;

  @NonNull
  public final AppCompatImageView rowProductImage;

  private RowProductItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowMain, @NonNull AppCompatImageView rowProductImage) {
    this.rootView = rootView;
    this.rowMain = rowMain;
    this.rowProductImage = rowProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation; it is added to only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemBannerBinding bind(@NonNull View rootView) {
    // id is set before the only break, so the message below names row_product_image whenever that
    // view is absent.
    int id;
    missingId: {
      // rowMain is the root cast rather than a looked-up child, so it needs no ID and never
      // triggers the missing-view path. The cast itself throws ClassCastException for a root that
      // is not a ConstraintLayout.
      ConstraintLayout rowMain = (ConstraintLayout) rootView;

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      return new RowProductItemBannerBinding((ConstraintLayout) rootView, rowMain, rowProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
