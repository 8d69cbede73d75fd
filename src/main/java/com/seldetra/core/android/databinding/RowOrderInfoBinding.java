/*
 * Binds the row_order_info layout, whose whole tree is a single BaseOrderTotalView. getRoot and
 * orderView both return that same view. bind searches for no children, so it can fail only on a
 * null root or a root of the wrong type.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

import androidx.viewbinding.ViewBinding;

public final class RowOrderInfoBinding implements ViewBinding {
  @NonNull
  private final BaseOrderTotalView rootView;

  /**
   * Same object as rootView; there is no separate child.
   */
  @NonNull
  public final BaseOrderTotalView orderView;

  private RowOrderInfoBinding(@NonNull BaseOrderTotalView rootView,
      @NonNull BaseOrderTotalView orderView) {
    this.rootView = rootView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public BaseOrderTotalView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderInfoBinding bind(@NonNull View rootView) {
    // Casting null does not throw. Without this check, a null root would pass both casts and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BaseOrderTotalView.
    BaseOrderTotalView orderView = (BaseOrderTotalView) rootView;

    return new RowOrderInfoBinding((BaseOrderTotalView) rootView, orderView);
  }
}
