/*
 * Gives typed access to the views of the base_row_pickup_size layout, a LinearLayout root with one
 * required TextView child. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up the child and returns an immutable binding; a missing child ends in a
 * NullPointerException that names the id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowPickupSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout rowProductSizeLl;

  @NonNull
  public final TextView rowProductSizeValue;

  private BaseRowPickupSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowProductSizeLl, @NonNull TextView rowProductSizeValue) {
    this.rootView = rootView;
    this.rowProductSizeLl = rowProductSizeLl;
    this.rowProductSizeValue = rowProductSizeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPickupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickupSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching happens by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_row_pickup_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPickupSizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      LinearLayout rowProductSizeLl = (LinearLayout) rootView;

      id = R.id.row_product_size_value;
      TextView rowProductSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductSizeValue == null) {
        break missingId;
      }

      return new BaseRowPickupSizeBinding((LinearLayout) rootView, rowProductSizeLl,
          rowProductSizeValue);
    }
    // id still holds the last id tried, the one that failed; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
