/*
 * Binds the views of the fragment_cart_checkout layout to typed final fields, so callers can reach
 * the root, progress indicator, list and toolbar without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and only
 * then calls the private constructor. Each binding is therefore tied to the one tree it was built
 * from. If a required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentCartCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SSToolbar sstoolbar;

  private FragmentCartCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvList, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attaching, when asked, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_cart_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // mainView is the root itself cast, not a child lookup, so it never updates id and cannot
      // raise the missing-view error; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentCartCheckoutBinding((RelativeLayout) rootView, mainView, progressBar,
          rvList, sstoolbar);
    }
    // id still holds the lookup that broke out; for example, if progress_bar is found but rv_list
    // is not, the message names rv_list and sstoolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
