/*
 * Binds the row_product_item_swatch_slider layout, a LinearLayout root holding one image view with
 * ID row_product_image. The inflate overloads build the tree and pass it to bind, which checks
 * that the image exists before wrapping both views.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowProductItemSwatchSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rowProductImage;

  private RowProductItemSwatchSliderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView rowProductImage) {
    this.rootView = rootView;
    this.rowProductImage = rowProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation unless attachToParent is true, in which
    // case it must be non-null and receives the root.
    View root = inflater.inflate(R.layout.row_product_item_swatch_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding bind(@NonNull View rootView) {
    int id;
    // This single lookup sits in a labeled block. The break is taken only when the image is not
    // found, and the code after the block builds the error message from id.
    missingId: {
      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RowProductItemSwatchSliderBinding((LinearLayout) rootView, rowProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
