/*
 * Binds the row_product_also_available layout, whose RelativeLayout root is exposed both through
 * getRoot and as the public field mainView, alongside one image view. Inflation always goes
 * through bind, which looks up the image by ID and throws a NullPointerException naming that ID
 * when it is missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowProductAlsoAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final RelativeLayout mainView;

  private RowProductAlsoAvailableBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivProductImage, @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root. Adding it to
    // parent happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_product_also_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAlsoAvailableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single break, taken only when the image lookup fails.
    missingId: {
      id = R.id.iv_product_image;
      AppCompatImageView ivProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // mainView needs no lookup because it is the root view itself. mainView and getRoot
      // therefore return the same object, and this step cannot take the missing-view path.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new RowProductAlsoAvailableBinding((RelativeLayout) rootView, ivProductImage, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
