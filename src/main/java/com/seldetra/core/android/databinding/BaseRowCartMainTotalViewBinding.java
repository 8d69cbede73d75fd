/*
 * Binds the cart totals row, a LinearLayout root that holds a BaseOrderTotalView. inflate builds
 * base_row_cart_main_total_view and calls bind, which finds the order view by id and fails with
 * the missing resource name if it is absent. The root itself fills totalsLl.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

public final class BaseRowCartMainTotalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseOrderTotalView orderView;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout totalsLl;

  private BaseRowCartMainTotalViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseOrderTotalView orderView, @NonNull LinearLayout totalsLl) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.totalsLl = totalsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartMainTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartMainTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_cart_main_total_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartMainTotalViewBinding bind(@NonNull View rootView) {
    int id = R.id.orderView;
    // This is the only required child; when it is absent the method throws before the root is
    // cast.
    BaseOrderTotalView orderView = (BaseOrderTotalView) ViewBindings.findChildViewById(rootView, id);
    if (orderView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view doubles as this field, so there is no lookup and no failure here; a root that
    // is not a LinearLayout throws ClassCastException.
    LinearLayout totalsLl = (LinearLayout) rootView;

    return new BaseRowCartMainTotalViewBinding((LinearLayout) rootView, orderView, totalsLl);
  }
}
