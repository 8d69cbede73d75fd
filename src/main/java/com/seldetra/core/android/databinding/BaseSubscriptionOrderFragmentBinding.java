/*
 * Gives typed access to the views of the screen layout base_subscription_order_fragment: an
 * empty-list text, a LinearProgressIndicator, a RecyclerView, an SSToolbar and a
 * SwipeRefreshLayout, each found by ID under a RelativeLayout root that mainView also holds. Both
 * inflate overloads end in bind, which calls the private constructor only once every lookup has
 * succeeded, so an instance never carries a null field. The first child not found ends binding
 * with a NullPointerException that names its resource.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

public final class BaseSubscriptionOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public static BaseSubscriptionOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaching is off, so the null parent never reaches addView, and the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSubscriptionOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_subscription_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseSubscriptionOrderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listEmpty, @NonNull RelativeLayout mainView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvMainList,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvMainList = rvMainList;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @NonNull
  public static BaseSubscriptionOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the first view not found; the
    // order list_empty, progress_bar, rv_main_list, sstoolbar, swipe decides which one is reported
    // when several are absent.
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The root is reused here with no lookup or null check, so it never changes which ID the
      // error names.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // The view under sstoolbar must be an SSToolbar; any other class throws ClassCastException
      // rather than the missing-view error.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new BaseSubscriptionOrderFragmentBinding((RelativeLayout) rootView, listEmpty,
          mainView, progressBar, rvMainList, sstoolbar, swipe);
    }
    // The ID that caused the break is turned into its full resource name, so the message names the
    // view, for example list_empty when even the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
