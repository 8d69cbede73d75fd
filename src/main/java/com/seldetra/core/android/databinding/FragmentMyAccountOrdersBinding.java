/*
 * Binds an orders list layout, whose root is a RelativeLayout, to six typed fields. inflate builds
 * the view tree and passes its root to bind. bind takes the root itself as mainView, then looks up
 * five children by id in order, throwing with the resource name of the first one missing. On
 * success, every field, like getRoot, points into that one tree.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAccountOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by searching for it.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView ordersListEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentMyAccountOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView ordersListEmpty,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvOrders,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.ordersListEmpty = ordersListEmpty;
    this.progressBar = progressBar;
    this.rvOrders = rvOrders;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens afterwards, so bind
    // receives the layout's own root. attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_account_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from rootView because findChildViewById searches only below the root and
      // would not return it. A root of another class throws ClassCastException here, before any
      // child lookup.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.orders_list_empty;
      TextView ordersListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordersListEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      // The cast requires the view with this id to be an SSToolbar; a view of another class fails
      // with ClassCastException, not the missing-view error.
      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentMyAccountOrdersBinding((RelativeLayout) rootView, mainView, ordersListEmpty,
          progressBar, rvOrders, sstoolbar, swipe);
    }
    // Reached only through a break. For example, if rv_orders is absent, id still holds
    // R.id.rv_orders and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
