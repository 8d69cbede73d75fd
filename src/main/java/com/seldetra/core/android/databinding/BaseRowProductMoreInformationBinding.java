/*
 * Gives typed access to the base_row_product_more_information layout, whose LinearLayout root
 * holds two required TextViews, field and value. The inflate overloads create the tree and
 * delegate to bind, which finds both children in order and fails with a NullPointerException
 * naming the first id it could not find.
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

public final class BaseRowProductMoreInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView field;

  @NonNull
  public final TextView value;

  private BaseRowProductMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView field, @NonNull TextView value) {
    this.rootView = rootView;
    this.field = field;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_product_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.field;
      TextView field = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // Checked only after field was found, so when both children are absent the message names
      // field, not value.
      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast is unchecked: a layout whose root is not a LinearLayout throws
      // ClassCastException here, after both lookups succeeded.
      return new BaseRowProductMoreInformationBinding((LinearLayout) rootView, field, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
