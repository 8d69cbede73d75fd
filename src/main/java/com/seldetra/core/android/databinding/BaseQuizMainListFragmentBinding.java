/*
 * Gives typed access to the views of the layout base_quiz_main_list_fragment, whose RelativeLayout
 * root holds a text view, a linear progress indicator, a RecyclerView, a toolbar and a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds each child by id, casts it and builds the instance. The fields then stay fixed, since they
 * are final and the constructor is private.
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

public final class BaseQuizMainListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listEmpty;

  /**
   * Not a separate view: bind assigns the root itself, so this equals what getRoot returns.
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

  private BaseQuizMainListFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static BaseQuizMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQuizMainListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root rather than parent, so bind searches the
    // right tree; attaching happens in the next step.
    View root = inflater.inflate(R.layout.base_quiz_main_list_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it before
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseQuizMainListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id; with both
    // rv_main_list and swipe absent the message names rv_main_list, which is looked up first.
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // Cast without a lookup, so this step cannot break out, but a root that is not a
      // RelativeLayout throws ClassCastException.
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

      return new BaseQuizMainListFragmentBinding((RelativeLayout) rootView, listEmpty, mainView,
          progressBar, rvMainList, sstoolbar, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
