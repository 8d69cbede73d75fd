/*
 * Gives typed access to the views of the layout base_quiz_pages_main_list_fragment, using the same
 * ids, field names and view types as BaseQuizMainListFragmentBinding. Its RelativeLayout root
 * holds a text view, a linear progress indicator, a RecyclerView, a toolbar and a
 * SwipeRefreshLayout. Either inflate overload inflates the layout and passes its root to bind,
 * which looks up each child by id and constructs the instance.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, since the constructor is private; all view references are final.
 */
public final class BaseQuizPagesMainListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listEmpty;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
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

  private BaseQuizPagesMainListFragmentBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, is returned and searched.
    // When attachToParent is true, parent then gets it through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_quiz_pages_main_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves id on the first missing view in the
    // order list_empty, progress_bar, rv_main_list, sstoolbar, swipe.
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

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
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new BaseQuizPagesMainListFragmentBinding((RelativeLayout) rootView, listEmpty,
          mainView, progressBar, rvMainList, sstoolbar, swipe);
    }
    // getResourceName gives the name of the missing id so the message is readable; the
    // NullPointerException then passes to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
