/*
 * Binds the row_product_size layout, whose root is itself a TextView, so no child lookup is
 * needed; the root is exposed through getRoot and again as rowProductSizeValue.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowProductSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowProductSizeValue;

  private RowProductSizeBinding(@NonNull TextView rootView,
      @NonNull TextView rowProductSizeValue) {
    this.rootView = rootView;
    this.rowProductSizeValue = rowProductSizeValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductSizeBinding bind(@NonNull View rootView) {
    // With no ID to look up, a null argument is the only missing-view case, and it is reported by
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rowProductSizeValue and the root are the same object. The cast throws ClassCastException
    // when the view passed in is not a TextView.
    TextView rowProductSizeValue = (TextView) rootView;

    return new RowProductSizeBinding((TextView) rootView, rowProductSizeValue);
  }
}
