/*
 * Gives typed access to the views of the screen layout base_subscription_detail_fragment: a
 * TextView, a LinearProgressIndicator, a RecyclerView, an SSToolbar and a SwipeRefreshLayout, all
 * found by ID under a RelativeLayout root that is also exposed as mainView. Both inflate overloads
 * end in bind, and bind reaches the private constructor only when every child is found, so no
 * public field is ever null. A missing child stops binding with a NullPointerException that names
 * it.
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

public final class BaseSubscriptionDetailFragmentBinding implements ViewBinding {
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
  public static BaseSubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaching is off, so the null parent is never passed to addView, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching; addView
    // below does the attaching and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.base_subscription_detail_fragment, parent, false);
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

  private BaseSubscriptionDetailFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static BaseSubscriptionDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight out with id on the view not found; lookups run list_empty,
    // progress_bar, rv_main_list, sstoolbar, swipe, so if progress_bar and swipe are both absent
    // the message names progress_bar.
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the reported missing view; a root
      // that is not a RelativeLayout throws ClassCastException here.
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
      // The cast requires the view under sstoolbar to be an SSToolbar; any other class throws
      // ClassCastException rather than the missing-view error.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new BaseSubscriptionDetailFragmentBinding((RelativeLayout) rootView, listEmpty,
          mainView, progressBar, rvMainList, sstoolbar, swipe);
    }
    // The numeric ID left by the break becomes its full resource name, so the message identifies
    // the view, for example swipe when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
