/*
 * Binds the fragment_cart_order_confirmation layout, a RelativeLayout root that holds a toolbar, a
 * swipe-refresh container, a linear progress indicator and an order RecyclerView. inflate builds
 * the root detached, may add it to a parent, and then calls bind on it. bind checks each child ID
 * in a fixed order and stops at the first one missing, throwing an exception that names it. A
 * binding is therefore returned only with all fields present.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCartOrderConfirmationBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * mainView is the root view under a second name; bind passes the same object for both.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentCartOrderConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvOrder, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvOrder = rvOrder;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent contributes only layout params. Adding to the
    // parent is done explicitly, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding bind(@NonNull View view) {
    int id;
    // Any break from this labeled block skips the return and reaches the throw, with id holding
    // the ID of the failed lookup.
    missingId: {
      // The root is cast directly instead of looked up, so a view that is not a RelativeLayout
      // throws ClassCastException before any child is searched.
      RelativeLayout mainView = (RelativeLayout) view;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(view, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipe == null) {
        break missingId;
      }

      // This is reached only after progress_bar, rv_order, sstoolbar and swipe were all found.
      return new FragmentCartOrderConfirmationBinding((RelativeLayout) view, mainView, progressBar,
          rvOrder, sstoolbar, swipe);
    }
    // getResourceName gives the readable name of the failing ID for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
